// Stand-in for a Minecraft 1.12.2 server (see README): loads the plug-in that plugin.yml names the way
// a server does, turns one typed player action a line into events, and prints what the players see.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console {
	/** The world's blocks, kept in the working folder across runs. */
	private static final File WORLD = new File("world.blocks");
	private final Map<String, Player> players = new HashMap<>();
	private final World world;
	private final JavaPlugin plugin;

	/** Loads the world, then loads and enables the plug-in. */
	public Console() throws Exception {
		Bukkit.setServer(new Server());
		world = Bukkit.getWorld("world");
		world.load(WORLD);
		plugin = Bukkit.getServer().getPluginManager().loadPlugin(new Yaml().load(Console.class.getResourceAsStream("/plugin.yml")));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
			try {
				console.line(line);
			} catch(RuntimeException e) {
				System.out.println("? " + e);
			}
		}
		console.stop();
	}

	/** Disables the plug-in and saves the world. */
	public void stop() throws Exception {
		plugin.onDisable();
		world.save(WORLD);
	}

	public void line(String line) {
		String[] w = line.trim().split("\\s+");
		if(w[0].isEmpty() || w[0].startsWith("#")) return;
		switch(w[0]) {
			case "block":
				block(w, 1).setType(Material.valueOf(w[4]));
				return;
			case "join":
				// Joining fires no event here, though a server fires PlayerJoinEvent.
				players.put(w[1], new Player(w[1], new Location(world, 0, 64, 0)));
				return;
			case "wait":
				// Tasks run only when a wait line moves the clock; a server ticks by itself,
				// twenty times a second.
				Bukkit.getScheduler().tick(Long.parseLong(w[1]));
				return;
			case "stands":
				for(Entity entity : world.entities) {
					ArmorStand stand = (ArmorStand) entity;
					System.out.println("stand \"" + stand.getCustomName() + "\" at " + place(stand.getLocation()) + (stand.isVisible() ? "" : ", invisible")
							+ (stand.hasGravity() ? "" : ", no gravity") + ", helmet " + stand.getHelmet());
				}
				return;
		}
		Player p = players.get(w[0]);
		if(p == null || w.length < 2) throw new IllegalArgumentException("no player or no verb: " + line);
		Event event;
		switch(w[1]) {
			case "at":
				p.teleport(new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), w.length > 5 ? Float.parseFloat(w[5]) : 0, 0));
				return;
			case "look":
				p.target = block(w, 2).getLocation();
				return;
			case "hold":
				ItemStack item = new ItemStack(Material.valueOf(w[2]));
				if(w.length > 3) {
					ItemMeta meta = item.getItemMeta();
					meta.setDisplayName(String.join(" ", Arrays.copyOfRange(w, 3, w.length)));
					item.setItemMeta(meta);
				}
				p.getInventory().setItem(p.slot, item);
				return;
			case "lore":
				ItemStack held = p.getInventory().getItem(p.slot);
				ItemMeta lore = held.getItemMeta();
				lore.setLore(Arrays.asList(String.join(" ", Arrays.copyOfRange(w, 2, w.length))));
				held.setItemMeta(lore);
				return;
			case "slot":
				p.slot = Integer.parseInt(w[2]);
				return;
			case "right":
			case "left":
				boolean onBlock = w.length > 2;
				Action action = Action.valueOf(w[1].toUpperCase() + (onBlock ? "_CLICK_BLOCK" : "_CLICK_AIR"));
				// Fires even for a right click in air with an empty hand, which a server does not
				// report.
				event = new PlayerInteractEvent(p, action, p.getInventory().getItem(p.slot), onBlock ? block(w, 2) : null, onBlock ? BlockFace.valueOf(w[5].toUpperCase()) : null);
				break;
			case "click":
				// Only the event fires: no item moves here, cancelled or not, unlike a server.
				event = new InventoryClickEvent(p, p.getOpenInventory() != null ? p.getOpenInventory() : p.getInventory(), Integer.parseInt(w[2]));
				break;
			case "sneak":
				event = new PlayerToggleSneakEvent(p);
				break;
			case "break":
				event = new BlockBreakEvent(block(w, 2), p);
				break;
			case "place":
				event = new BlockPlaceEvent(p);
				break;
			case "stand":
				ArmorStand nearest = null;
				for(Entity entity : world.entities) {
					if(nearest == null || entity.getLocation().distanceSquared(p.getLocation()) < nearest.getLocation().distanceSquared(p.getLocation())) nearest = (ArmorStand) entity;
				}
				if(nearest == null) throw new IllegalArgumentException("no armor stand");
				event = new PlayerArmorStandManipulateEvent(p, nearest);
				break;
			case "quit":
				players.remove(w[0]);
				event = new PlayerQuitEvent(p);
				break;
			case "show":
				p.sendMessage("at " + place(p.getLocation()) + ", " + p.getGameMode() + ", flight " + p.getAllowFlight() + ", pick-up " + p.getCanPickupItems()
						+ ", effects " + p.getActivePotionEffects());
				p.sendMessage("inventory " + p.getInventory());
				if(p.getOpenInventory() != null) p.sendMessage("open " + p.getOpenInventory());
				return;
			default:
				PluginCommand command = w[1].startsWith("/") ? plugin.getCommand(w[1].substring(1)) : null;
				if(command == null) throw new IllegalArgumentException("unknown verb or command: " + w[1]);
				command.execute(p, w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
				return;
		}
		Bukkit.getServer().getPluginManager().callEvent(event);
		// A server places the block before BlockPlaceEvent and reverts it on cancel; here it
		// changes only after an uncancelled event, so handlers see the old type, and a break
		// leaves no drops.
		if(event.isCancelled()) System.out.println("cancelled");
		else if(w[1].equals("break")) block(w, 2).setType(Material.AIR);
		else if(w[1].equals("place")) block(w, 2).setType(Material.valueOf(w[5]));
	}

	private Block block(String[] w, int from) {
		return world.getBlockAt(new Location(world, Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2])));
	}

	private static String place(Location l) {
		return String.format(Locale.ROOT, "%.2f %.2f %.2f yaw %.1f", l.getX(), l.getY(), l.getZ(), l.getYaw());
	}
}
