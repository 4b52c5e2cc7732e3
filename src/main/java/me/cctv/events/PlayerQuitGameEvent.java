package me.cctv.events;

import me.cctv.library.camerafunctions;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitGameEvent {
	/**
	 * Every quitting player is passed to unviewPlayer, whether viewing or not.
	 */
	public void onPlayerQuitGameEvent(PlayerQuitEvent event) {
		
		Player player = event.getPlayer();
		
		camerafunctions.unviewPlayer(player);				
	}
}
