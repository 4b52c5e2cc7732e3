/*
 * Handles a player's clicks in three stages on the same event. A right-click on a block while
 * holding a skull named "camera" places a camera against the clicked face and returns. Otherwise,
 * while the player is registered as a viewer, every click with a held item is cancelled, and
 * skull, ender pearl or eye of ender items act as controls that turn the camera, step through its
 * group or toggle night vision. Last, a right-click on a registered computer's nether brick stairs
 * opens a menu of the group's cameras.
 */
package me.cctv.events;

import java.util.ArrayList;

import me.cctv.library.Items;
import me.cctv.library.camerafunctions;
import me.cctv.library.playerfunctions;
import me.cctv.records.CameraRecord;
import me.cctv.records.ComputerRecord;
import me.cctv.records.PlayerRecord;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class InteractEvent implements Listener {

	@EventHandler
	public void onInteractEvent(PlayerInteractEvent event) {
		
		Player player = event.getPlayer();
		
		Action act = event.getAction();
		if(act.equals(Action.RIGHT_CLICK_BLOCK)) {
			if(event.getItem() != null) {
				if(event.getItem().getType().equals(Material.SKULL_ITEM)) {
					if(event.getItem().hasItemMeta()) {
						// Only a skull whose display name is "camera", after stripping colours and
						// ignoring case, places a camera.
						if("camera".equalsIgnoreCase(ChatColor.stripColor(event.getItem().getItemMeta().getDisplayName()))) {
							// The block location is its integer corner, so each face below adds
							// its own offsets from that corner.
							Location		loc			= event.getClickedBlock().getLocation();
							
							// Place the camera against the clicked face of the block
							switch(event.getBlockFace().toString().toLowerCase()) 
							{
								// Top and bottom faces centre x and z with +0.5 and turn the
								// camera to the player's yaw plus 180. For the top of a block at
								// (10, 64, 10), the result is (10.5, 63.53, 10.5).
								case "down":
									loc.setX(loc.getX()+0.5);
									loc.setZ(loc.getZ()+0.5);
									loc.setY(loc.getY() - 2.03);
									loc.setYaw(player.getLocation().getYaw() + 180);
									break;
								case "up":
									loc.setX(loc.getX()+0.5);
									loc.setZ(loc.getZ()+0.5);
									loc.setY(loc.getY() - 0.47);
									loc.setYaw(player.getLocation().getYaw() + 180);
									break;
								// Side faces centre one axis, push the other 0.29 past the face,
								// drop y by 1.24 and use a fixed yaw: south 0, west 90, north 180,
								// east 270. Any other face leaves the corner location unchanged.
								case "north":
									loc.setX(loc.getX()+0.5);
									loc.setZ(loc.getZ()-0.29);
									loc.setY(loc.getY() - 1.24);
									loc.setYaw(180);
									break;
								case "east":
									loc.setX(loc.getX()+1.29);
									loc.setZ(loc.getZ()+0.5);
									loc.setY(loc.getY() - 1.24);
									loc.setYaw(270);
									break;
								case "south":
									loc.setX(loc.getX()+0.5);
									loc.setZ(loc.getZ()+1.29);
									loc.setY(loc.getY() - 1.24);
									loc.setYaw(0);
									break;
								case "west":
									loc.setX(loc.getX()-0.29);
									loc.setZ(loc.getZ()+0.5);
									loc.setY(loc.getY() - 1.24);
									loc.setYaw(90);
									break;
							}
							
							camerafunctions.createCamera(loc, player);
							
							// Cancelling keeps the skull from being placed as a block, and the
							// return skips the control and computer stages.
							event.setCancelled(true);
							return;
							
						}	
					}
				}				
			}
		}
		if(act.equals(Action.RIGHT_CLICK_BLOCK) || act.equals(Action.RIGHT_CLICK_AIR) || act.equals(Action.LEFT_CLICK_AIR) || act.equals(Action.LEFT_CLICK_BLOCK)) {
			
			if(event.getItem() != null && !event.getItem().getType().equals(Material.AIR)) {
		
			if(playerfunctions.existPlayer(player)) {
				
				// While viewing, every interaction with a held item is cancelled, so even
				// non-control items are not used normally.
				event.setCancelled(true);
				if(event.getItem().getType().equals(Material.SKULL_ITEM) || event.getItem().getType().equals(Material.ENDER_PEARL) || event.getItem().getType().equals(Material.EYE_OF_ENDER)) {
					
							PlayerRecord.playerRec rec	=	playerfunctions.getPlayer(player);
							ItemStack				item			=	event.getItem();
							Location				loc			=	rec.camera.camera.getLocation();
							switch(ChatColor.stripColor(item.getItemMeta().getDisplayName().toLowerCase())) {	
								case "move right":
									// A turn is allowed only if the new yaw stays within 36
									// degrees of the start yaw sl, which allows two 18-degree
									// steps each way. From a start of 90 the yaw can reach 54 to
									// 126, so 144 is refused. Yaws are compared without wrapping
									// at 360.
									float yaw = loc.getYaw() + 18;									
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
								// Finds the viewed camera in the group by numeric id and moves to
								// the next one, wrapping from the last back to the first; with ids
								// [3, 7, 9], viewing 9 moves to 3.
								case "right":
									if(rec.group != null) {
										if(rec.group.cameras.size() > 1) {
											for(int i = 0; i < rec.group.cameras.size(); i++) {
												if(Integer.parseInt(rec.group.cameras.get(i).id) == Integer.parseInt(rec.camera.id)) {
													if(i != rec.group.cameras.size() - 1) {
														CameraRecord.cameraRec cam = rec.group.cameras.get(i + 1);
														camerafunctions.emediateViewCamera(cam.id, player);
														rec.camera = cam;
														// The break stops the scan here; otherwise the next
														// pass would match the camera just set and move on
														// again.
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
								// Mirrors the right step, scanning from the end and wrapping from
								// the first camera to the last.
								case "left":
									if(rec.group != null) {
										if(rec.group.cameras.size() > 1) {
											for(int i = rec.group.cameras.size()-1; i >= 0; i--) {
												if(Integer.parseInt(rec.group.cameras.get(i).id) == Integer.parseInt(rec.camera.id)) {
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
									// 60000000 ticks is about 833 hours at 20 ticks a second.
									// Amplifier 0 has ambient and particles off, and true forces
									// it over any existing night vision effect.
									PotionEffect nightvision = new PotionEffect(PotionEffectType.NIGHT_VISION, 60000000, 0, false, false);
									player.addPotionEffect(nightvision, true);
									// Slot 0 holds the toggle item, which is swapped to its other
									// state so the next click reverses it.
									player.getInventory().setItem(0, Items.NightVissionON() );
									break;
								case "night vision: on":
									player.removePotionEffect(PotionEffectType.NIGHT_VISION);
									player.getInventory().setItem(0, Items.NightVissionOff());
									break;				
							}						
				}
			}
			}
		}
		// Stage three also runs for viewers, because stage two cancels without returning.
		if(act.equals(Action.RIGHT_CLICK_BLOCK)) {
				if(event.getClickedBlock().getType().equals(Material.NETHER_BRICK_STAIRS)) {
					
					for(ComputerRecord.computerRec rec : ComputerRecord.computers) {
						if(event.getClickedBlock().getLocation().equals(rec.loc)) {
							
							// When a plugin named "Computer" is loaded, the menu is left to it and
							// this handler stops.
							if(Bukkit.getServer().getPluginManager().getPlugin("Computer") != null) {	
								return;
							}
							
							// Access requires the player's UUID string (the creator) or lowercased
							// name (added by addPlayer) in the spelers list.
							if(rec.spelers.contains(event.getPlayer().getUniqueId().toString()) || rec.spelers.contains(event.getPlayer().getName().toLowerCase())) {
							
								if(rec.cameraGroup != null) {
									if(rec.cameraGroup.cameras.size() > 0) {
										// PlayerInventoryClickEvent parses the title "Group ID:
										// <id>" to find the group again.
										Inventory inv = Bukkit.createInventory(null, 36, ChatColor.YELLOW + "Group ID: " + rec.cameraGroup.id);
									
										// The i != 36 check caps the listing at the 36 menu slots,
										// so later cameras are not shown.
										for(int i = 0; i < rec.cameraGroup.cameras.size() && i != 36; i++) {
											ItemStack is = new ItemStack(Material.SKULL_ITEM);
											ItemMeta meta = is.getItemMeta();
											CameraRecord.cameraRec crec = rec.cameraGroup.cameras.get(i);
											// The display name is "Camera: <id>" after a
											// two-character colour code; the click handler reads
											// the id from character 10 on.
											meta.setDisplayName(ChatColor.YELLOW + "Camera: " + crec.id);
									
											ArrayList<String> lore = new ArrayList<>();
											lore.add(ChatColor.DARK_GRAY + "Camera ID:");
											lore.add(ChatColor.DARK_GRAY + crec.id);
											meta.setLore(lore);
											is.setItemMeta(meta);
									
											inv.setItem(i, is);							
										}
										player.openInventory(inv);
									} else {
										player.sendMessage(ChatColor.RED + "This group hasn't got any Cameras added!");
									}
								} else {
									player.sendMessage(ChatColor.RED + "This computer hasn't got an group added!");
								}
								
								
							} else {
								player.sendMessage(ChatColor.RED + "You do not have the permission to enter this computer!");
							}
						}
					}
							
			return;
		}
		}
	
	}
	
}
