// Stand-in for the Bukkit API of a Minecraft 1.12.2 server (see README): only what CCTV calls.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static Server server;

	public static Server getServer() { return server; }
	public static void setServer(Server server) { Bukkit.server = server; }
	public static BukkitScheduler getScheduler() { return server.scheduler; }
	public static World getWorld(String name) { return server.world.getName().equals(name) ? server.world : null; }
	public static Logger getLogger() { return Logger.getLogger("Minecraft"); }

	/**
	 * The owner is ignored here, unlike Bukkit, where it becomes the inventory's holder.
	 */
	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(size, title);
	}
}
