/*
 * Creates cameras as invisible, gravity-free armor stands wearing a player head, registers them in
 * CameraRecord.cameras, and moves players into and out of a camera's view. viewCamera stores the
 * viewer's group and prior location in a player record before teleporting, and unviewPlayer uses
 * that location to send the player back and drops the record. Cameras are found by a linear scan
 * on their string id.
 */
package me.cctv.library;

import me.cctv.records.CameraGroupRecord;
import me.cctv.records.CameraRecord;
import me.cctv.records.PlayerRecord;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class camerafunctions {
    public static void createCamera(Location location, Player player) {
        // The id is drawn before the record is added: the draw parses every camera's id.
        String id = String.valueOf(computerfunctions.getRandomNumber(9999, "camera"));
        createCamera(id, location);
        player.sendMessage(ChatColor.GREEN + "Camera has been created!");
        player.sendMessage(ChatColor.YELLOW + "ID: " + id);
    }

    /**
     * The custom name keeps players from editing the armor stand (ArmorStandEditEvent).
     */
    public static void createCamera(String id, Location location) {
        ArmorStand stand = location.getWorld().spawn(location, ArmorStand.class);
        stand.setVisible(false);
        stand.setGravity(false);
        stand.setCustomName("Camera " + id);
        stand.setHelmet(new ItemStack(Material.SKULL_ITEM, 1, (short) 3));
        CameraRecord.cameraRec camera = new CameraRecord.cameraRec();
        camera.id = id;
        camera.camera = stand;
        // sl is the location passed in, and save writes its coordinates rather than the stand's,
        // so a camera turned while viewed is saved with its starting yaw.
        camera.sl = location;
        CameraRecord.cameras.add(camera);
    }

    /**
     * An unknown id does nothing: no record is made and the player stays put.
     */
    public static void viewCamera(String id, Player player, CameraGroupRecord.groupRec group) {
        for(CameraRecord.cameraRec rec : CameraRecord.cameras) {
            if(rec.id.equals(id)) {
                // Read before any teleport, so unviewPlayer can later return the player here.
                Location loc = player.getLocation();
                // createPlayer takes the camera record; getPlayer then gives that record back so
                // the group and return spot can be set on it.
                playerfunctions.createPlayer(player, rec);
                PlayerRecord.playerRec prec = playerfunctions.getPlayer(player);
                prec.group = group;
                prec.loc = loc;
                emediateViewCamera(id, player);
                return;
            }
        }
    }

    /**
     * Teleports to the stand's current location, so the view follows its turns; the player record
     * is left as it is.
     */
    public static void emediateViewCamera(String id, Player player) {
        for(CameraRecord.cameraRec rec : CameraRecord.cameras) {
            if(rec.id.equals(id)) {
                player.teleport(rec.camera.getLocation());
                return;
            }
        }
    }

    /**
     * Does nothing for a player who is not watching a camera.
     */
    public static void unviewPlayer(Player player) {
        PlayerRecord.playerRec rec = playerfunctions.getPlayer(player);
        if(rec != null) {
            player.teleport(rec.loc);
            // Dropped only after the teleport, which still needs the record's loc.
            playerfunctions.removePlayer(player);
        }
    }
}
