/*
 * Cancels a block placement when the block the player is looking at is a registered computer's
 * nether brick stairs.
 */
package me.cctv.events;

import me.cctv.records.ComputerRecord;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class PlayerBlockPlaceEvent implements Listener {
	
	@EventHandler
	public void onBlockPlaceEvent(BlockPlaceEvent event) {
		
		Player 	player		=	event.getPlayer();
		// Uses the block in the player's line of sight up to 200 blocks away, not the placed
		// block; with null, only air counts as see-through.
		Location	loc			=	player.getTargetBlock(null, 200).getLocation();
		
		if(player.getTargetBlock(null, 200).getType().equals(Material.NETHER_BRICK_STAIRS)) {
			for(ComputerRecord.computerRec rec : ComputerRecord.computers) {
				if(loc.equals(rec.loc)) {
					event.setCancelled(true);
					return;
				}
			}		
			return;
		}				
	}
}
