// Stand-in for the Bukkit API of a Minecraft 1.12.2 server (see README): only what CCTV calls.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final World world = new World("world");

	public PluginManager getPluginManager() { return pluginManager; }
}
