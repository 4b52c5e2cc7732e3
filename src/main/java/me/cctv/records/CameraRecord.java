package me.cctv.records;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;

public class CameraRecord {
	public static ArrayList<cameraRec> cameras = new ArrayList<>();

	public static class cameraRec {
		/**
		 * Text, compared with equals; the armor stand is named "Camera " plus this id.
		 */
		public String id;
		public ArmorStand camera;
		// The start location: the camera turns at most 36 degrees each way from its yaw.
		public Location sl;
	}
}
