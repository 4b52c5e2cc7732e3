/*
 * Drives the whole plug-in end to end through a scripted console: each test builds blocks, joins
 * players, issues moves, clicks and commands, then compares what the console printed with the
 * exact expected text. Output and errors go into one buffer. Because the records are static lists,
 * they are cleared after each test and at every restart, so only what reached the files survives
 * into a new console. Fixtures build a standard scene, a computer with a group of two cameras,
 * that several tests reuse.
 */
package me.cctv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.cctv.library.computerfunctions;
import me.cctv.records.CameraGroupRecord;
import me.cctv.records.CameraRecord;
import me.cctv.records.ComputerRecord;
import me.cctv.records.PlayerRecord;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import server.Console;

/**
 * Each test enables the plug-in on the stand-in server, as a server does, and acts as players through its console.
 */
public class CctvTest {
	/**
	 * Kept to restore the real streams after each test.
	 */
	private final PrintStream stdout = System.out, stderr = System.err;
	/**
	 * Collects standard output and errors together; run resets it before each batch of lines.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Console console;
	/**
	 * Ids read from output by the fixtures, and the menu text they lead to expect.
	 */
	private String cam1, cam2, group, menu;

	@Before
	public void start() throws Exception {
		// Deletes the stored world and the plug-in's three YAML files, so no test sees another
		// test's blocks or records.
		for(String file : new String[] {"world.blocks", "plugins/CCTV/cameras.yml", "plugins/CCTV/cameragroups.yml", "plugins/CCTV/computers.yml"}) {
			new File(file).delete();
		}
		// A handler's exception, which a server prints, shows in what the console printed.
		System.setOut(new PrintStream(out, true));
		System.setErr(System.out);
		// Created after the streams are redirected, so output during enabling is captured too.
		console = new Console();
	}

	@After
	public void stop() {
		System.setOut(stdout);
		System.setErr(stderr);
		// All tests share one JVM, so without this a test's static records would carry into the
		// next.
		newJvm();
	}

	/** The records live as long as the server's JVM. */
	private void newJvm() {
		CameraRecord.cameras.clear();
		CameraGroupRecord.CameraGroups.clear();
		ComputerRecord.computers.clear();
		PlayerRecord.players.clear();
	}

	private void restart() throws Exception {
		// The old console is stopped before the lists are cleared, so whatever it writes on stop
		// comes from the full records.
		console.stop();
		newJvm();
		console = new Console();
	}

	/** Runs the lines on the console and gives what it printed. */
	private String run(String... lines) {
		out.reset();
		for(String line : lines) {
			console.line(line);
		}
		// Normalising line ends lets the expected strings use \n on every platform.
		return out.toString().replace(System.lineSeparator(), "\n");
	}

	private static String id(String printed) {
		// Unanchored, so "CAM ID: 12" also matches and gives 12; the first match wins.
		Matcher m = Pattern.compile("ID: (\\d+)").matcher(printed);
		// Fails the test, with the printed text as its message, when no id is printed.
		assertTrue(printed, m.find());
		return m.group(1);
	}

	/** Steve at 1 64 1, holding a skull named Camera in slot 0, makes a computer at 0 64 5 with a group of two cameras. */
	private void computerWithTwoCameras() {
		// Steve starts at 1 64 1 facing yaw 45, which is where the sneak test expects him back
		// after leaving a camera.
		run("block 0 64 5 NETHER_BRICK_STAIRS", "block 10 64 0 STONE", "block 10 64 3 STONE", "join steve", "steve at 1 64 1 45", "steve hold SKULL_ITEM Camera");
		// Right-clicking the east face of the stone with the Camera skull creates a camera beside
		// it and prints its id.
		cam1 = id(run("steve right 10 64 0 EAST"));
		cam2 = id(run("steve right 10 64 3 EAST"));
		group = id(run("steve /cctv group create"));
		// Both cameras go into the group, then steve looks at the stairs to register them as the
		// computer and assign the group; switching to slot 1 keeps the Camera skull out of his
		// hand for later clicks.
		run("steve /cctv group addcamera " + cam1 + " " + group, "steve /cctv group addcamera " + cam2 + " " + group,
				"steve look 0 64 5", "steve /cctv computer create", "steve /cctv computer setgroup " + group, "steve slot 1");
		// The menu title carries the group id, followed by one skull per camera in group order,
		// each named with its camera id.
		menu = "opens Group ID: " + group + ": [0] SKULL_ITEM \"Camera: " + cam1 + "\" [1] SKULL_ITEM \"Camera: " + cam2 + "\"\n";
	}

