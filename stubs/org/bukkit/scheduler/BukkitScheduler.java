// Stand-in for the Bukkit API of a Minecraft 1.12.2 server (see README): only what CCTV calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long tick;
	private int ids;

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		// Scheduling one Runnable twice keeps a single run; Bukkit runs both.
		tasks.put(task, tick + delay);
		return ++ids;
	}

	/** Lets the server's clock run on, running each task when its tick comes. */
	public void tick(long ticks) {
		for(long end = tick + ticks; tick < end; ) {
			tick++;
			for(Runnable task : new ArrayList<>(tasks.keySet())) {
				if(tasks.get(task) <= tick) {
					tasks.remove(task);
					task.run();
				}
			}
		}
	}
}
