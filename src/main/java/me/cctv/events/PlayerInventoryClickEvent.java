/*
 * Handles inventory clicks in two modes. For a player viewing a camera, every click is cancelled
 * and the clicked item's lowercased, colour-stripped name drives the same controls as
 * InteractEvent: turning the camera, stepping to the next or previous group camera with
 * wrap-around, or toggling night vision; openWorkbench is then called. For anyone else, a click
 * inside a menu whose title contains "group" picks a camera. The group id comes from the title and
 * the camera id from the item name, and camerafunctions.viewCamera starts viewing before the menu
 * closes.
 */
package me.cctv.events;

import me.cctv.library.Items;
import me.cctv.library.camerafunctions;
import me.cctv.library.playerfunctions;
import me.cctv.records.CameraGroupRecord;
import me.cctv.records.CameraRecord;
import me.cctv.records.PlayerRecord;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PlayerInventoryClickEvent implements Listener {

	@EventHandler
	public void onInventoryClickEvent(InventoryClickEvent event) {

		Player player = (Player) event.getWhoClicked();
		
		if(playerfunctions.existPlayer(player)) {
			// Every click by a viewer is cancelled, so control items cannot be moved out of place.
			event.setCancelled(true);						
			// Empty slots and items without meta have no name to match, so the handler ends after
			// the cancel.
			if(event.getCurrentItem() == null || event.getCurrentItem().getType() == null) {return;}
			if(!event.getCurrentItem().hasItemMeta()) return;
							PlayerRecord.playerRec rec	=	playerfunctions.getPlayer(player);
							ItemStack				item			=	event.getCurrentItem();
							Location				loc			=	rec.camera.camera.getLocation();
							// These are the same name-based controls as in the interact handler,
							// but the clicked item is read instead of the held one.
							switch(ChatColor.stripColor(item.getItemMeta().getDisplayName().toLowerCase())) {
								case "move right":
									float yaw = loc.getYaw() + 18;									
									// Turning is limited to 36 degrees either side of the start
									// yaw sl, which allows two 18-degree steps each way.
									if((yaw >= rec.camera.sl.getYaw() - 36 && yaw <= rec.camera.sl.getYaw() + 36)) {
										loc.setYaw (loc.getYaw() + 18);
										rec.camera.camera.teleport(loc);
									}else {
										player.sendMessage(ChatColor.RED + "This is the limit of rotation!");
									}
									
									break;
								case "move left":
									float yaw2 = loc.getYaw() - 18;									
									if((yaw2 >= rec.camera.sl.getYaw() - 36  && yaw2 <= rec.camera.sl.getYaw() + 36)) {
										loc.setYaw (loc.getYaw() - 18);
										rec.camera.camera.teleport(loc);
									}else {
										player.sendMessage(ChatColor.RED + "This is the limit of rotation!");
									}
									break;
								case "right":
									if(rec.group != null) {
										if(rec.group.cameras.size() > 1) {
											for(int i = 0; i < rec.group.cameras.size(); i++) {
												if(Integer.parseInt(rec.group.cameras.get(i).id) == Integer.parseInt(rec.camera.id)) {
													if(i != rec.group.cameras.size() - 1) {
														CameraRecord.cameraRec cam = rec.group.cameras.get(i + 1);
														camerafunctions.emediateViewCamera(cam.id, player);
														rec.camera = cam;
														// The break stops the scan, so the camera just set
														// is not matched again and advanced twice.
														break;
													} else {
														camerafunctions.emediateViewCamera(rec.group.cameras.get(0).id, player);
														rec.camera = rec.group.cameras.get(0);
														i = 0;
														break;
													}									
												}
											}
										} else {
											player.sendMessage(ChatColor.RED + "There isn't a next camera!");
										}
									} else {
										player.sendMessage(ChatColor.RED + "Switching through camera's is not possible!");
										player.sendMessage(ChatColor.RED + "Is this server running MC 1.12.2?");
									}
									break;
								case "left":
									if(rec.group != null) {
										if(rec.group.cameras.size() > 1) {
											for(int i = rec.group.cameras.size()-1; i >= 0; i--) {
												if(Integer.parseInt(rec.group.cameras.get(i).id) == Integer.parseInt(rec.camera.id)) {
													// Index 0 wraps to the last camera in the group.
													if(i != 0) {
														CameraRecord.cameraRec cam = rec.group.cameras.get(i - 1);
														camerafunctions.emediateViewCamera(cam.id, player);
														rec.camera = cam;
														break; 
													} else {
														camerafunctions.emediateViewCamera(rec.group.cameras.get(rec.group.cameras.size() - 1).id, player);
														rec.camera = rec.group.cameras.get(rec.group.cameras.size() - 1);
														i = rec.group.cameras.size() - 1;
														break;
													}									
												}
											}
										} else {
											player.sendMessage(ChatColor.RED + "There isn't a next camera!");
										}
									} else {
										player.sendMessage(ChatColor.RED + "Switching through camera's is not possible!");
										player.sendMessage(ChatColor.RED + "Is this server running MC 1.12.2?");
									}
									break;
								case "night vision: off":
									PotionEffect nightvision = new PotionEffect(PotionEffectType.NIGHT_VISION, 60000000, 0, false, false);
									player.addPotionEffect(nightvision, true);
									player.getInventory().setItem(0, Items.NightVissionON() );
									break;
								case "night vision: on":
									player.removePotionEffect(PotionEffectType.NIGHT_VISION);
									player.getInventory().setItem(0, Items.NightVissionOff());
									break;					
							}
							// Runs after every click that reached the switch, whether a name
							// matched or not.
							player.openWorkbench(player.getLocation(), false);
		} else {
			if(event.getInventory().getName() == null) return;
			// A title containing "group" marks the camera menu opened from a computer.
			if(ChatColor.stripColor(event.getInventory().getName().toLowerCase()).contains("group")) {
				if(event.getCurrentItem() != null && event.getCurrentItem().getType() != null) {
					if(event.getCurrentItem().hasItemMeta()) {
						event.setCancelled(true);
						// A click in the player's own inventory below the menu picks no camera.
						if(event.getRawSlot() >= event.getInventory().getSize()) return;
						// The two-character colour code plus "group id: " fill 12 characters, so
						// the title "Group ID: 4" yields 4, which is compared with each group's
						// id.
						for(CameraGroupRecord.groupRec rec : CameraGroupRecord.CameraGroups) {
							// The title is "Group ID: <id>" behind a colour code
							if(rec.id == Integer.parseInt((event.getInventory().getName().toLowerCase()).substring(12))) {
								ItemStack				item			=	event.getCurrentItem();
								// The item name "Camera: <id>" loses its first 10 characters,
								// which are the colour code and "Camera: ", leaving the id.
								String ID = ChatColor.stripColor(item.getItemMeta().getDisplayName().substring(10));
								camerafunctions.viewCamera(ID, player, rec);
								player.closeInventory();
								return;
							}
						}
						// Reached only when no group's id matches the one in the title.
						player.sendMessage(ChatColor.RED + "Camera has not been found!");
						player.sendMessage(ChatColor.RED + "Is this server running MC 1.12.2?");
						
					}
				}
			}
		}
				                         
	}

}
