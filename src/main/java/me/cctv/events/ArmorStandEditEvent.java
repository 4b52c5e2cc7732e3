/*
 * Blocks players from changing any armor stand that has a custom name; unnamed armor stands stay
 * editable.
 */
package me.cctv.events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;

public class ArmorStandEditEvent implements Listener {
	@EventHandler
	public void onArmorStandEditEvent(PlayerArmorStandManipulateEvent event) {
		if(event.getRightClicked().getCustomName() != null) {
			event.setCancelled(true);
		}
	}
}
