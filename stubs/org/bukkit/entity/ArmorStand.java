// Stand-in for the Bukkit API of a Minecraft 1.12.2 server (see README): only what CCTV calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class ArmorStand extends Entity {
	private String customName;
	private boolean visible = true, gravity = true;
	private ItemStack helmet;

	public ArmorStand(Location location) { super(location); }

	public String getCustomName() { return customName; }
	public void setCustomName(String name) { customName = name; }
	public boolean isVisible() { return visible; }
	public void setVisible(boolean visible) { this.visible = visible; }
	public boolean hasGravity() { return gravity; }
	public void setGravity(boolean gravity) { this.gravity = gravity; }
	/**
	 * Null until set here; Bukkit returns an AIR stack for an empty head.
	 */
	public ItemStack getHelmet() { return helmet; }
	public void setHelmet(ItemStack item) { helmet = item; }
}