	private void watchFirstCamera() {
		computerWithTwoCameras();
		// Opens the computer and clicks menu slot 0, which is cam1.
		run("steve right 0 64 5 NORTH", "steve click 0");
	}

	@Test
	public void savedAtStopAndLoadedAtStart() throws Exception {
		computerWithTwoCameras();
		run("steve /cctv computer addplayer Alex");
		// After the restart only the files remain, so the cameras, the group, the computer and
		// Alex's access must all come from loading.
		restart();
		String stands = run("stands");
		assertEquals(stands, 2, stands.split("\n").length);
		// The reloaded stand has the same numbers as when first placed, 11.29 62.76 0.50 at yaw
		// 270, so the saved location restores it exactly.
		assertTrue(stands, stands.startsWith("stand \"Camera " + cam1 + "\" at 11.29 62.76 0.50 yaw 270.0"));
		// addplayer Alex was saved and reloaded, so Alex now opens the same menu as Steve.
		assertEquals("[steve] " + menu + "[alex] " + menu, run("join steve", "join alex", "steve right 0 64 5 NORTH", "alex right 0 64 5 NORTH"));
	}

	@Test
	public void deletedGroupStaysDeleted() throws Exception {
		String id = id(run("join steve", "steve /cctv group create"));
		restart();
		// The group is loaded from the file, deleted, and the next restart saves without it.
		run("join steve", "steve /cctv group delete " + id);
		restart();
		// Had the old section stayed in the file, the group would be loaded again and this delete
		// would succeed.
		assertEquals("[steve] This Group does not exist!\n", run("join steve", "steve /cctv group delete " + id));
	}

	@Test
	public void skullNamedCameraPlacesACameraOnTheClickedFace() {
		// Only the third click counts: a skull named Head and an unnamed skull with lore create
		// nothing and print nothing.
		String printed = run("block 10 64 0 STONE", "join steve", "steve hold SKULL_ITEM Head", "steve right 10 64 0 EAST",
				"steve hold SKULL_ITEM", "steve lore Steve's head", "steve right 10 64 0 EAST", "steve hold SKULL_ITEM Camera", "steve right 10 64 0 EAST");
		// The click that creates the camera is also cancelled, so the held skull is not placed as
		// a block.
		assertEquals("[steve] Camera has been created!\n[steve] ID: " + id(printed) + "\ncancelled\n", printed);
		// Clicking 10 64 0 on its east face puts the stand at 11.29 62.76 0.50 facing yaw 270,
		// hidden, without gravity and wearing a player head.
		assertEquals("stand \"Camera " + id(printed) + "\" at 11.29 62.76 0.50 yaw 270.0, invisible, no gravity, helmet SKULL_ITEM:3\n", run("stands"));
	}

	@Test
	public void computerCommands() {
		run("block 0 64 5 NETHER_BRICK_STAIRS", "block 10 64 0 STONE", "join steve", "steve look 0 64 5");
		assertTrue(run("steve /cctv computer create").startsWith("[steve] Computer has been created!\n[steve] ID: "));
		String group = id(run("steve /cctv group create"));
		// Each expected line answers one command in turn: setgroup with no argument and with a
		// non-number both give the syntax error, and addplayer then "alex" shows names match
		// whatever their case. The replaceAll drops the success output of setgroup with the real
		// group, from "Group has been set" to its GROUP ID line, so only fixed lines are compared.
		// The last create shows a computer needs Nether Brick Stairs.
		assertEquals("[steve] This block already is a Computer!\n"
				+ "[steve] This Group does not exist!\n"
				+ "[steve] There went something wrong with the command syntax!\n"
				+ "[steve] There went something wrong with the command syntax!\n"
				+ "[steve] Group has been removed from that Computer!\n"
				+ "[steve] That block already had no Group assigned to it!\n"
				+ "[steve] Player has been added!\n"
				+ "[steve] Player has already been added!\n"
				+ "[steve] Player has been removed!\n"
				+ "[steve] Player does not exist on this list!\n"
				+ "[steve] Computer has been deleted!\n"
				+ "[steve] This computer does not exist!\n"
				+ "[steve] You should be looking at Nether Brick Stairs to create a Computer!\n",
				run("steve /cctv computer create", "steve /cctv computer setgroup " + (Integer.parseInt(group) + 1), "steve /cctv computer setgroup", "steve /cctv computer setgroup x",
						"steve /cctv computer setgroup " + group, "steve /cctv computer removegroup", "steve /cctv computer removegroup",
						"steve /cctv computer addplayer Alex", "steve /cctv computer addplayer alex", "steve /cctv computer removeplayer ALEX",
						"steve /cctv computer removeplayer alex", "steve /cctv computer delete", "steve /cctv computer delete",
						"steve look 10 64 0", "steve /cctv computer create").replaceAll("(?s)\\[steve\\] Group has been set.*?GROUP ID: \\d+\n", ""));
		// addplayer without a name returns false before any handler runs, so the usage text is
		// shown.
		assertTrue(run("steve /cctv computer addplayer").startsWith("[steve] /cctv computer create|delete|"));
		// With one argument the subcommand key is empty and the default case shows the usage.
		assertTrue(run("steve /cctv computer").startsWith("[steve] /cctv computer create|delete|"));
	}

