// Stand-in for the Bukkit API of a Minecraft 1.12.2 server (see README): only what CCTV calls.
package org.bukkit.event.player;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;

public class PlayerArmorStandManipulateEvent extends PlayerEvent {
	private final ArmorStand stand;

	public PlayerArmorStandManipulateEvent(Player player, ArmorStand stand) {
		super(player);
		this.stand = stand;
	}

	public ArmorStand getRightClicked() { return stand; }
}
