/*
 * Stops a nether brick stairs block that is registered as a computer from being broken, and tells
 * the player it must be unregistered first; other blocks break normally.
 */
package me.cctv.events;

import me.cctv.records.ComputerRecord;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class PlayerBlockBreakEvent implements Listener {

	@EventHandler
	public void onBlockBreakEvent(BlockBreakEvent event) {

		if(event.getBlock().getType().equals(Material.NETHER_BRICK_STAIRS)) {
			for(ComputerRecord.computerRec rec : ComputerRecord.computers) {
				// A record matches by exact block location, and each matching record cancels the
				// break and sends the message.
				if(rec.loc.equals(event.getBlock().getLocation())) {

					event.getPlayer().sendMessage(ChatColor.RED + "This computer has to be unregisterd before breaking it!");
					event.setCancelled(true);

				}
			}	
			return;
		}
		
	}
}
