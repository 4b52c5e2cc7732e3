package me.cctv.records;

import java.util.ArrayList;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class PlayerRecord {
	/**
	 * One entry per player watching a camera; quitting removes it.
	 */
	public static ArrayList<playerRec> players = new ArrayList<>();

	public static class playerRec {
		public String uuid;
		public ItemStack[] inv;
		public GameMode gm;
		public CameraRecord.cameraRec camera;
		/**
		 * Set by viewCamera to the group the camera was opened from.
		 */
		public CameraGroupRecord.groupRec group;
		// Where the player stood before watching, to go back to.
		public Location loc;
	}
}