	@Test
	public void groupCommands() {
		// Places one camera and takes its id.
		String camera = id(run("block 10 64 0 STONE", "join steve", "steve hold SKULL_ITEM Camera", "steve right 10 64 0 EAST"));
		String group = id(run("steve /cctv group create"));
		String add = "steve /cctv group addcamera " + camera + " " + group;
		String remove = "steve /cctv group removecamera " + camera + " " + group;
		// No group has this id, since only one group exists here.
		String other = String.valueOf(Integer.parseInt(group) + 1);
		// In order: add twice, add to a missing group, add a missing camera, add a non-number,
		// removecamera with one argument, remove twice, remove from a missing group, delete with a
		// non-number, then delete twice.
		assertEquals("[steve] Camera has been added to the group!\n[steve] CAM ID: " + camera + "\n[steve] GROUP ID: " + group + "\n"
				+ "[steve] Camera has already been added to that group!\n"
				+ "[steve] That group does not exist!\n"
				+ "[steve] That Camera does not exist!\n"
				+ "[steve] Please only enter Number ID's!\n"
				+ "[steve] There went something wrong with the command syntax!\n"
				+ "[steve] Camera has been deleted!\n"
				+ "[steve] This group does not contain a camera with that ID!\n"
				+ "[steve] This group does not exist!\n"
				+ "[steve] Please only enter an Number ID\n"
				+ "[steve] Group has been deleted!\n"
				+ "[steve] This Group does not exist!\n",
				run(add, add, "steve /cctv group addcamera " + camera + " " + other, "steve /cctv group addcamera " + (Integer.parseInt(camera) + 1) + " " + group,
						"steve /cctv group addcamera x " + group, "steve /cctv group removecamera " + camera, remove, remove,
						"steve /cctv group removecamera " + camera + " " + other, "steve /cctv group delete x",
						"steve /cctv group delete " + group, "steve /cctv group delete " + group));
	}

	@Test
	public void openComputer() {
		computerWithTwoCameras();
		assertEquals("[steve] " + menu, run("steve right 0 64 5 NORTH"));
		// A player who is neither the creator nor added is refused.
		assertEquals("[alex] You do not have the permission to enter this computer!\n", run("join alex", "alex right 0 64 5 NORTH"));
		run("steve /cctv group removecamera " + cam1 + " " + group, "steve /cctv group removecamera " + cam2 + " " + group);
		// An empty group, and then no group at all, give their own messages instead of the menu.
		assertEquals("[steve] This group hasn't got any Cameras added!\n", run("steve right 0 64 5 NORTH"));
		run("steve /cctv computer removegroup");
		assertEquals("[steve] This computer hasn't got an group added!\n", run("steve right 0 64 5 NORTH"));
	}

	@Test
	public void addedPlayerOpensComputerInAnyCase() {
		computerWithTwoCameras();
		// Added in capitals and removed in lower case; both work, so names are compared without
		// regard to case.
		run("join alex", "steve /cctv computer addplayer ALEX");
		assertEquals("[alex] " + menu, run("alex right 0 64 5 NORTH"));
		run("steve /cctv computer removeplayer alex");
		assertEquals("[alex] You do not have the permission to enter this computer!\n", run("alex right 0 64 5 NORTH"));
	}

	@Test
	public void clickCameraInMenuWatchesIt() {
		computerWithTwoCameras();
		// A click on slot 36, which holds no camera, is only cancelled and starts no viewing.
		assertEquals("[steve] " + menu + "cancelled\n", run("steve right 0 64 5 NORTH", "steve click 36"));
		run("steve click 0");
		// Watching puts steve at the stand's spot in adventure mode with flight on and pick-up
		// off, and swaps his inventory for the night-vision toggle in slot 0 and the four controls
		// in slots 3, 5, 7 and 8.
		assertEquals("[steve] at 11.29 62.76 0.50 yaw 270.0, ADVENTURE, flight true, pick-up false, effects []\n"
				+ "[steve] inventory Inventory: [0] ENDER_PEARL \"Night Vision: OFF\" [3] SKULL_ITEM:3 \"Move Left\" [5] SKULL_ITEM:3 \"Move Right\""
				+ " [7] SKULL_ITEM:3 \"Left\" [8] SKULL_ITEM:3 \"Right\"\n", run("steve show"));
	}

