// Stand-in for the Bukkit API of a Minecraft 1.12.2 server (see README): only what CCTV calls.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {
	private Location location;

	public Entity(Location location) { this.location = location.clone(); }

	public Location getLocation() { return location.clone(); }

	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	public void remove() { location.getWorld().entities.remove(this); }
}
