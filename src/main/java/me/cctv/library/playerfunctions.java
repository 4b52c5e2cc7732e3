/*
 * Starts and ends a session that ties a player to a camera record, kept in PlayerRecord.players
 * and keyed by the UUID string. createPlayer saves the inventory contents and game mode, then puts
 * the player into adventure mode with flight and a hotbar of items. removePlayer puts the saved
 * inventory and game mode back and drops the record.
 */
package me.cctv.library;

import me.cctv.records.CameraRecord;
import me.cctv.records.PlayerRecord;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

public class playerfunctions {
    /**
     * Does not check for an existing record; callers can test existPlayer first.
     */
    public static void createPlayer(Player p, CameraRecord.cameraRec c) {
        PlayerRecord.playerRec player = new PlayerRecord.playerRec();
        PlayerRecord.players.add(player);
        player.uuid = p.getUniqueId().toString();
        // Read before clear() below so removePlayer can restore it.
        player.inv = p.getInventory().getContents();
        player.gm = p.getGameMode();
        player.camera = c;
        p.setGameMode(GameMode.ADVENTURE);
        p.setCanPickupItems(false);
        p.getInventory().clear();
        p.setAllowFlight(true);
        p.getInventory().setItem(0, Items.NightVissionOff());
        p.getInventory().setItem(3, Items.getHead("Arrow-Left-2"));
        p.getInventory().setItem(5, Items.getHead("Arrow-Right-2"));
        p.getInventory().setItem(7, Items.getHead("Arrow-Left"));
        p.getInventory().setItem(8, Items.getHead("Arrow-Right"));
    }

    /**
     * Returns the first record with this player's UUID, or null when the player has none.
     */
    public static PlayerRecord.playerRec getPlayer(Player p) {
        for(PlayerRecord.playerRec prec : PlayerRecord.players) {
            if(prec.uuid.equals(p.getUniqueId().toString())) {
                return prec;
            }
        }
        return null;
    }

    public static boolean existPlayer(Player p) {
        for(PlayerRecord.playerRec prec : PlayerRecord.players) {
            if(prec.uuid.equals(p.getUniqueId().toString())) {
                return true;
            }
        }
        return false;
    }

    public static void removePlayer(Player p) {
        for(int i=0; i<PlayerRecord.players.size(); i++) {
            PlayerRecord.playerRec rec = PlayerRecord.players.get(i);
            if(rec.uuid.equals(p.getUniqueId().toString())) {
                p.getInventory().clear();
                p.getInventory().setContents(rec.inv);
                p.updateInventory();
                p.removePotionEffect(PotionEffectType.NIGHT_VISION);
                p.setCanPickupItems(true);
                p.setGameMode(rec.gm);
                // Flight granted in createPlayer is turned off unless the restored mode allows
                // flying.
                if(!rec.gm.equals(GameMode.CREATIVE) && !rec.gm.equals(GameMode.SPECTATOR)) {
                    p.setAllowFlight(false);
                }
                PlayerRecord.players.remove(i);
            }
        }
    }
}
