// Stand-in for the Bukkit API of a Minecraft 1.12.2 server (see README): only what CCTV calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final Player player;
	private final Inventory inventory;
	private final int slot;

	public InventoryClickEvent(Player player, Inventory inventory, int slot) {
		this.player = player;
		this.inventory = inventory;
		this.slot = slot;
	}

	public Player getWhoClicked() { return player; }
	/** The inventory on top of the view: the open one, else the player's own. */
	public Inventory getInventory() { return inventory; }
	/** The top inventory's slots first, then the player's own. */
	public int getRawSlot() { return slot; }
	public ItemStack getCurrentItem() { return slot < inventory.getSize() ? inventory.getItem(slot) : player.getInventory().getItem(slot - inventory.getSize()); }
}