	@Test
	public void cameraControls() {
		watchFirstCamera();
		// With Move Right in slot 5 held, each press turns the camera 18 degrees, 270 to 288 to
		// 306; the third would pass 36 degrees from the start and is refused.
		assertEquals("cancelled\ncancelled\n[steve] This is the limit of rotation!\ncancelled\n", run("steve slot 5", "steve right", "steve right", "steve right"));
		assertTrue(run("stands").startsWith("stand \"Camera " + cam1 + "\" at 11.29 62.76 0.50 yaw 306.0"));
		assertEquals("cancelled\ncancelled\ncancelled\ncancelled\n[steve] This is the limit of rotation!\ncancelled\n",
				run("steve slot 3", "steve left", "steve left", "steve left", "steve left", "steve left"));
		assertTrue(run("stands").startsWith("stand \"Camera " + cam1 + "\" at 11.29 62.76 0.50 yaw 234.0"));
		// Right in slot 8 switches to the group's other camera at z 3.50 and, pressed again, wraps
		// back to cam1, which kept its turned yaw of 234.
		assertTrue(run("steve slot 8", "steve right", "steve show").contains("at 11.29 62.76 3.50"));
		assertTrue(run("steve right", "steve show").contains("at 11.29 62.76 0.50 yaw 234.0"));
		// Left in slot 7 from cam1 wraps to cam2 as well.
		assertTrue(run("steve slot 7", "steve left", "steve show").contains("at 11.29 62.76 3.50"));
		// Slot 0 adds night vision and turns the pearl into an eye of ender; clicking it again
		// removes both.
		assertTrue(run("steve slot 0", "steve right", "steve show").contains("effects [NIGHT_VISION]\n[steve] inventory Inventory: [0] EYE_OF_ENDER"));
		assertTrue(run("steve click 0", "steve show").contains("effects []\n[steve] inventory Inventory: [0] ENDER_PEARL"));
	}

	@Test
	public void sneakOrQuitLeavesTheCamera() {
		watchFirstCamera();
		// Sneaking shows a title and leaves the player watching for a while.
		assertEquals("[steve] title: Disconnecting...\n", run("steve sneak"));
		// After wait 59 steve is still watching; one more returns him to 1 64 1 yaw 45 in
		// survival, with normal flags and his own inventory.
		assertTrue(run("wait 59", "steve show").contains("ADVENTURE"));
		assertEquals("[steve] at 1.00 64.00 1.00 yaw 45.0, SURVIVAL, flight false, pick-up true, effects []\n[steve] inventory Inventory: [0] SKULL_ITEM \"Camera\"\n",
				run("wait 1", "steve show"));
		// Quitting while watching the second camera also drops his player record.
		run("steve right 0 64 5 NORTH", "steve click 1", "steve quit");
		assertTrue(PlayerRecord.players.isEmpty());
	}

	@Test
	public void computerAndCamerasAreProtected() {
		computerWithTwoCameras();
		// Breaking the registered stairs is refused with a message and cancelled.
		assertEquals("[steve] This computer has to be unregisterd before breaking it!\ncancelled\n", run("steve break 0 64 5"));
		// Placing is cancelled while steve still looks at the computer from the fixture; after he
		// looks at stone the same place goes through silently.
		assertEquals("cancelled\n", run("steve place 1 65 5 STONE"));
		assertEquals("", run("steve look 10 64 0", "steve place 1 65 5 STONE"));
		// Editing the stand of cam1, next to where steve now stands, is cancelled.
		assertEquals("cancelled\n", run("steve at 11 63 0", "steve stand"));
	}

	@Test
	public void computerRegisteredFromOtherCode() {
		run("block 0 64 5 NETHER_BRICK_STAIRS", "join steve");
		Location location = new Location(Bukkit.getWorld("world"), 0, 64, 5);
		computerfunctions.createComputer("terminal", location);
		// Registering the same location a second time adds no second computer.
		computerfunctions.createComputer("terminal", location);
		assertEquals(1, ComputerRecord.computers.size());
		// A computer registered this way is protected like one made by command.
		assertEquals("[steve] This computer has to be unregisterd before breaking it!\ncancelled\n", run("steve break 0 64 5"));
		// A command can't register the same block again either.
		assertFalse(run("steve look 0 64 5", "steve /cctv computer create").contains("created"));
	}
}
