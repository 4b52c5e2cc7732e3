/*
 * Calls camerafunctions.unviewPlayer for every player who leaves the server, whether or not they
 * were viewing a camera.
 */
package me.cctv.events;

import me.cctv.library.camerafunctions;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitGameEvent implements Listener {
	@EventHandler
	public void onPlayerQuitGameEvent(PlayerQuitEvent event) {
		
		Player player = event.getPlayer();
		
		camerafunctions.unviewPlayer(player);				
	}
}
