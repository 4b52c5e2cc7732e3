// Stand-in for the Bukkit API of a Minecraft 1.12.2 server (see README): only what CCTV calls.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * What the player sees is printed as "[name] ...", colour codes stripped.
 */
public class Player extends Entity implements CommandSender {
	private final String name;
	private final Inventory inventory = new Inventory(36, "Inventory");
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight, canPickupItems = true;
	private Inventory open;
	/** The block the player aims at, and the selected hotbar slot. */
	public Location target;
	public int slot;

	public Player(String name, Location location) {
		super(location);
		this.name = name;
	}

	public String getName() { return name; }

	/** As an offline-mode server makes it. */
	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }

	@Override
	public void sendMessage(String message) { System.out.println("[" + name + "] " + ChatColor.stripColor(message)); }

	public void sendTitle(String title, String subtitle) { sendMessage("title: " + title + (subtitle.isEmpty() ? "" : " / " + subtitle)); }

	public GameMode getGameMode() { return gameMode; }
	public void setGameMode(GameMode mode) { gameMode = mode; }
	public boolean getAllowFlight() { return allowFlight; }
	public void setAllowFlight(boolean flight) { allowFlight = flight; }
	public boolean getCanPickupItems() { return canPickupItems; }
	public void setCanPickupItems(boolean pickup) { canPickupItems = pickup; }

	public boolean addPotionEffect(PotionEffect effect, boolean force) {
		if(!force && effects.containsKey(effect.getType())) return false;
		effects.put(effect.getType(), effect);
		return true;
	}

	public void removePotionEffect(PotionEffectType type) { effects.remove(type); }
	public Collection<PotionEffect> getActivePotionEffects() { return effects.values(); }

	public Inventory getInventory() { return inventory; }
	/** The stand-in has no client to send the inventory to. */
	public void updateInventory() {}
	/** The inventory the player has open, or null. */
	public Inventory getOpenInventory() { return open; }

	public void openInventory(Inventory inventory) {
		open = inventory;
		sendMessage("opens " + inventory);
	}

	public void closeInventory() { open = null; }

	public void openWorkbench(Location location, boolean force) {
		if(force || location.getBlock().getType() == Material.WORKBENCH) openInventory(Bukkit.createInventory(null, 10, "Crafting"));
	}

	/**
	 * Ignores both arguments: gives the console's aimed-at block, else the player's own block,
	 * where Bukkit traces the line of sight.
	 */
	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
		return (target != null ? target : getLocation()).getBlock();
	}
}
