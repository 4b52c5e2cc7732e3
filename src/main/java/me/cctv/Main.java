/*
 * Plug-in entry point: on enable it registers seven event listeners and rebuilds the records from
 * the YAML files, and on disable it writes the records back and removes the camera armor stands.
 * Each /cctv command is routed by its first two words to a static method of computerfunctions,
 * which acts on the sending player and, for some subcommands, on the arguments after those two
 * words.
 */
package me.cctv;

import me.cctv.events.ArmorStandEditEvent;
import me.cctv.events.InteractEvent;
import me.cctv.events.PlayerBlockBreakEvent;
import me.cctv.events.PlayerBlockPlaceEvent;
import me.cctv.events.PlayerInventoryClickEvent;
import me.cctv.events.PlayerQuitGameEvent;
import me.cctv.events.PlayerSneakEvent;
import me.cctv.library.computerfunctions;
import me.cctv.library.load;
import me.cctv.library.save;
import me.cctv.records.CameraRecord;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	@Override
	public void onEnable() {
		PluginManager pm = Bukkit.getServer().getPluginManager();
		pm.registerEvents(new ArmorStandEditEvent(), this);
		pm.registerEvents(new InteractEvent(), this);
		pm.registerEvents(new PlayerBlockBreakEvent(), this);
		pm.registerEvents(new PlayerBlockPlaceEvent(), this);
		pm.registerEvents(new PlayerInventoryClickEvent(), this);
		pm.registerEvents(new PlayerQuitGameEvent(), this);
		pm.registerEvents(new PlayerSneakEvent(), this);
		new load().loadAll();
	}

	/**
	 * The cameras' armor stands are removed after saving: load spawns them again at the next start.
	 */
	@Override
	public void onDisable() {
		new save().saveAll();
		// Iterates the live list, so a camera no longer in CameraRecord.cameras keeps its stand in
		// the world.
		for(CameraRecord.cameraRec rec : CameraRecord.cameras) {
			rec.camera.remove();
		}
	}

	/**
	 * /cctv computer ... and /cctv group ...; returning false shows the usage from plugin.yml.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		Player player = (Player) sender;
		// Joins the first two arguments, lowercased, into one key: "/cctv Group AddCamera" gives
		// "group addcamera"; with fewer than two arguments the key is empty, falls to default and
		// shows the usage.
		String sub = args.length > 1 ? args[0].toLowerCase() + " " + args[1].toLowerCase() : "";
		// Extra arguments keep their case, and a missing one is null; only addplayer and
		// removeplayer check for that here, the other handlers receive the null.
		String arg = args.length > 2 ? args[2] : null;
		String arg2 = args.length > 3 ? args[3] : null;
		switch(sub) {
			case "computer create":
				computerfunctions.createComputer(player);
				break;
			case "computer delete":
				computerfunctions.deleteComputer(player);
				break;
			case "computer setgroup":
				computerfunctions.addGroupToComputer(player, arg);
				break;
			case "computer removegroup":
				computerfunctions.deleteGroupFromComputer(player);
				break;
			case "computer addplayer":
				if(arg == null) return false;
				computerfunctions.addPlayer(player, arg);
				break;
			case "computer removeplayer":
				if(arg == null) return false;
				computerfunctions.removePlayer(player, arg);
				break;
			case "group create":
				computerfunctions.CreateGroup(player);
				break;
			case "group delete":
				computerfunctions.DeleteGroup(player, arg);
				break;
			case "group addcamera":
				computerfunctions.addCameraToGroup(player, arg, arg2);
				break;
			case "group removecamera":
				computerfunctions.deleteCameraFromGroup(player, arg, arg2);
				break;
			default:
				return false;
		}
		return true;
	}
}
