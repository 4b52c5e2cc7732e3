/*
 * Lets a viewer leave camera view by toggling sneak. A registered viewer sees a red
 * "Disconnecting..." title, and a task scheduled on the main server thread calls
 * camerafunctions.unviewPlayer after 60 ticks.
 */
package me.cctv.events;

import me.cctv.Main;
import me.cctv.library.camerafunctions;
import me.cctv.library.playerfunctions;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PlayerSneakEvent implements Listener {
	@EventHandler
	public void onPlayerSneakEvent(PlayerToggleSneakEvent event) throws Exception{
		
		final Player player = event.getPlayer();
				
			if(playerfunctions.existPlayer(player)){
					
				player.sendTitle(ChatColor.RED + "Disconnecting...", "");
				
				// 60 ticks is three seconds at 20 ticks a second, and the task is registered under
				// the Main plugin instance.
				Bukkit.getScheduler().scheduleSyncDelayedTask(JavaPlugin.getPlugin(Main.class), new Runnable() {
				    @Override
				    public void run() {
				    		camerafunctions.unviewPlayer(player);
				    }
				}, 60L);
		}		
	}
	
	public static void testApp(Player player) {
		player.sendMessage("Test");
	}
}
