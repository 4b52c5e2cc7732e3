/*
 * Builds the items of the camera view: the night-vision toggle in its off and on forms, and the
 * four player-head controls, each given a yellow display name.
 */
package me.cctv.library;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Items {
    /**
     * Pressing it turns night vision on.
     */
    public static ItemStack NightVissionOff() {
        return named(new ItemStack(Material.ENDER_PEARL), "Night Vision: OFF");
    }

    public static ItemStack NightVissionON() {
        return named(new ItemStack(Material.EYE_OF_ENDER), "Night Vision: ON");
    }

    /**
     * A player head named for the control it is in InteractEvent.
     */
    public static ItemStack getHead(String name) {
        String control;
        // Any name other than the three listed, "Arrow-Right" for one, falls to default and gives
        // "Right".
        switch(name) {
            case "Arrow-Left-2":
                control = "Move Left";
                break;
            case "Arrow-Right-2":
                control = "Move Right";
                break;
            case "Arrow-Left":
                control = "Left";
                break;
            default:
                control = "Right";
        }
        // Data value 3 makes the skull a player head rather than a skeleton skull.
        return named(new ItemStack(Material.SKULL_ITEM, 1, (short) 3), control);
    }

    private static ItemStack named(ItemStack item, String name) {
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(ChatColor.YELLOW + name);
        item.setItemMeta(meta);
        return item;
    }
}
