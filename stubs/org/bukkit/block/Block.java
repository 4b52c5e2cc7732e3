// Stand-in for the Bukkit API of a Minecraft 1.12.2 server (see README): only what CCTV calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z;
	/** Where the world keeps this block's type. */
	private final String key;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		key = x + " " + y + " " + z;
	}

	public Material getType() { return world.blocks.getOrDefault(key, Material.AIR); }

	public void setType(Material type) {
		if(type == Material.AIR) world.blocks.remove(key);
		else world.blocks.put(key, type);
	}

	public Location getLocation() { return new Location(world, x, y, z); }
}
