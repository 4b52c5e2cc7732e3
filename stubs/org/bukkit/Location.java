// Stand-in for the Bukkit API of a Minecraft 1.12.2 server (see README): only what CCTV calls.
package org.bukkit;

import java.util.Objects;

import org.bukkit.block.Block;

public class Location implements Cloneable {
	private final World world;
	private double x, y, z;
	private float yaw, pitch;

	public Location(World world, double x, double y, double z) { this(world, x, y, z, 0, 0); }

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public World getWorld() { return world; }
	public Block getBlock() { return world.getBlockAt(this); }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public float getYaw() { return yaw; }
	public float getPitch() { return pitch; }
	public void setX(double x) { this.x = x; }
	public void setY(double y) { this.y = y; }
	public void setZ(double z) { this.z = z; }
	public void setYaw(float yaw) { this.yaw = yaw; }

	/**
	 * Ignores the worlds, unlike Bukkit, which throws IllegalArgumentException for locations in
	 * different worlds.
	 */
	public double distanceSquared(Location o) {
		return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z);
	}

	@Override
	public Location clone() {
		try {
			return (Location) super.clone();
		} catch(CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public boolean equals(Object o) {
		if(!(o instanceof Location)) return false;
		Location l = (Location) o;
		return world == l.world && Double.compare(x, l.x) == 0 && Double.compare(y, l.y) == 0 && Double.compare(z, l.z) == 0
				&& Float.compare(yaw, l.yaw) == 0 && Float.compare(pitch, l.pitch) == 0;
	}

	@Override
	public int hashCode() { return Objects.hash(world, x, y, z, yaw, pitch); }
}
