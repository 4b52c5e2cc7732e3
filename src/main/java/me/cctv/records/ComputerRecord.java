package me.cctv.records;

import java.util.ArrayList;

import org.bukkit.Location;

public class ComputerRecord {
	public static ArrayList<computerRec> computers = new ArrayList<>();

	public static class computerRec {
		public int id;
		public Location loc;
		// The creator's UUID and the lowercased names of the players added to it.
		public ArrayList<String> spelers = new ArrayList<>();
		/**
		 * null while no group is set; only then is the key left out on save.
		 */
		public CameraGroupRecord.groupRec cameraGroup;
	}
}
