/*
 * Keeps all camera groups in memory, each an int id with an ordered camera list.
 */
package me.cctv.records;

import java.util.ArrayList;

public class CameraGroupRecord {
	public static ArrayList<groupRec> CameraGroups = new ArrayList<>();

	public static class groupRec {
		public int id;
		public ArrayList<CameraRecord.cameraRec> cameras = new ArrayList<>();
	}
}
