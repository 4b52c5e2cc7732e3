// Stand-in for the Bukkit API of a Minecraft 1.12.2 server (see README): only what CCTV calls.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.ChatColor;

public class Inventory {
	private final String title;
	private final ItemStack[] items;

	public Inventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	public String getName() { return title; }
	public int getSize() { return items.length; }
	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack item) { items[slot] = item; }
	public ItemStack[] getContents() { return items.clone(); }
	/**
	 * Longer arrays are cut here; Bukkit throws on them.
	 */
	public void setContents(ItemStack[] contents) { System.arraycopy(Arrays.copyOf(contents, items.length), 0, items, 0, items.length); }
	public void clear() { Arrays.fill(items, null); }

	/** The title and the non-empty slots. */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(ChatColor.stripColor(title)).append(':');
		for(int i = 0; i < items.length; i++) {
			if(items[i] != null) text.append(" [").append(i).append("] ").append(items[i]);
		}
		return text.toString();
	}
}
