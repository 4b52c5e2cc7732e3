// Stand-in for the Bukkit API of a Minecraft 1.12.2 server (see README): only what CCTV calls.
package org.bukkit.inventory;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final short damage;
	private ItemMeta meta;

	public ItemStack(Material type) { this(type, 1, (short) 0); }

	/** The amount is not kept: the stand-in counts no items. */
	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.damage = damage;
	}

	public Material getType() { return type; }

	public boolean hasItemMeta() { return meta != null && (meta.getDisplayName() != null || meta.getLore() != null); }

	/** A copy: changes count once set back with setItemMeta. */
	public ItemMeta getItemMeta() { return meta == null ? new ItemMeta() : meta.clone(); }

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
		return true;
	}

	@Override
	public String toString() {
		return type + (damage != 0 ? ":" + damage : "") + (hasItemMeta() && meta.getDisplayName() != null ? " \"" + ChatColor.stripColor(meta.getDisplayName()) + "\"" : "");
	}
}
