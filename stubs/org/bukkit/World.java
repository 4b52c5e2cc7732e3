// Stand-in for the Bukkit API of a Minecraft 1.12.2 server (see README): only what CCTV calls.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;

/**
 * Keeps its blocks, by "x y z", across runs in a file, as a server keeps its world.
 */
public class World {
	private final String name;
	public final Map<String, Material> blocks = new HashMap<>();
	public final List<Entity> entities = new ArrayList<>();

	public World(String name) { this.name = name; }

	public String getName() { return name; }

	public Block getBlockAt(Location l) {
		return new Block(this, (int) Math.floor(l.getX()), (int) Math.floor(l.getY()), (int) Math.floor(l.getZ()));
	}

	/** Armor stands are the only entities the stand-in spawns. */
	public <T extends Entity> T spawn(Location location, Class<T> type) {
		T entity = type.cast(new ArmorStand(location));
		entities.add(entity);
		return entity;
	}

	public void load(File file) throws IOException {
		if(!file.exists()) return;
		for(String line : Files.readAllLines(file.toPath())) {
			int space = line.lastIndexOf(' ');
			blocks.put(line.substring(0, space), Material.valueOf(line.substring(space + 1)));
		}
	}

	public void save(File file) throws IOException {
		List<String> lines = new ArrayList<>();
		blocks.forEach((place, type) -> lines.add(place + " " + type));
		Files.write(file.toPath(), lines);
	}
}
