/*
 * Player commands that manage computers, camera groups and the players allowed at each computer,
 * all kept in the static lists of ComputerRecord, CameraRecord and CameraGroupRecord. Commands
 * that act on a computer find it from the block the player is looking at. That block must be
 * Nether Brick Stairs, and the computer is the record in ComputerRecord.computers with an equal
 * Location. Camera, group and computer IDs typed by players are checked to be digits and then
 * compared as integers. New computers and groups get IDs from getRandomNumber, which checks them
 * against the matching list. Each outcome is reported to the player as a coloured chat message.
 */
package me.cctv.library;

import java.util.HashSet;
import java.util.Random;

import me.cctv.records.CameraGroupRecord;
import me.cctv.records.CameraRecord;
import me.cctv.records.ComputerRecord;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class computerfunctions {
    /**
     * Shared by every getRandomNumber call, including its recursive retries.
     */
    static Random random = new Random();

    /**
     * Adds a computer at a given location without a player or any messages; a location that
     * already has a computer is ignored.
     */
    public static void createComputer(String name, Location location) {
        for(ComputerRecord.computerRec rec : ComputerRecord.computers) {
            if(location.equals(rec.loc)) {
                return;
            }
        }
        ComputerRecord.computerRec computer = new ComputerRecord.computerRec();
        // The record joins the list before its ID is drawn, so getRandomNumber also compares
        // against this record's starting id value.
        ComputerRecord.computers.add(computer);
        computer.id = computerfunctions.getRandomNumber(9999, "computer");
        computer.loc = location;
    }
    /**
     * Player-facing version: it also checks the block type, records the creator and reports the
     * new ID.
     */
    public static void createComputer(Player player) {
        // A null transparent set makes only air see-through, so the target is the first non-air
        // block within 200 blocks. Its block location has whole-number coordinates, and stored
        // computer locations are compared against it.
        Location location = player.getTargetBlock((HashSet<Byte>) null, 200).getLocation();
        Block block = player.getTargetBlock((HashSet<Byte>) null, 200);
        if(block.getType().equals(Material.NETHER_BRICK_STAIRS)) {
            // Location equality, not the block type, decides whether the block is already a
            // computer.
            for(ComputerRecord.computerRec rec : ComputerRecord.computers) {
                if(location.equals(rec.loc)) {
                    player.sendMessage(ChatColor.RED + "This block already is a Computer!");
                    return;
                }
            }
            ComputerRecord.computerRec computer = new ComputerRecord.computerRec();
            ComputerRecord.computers.add(computer);
            computer.id = computerfunctions.getRandomNumber(9999, "computer");
            computer.loc = location;
            // The creator is stored as a UUID string. addPlayer and removePlayer store lowercased
            // names in the same list, and InteractEvent lets in either.
            computer.spelers.add(player.getUniqueId().toString());
            player.sendMessage(ChatColor.GREEN + "Computer has been created!");
            player.sendMessage(ChatColor.YELLOW + "ID: " + computer.id);
        } else {
            player.sendMessage(ChatColor.RED + "You should be looking at Nether Brick Stairs to create a Computer!");
        }
    }

    /**
     * Needs the player to be looking at the stairs; a stair block that is not a computer gets its
     * own message.
     */
    public static void deleteComputer(Player player) {
        Location location = player.getTargetBlock((HashSet<Byte>) null, 200).getLocation();
        Block block = player.getTargetBlock((HashSet<Byte>) null, 200);
        if(block.getType().equals(Material.NETHER_BRICK_STAIRS)) {
            // Index loop so the matching record can be removed by position; only the first match
            // is removed, and camera groups are left unchanged.
            for(int i=0; i<ComputerRecord.computers.size(); i++) {
                if(ComputerRecord.computers.get(i).loc.equals(location)) {
                    ComputerRecord.computers.remove(i);
                    player.sendMessage(ChatColor.GREEN + "Computer has been deleted!");
                    return;
                }
            }
            player.sendMessage(ChatColor.RED + "This computer does not exist!");
        } else {
            player.sendMessage(ChatColor.RED + "This block is not a Nether Brick Stairs");
        }
    }

    /**
     * Looks up the camera first and then the group, so a missing camera is reported even when the
     * group is also missing.
     */
    public static void addCameraToGroup(Player player, String id, String group) {
        if(id != null && group != null) {
            if(id.matches("[0-9]+") && group.matches("[0-9]+")) {
                for(CameraRecord.cameraRec rec : CameraRecord.cameras) {
                    // Camera IDs are stored as text, so both sides are parsed; typed "007" matches
                    // a camera with ID "7".
                    if(Integer.parseInt(rec.id) == Integer.parseInt(id)) {
                        for(CameraGroupRecord.groupRec gre : CameraGroupRecord.CameraGroups) {
                            if(gre.id == Integer.parseInt(group)) {
                                // Membership is by record reference, so the same camera record is
                                // not listed twice in one group.
                                if(gre.cameras.contains(rec)) {
                                    player.sendMessage(ChatColor.RED + "Camera has already been added to that group!");
                                    return;
                                }
                                gre.cameras.add(rec);
                                player.sendMessage(ChatColor.GREEN + "Camera has been added to the group!");
                                player.sendMessage(ChatColor.YELLOW + "CAM ID: " + rec.id);
                                player.sendMessage(ChatColor.YELLOW + "GROUP ID: " + gre.id);
                                return;
                            }
                        }
                        player.sendMessage(ChatColor.RED + "That group does not exist!");
                        return;
                    }
                }
                player.sendMessage(ChatColor.RED + "That Camera does not exist!");
            } else {
                player.sendMessage(ChatColor.RED + "Please only enter Number ID's!");
            }
        } else {
            player.sendMessage(ChatColor.RED + "There went something wrong with the command syntax!");
        }
    }

    /**
     * Uses the opposite lookup order to addCameraToGroup: the group is found first, then the
     * camera inside it by numeric ID. Only the group's list changes; the camera itself stays in
     * CameraRecord.cameras.
     */
    public static void deleteCameraFromGroup(Player player, String id, String group) {
        if(id != null && group != null) {
            if (id.matches("[0-9]+") && group.matches("[0-9]+")) {
                for (CameraGroupRecord.groupRec rec : CameraGroupRecord.CameraGroups) {
                    if (rec.id == Integer.parseInt(group)) {
                        for (int i = 0; i < rec.cameras.size(); i++) {
                            if (Integer.parseInt(rec.cameras.get(i).id) == Integer.parseInt(id)) {
                                rec.cameras.remove(i);
                                player.sendMessage(ChatColor.GREEN + "Camera has been deleted!");
                                return;
                            }
                        }
                        player.sendMessage(ChatColor.RED + "This group does not contain a camera with that ID!");
                        return;
                    }
                }
                player.sendMessage(ChatColor.RED + "This group does not exist!");
            } else {
                player.sendMessage(ChatColor.RED + "Please only enter Number ID's!");
            }
        } else {
            player.sendMessage(ChatColor.RED + "There went something wrong with the command syntax!");
        }
    }

    /**
     * Group text that is not digits gets the syntax message. Looking at any block other than the
     * stairs sends no message.
     */
    public static void addGroupToComputer(Player player, String group) {
        if(group != null && group.matches("[0-9]+")) {
            Block block = player.getTargetBlock((HashSet<Byte>) null, 200);
            if (block.getType().equals(Material.NETHER_BRICK_STAIRS)) {
                Location location = block.getLocation();
                // A computer holds at most one group. Assigning replaces any earlier group, and
                // the record keeps a reference, so later camera changes to that group show up at
                // this computer.
                for (ComputerRecord.computerRec komp : ComputerRecord.computers) {
                    if (location.equals(komp.loc)) {
                        for (CameraGroupRecord.groupRec wrec : CameraGroupRecord.CameraGroups) {
                            if (wrec.id == Integer.parseInt(group)) {
                                komp.cameraGroup = wrec;
                                player.sendMessage(ChatColor.GREEN + "Group has been set to this PC!");
                                player.sendMessage(ChatColor.YELLOW + "PC ID: " + komp.id);
                                player.sendMessage(ChatColor.YELLOW + "GROUP ID: " + wrec.id);
                                return;
                            }
                        }
                        player.sendMessage(ChatColor.RED + "This Group does not exist!");
                        return;
                    }
                }
                player.sendMessage(ChatColor.RED + "This block is not an Computer!");
            }
        } else {
            player.sendMessage(ChatColor.RED + "There went something wrong with the command syntax!");
        }
    }

    /**
     * Only unlinks the group from the computer; the group and its cameras stay in
     * CameraGroupRecord.CameraGroups. Looking at anything but the stairs sends no message.
     */
    public static void deleteGroupFromComputer(Player player) {
        Block block = player.getTargetBlock((HashSet<Byte>) null, 200);
        if(block.getType().equals(Material.NETHER_BRICK_STAIRS)) {
            Location location = block.getLocation();
            for(ComputerRecord.computerRec komp : ComputerRecord.computers) {
                if(location.equals(komp.loc)) {
                    if(komp.cameraGroup != null) {
                        komp.cameraGroup = null;
                        player.sendMessage(ChatColor.GREEN + "Group has been removed from that Computer!");
                    } else {
                        player.sendMessage(ChatColor.RED + "That block already had no Group assigned to it!");
                    }
                    return;
                }
            }
            player.sendMessage(ChatColor.RED + "That block is not an Computer");
        }
    }

    /**
     * Creates an empty group with a fresh random ID; no target block or computer is involved.
     */
    public static void CreateGroup(Player player) {
        CameraGroupRecord.groupRec group = new CameraGroupRecord.groupRec();
        CameraGroupRecord.CameraGroups.add(group);
        group.id = getRandomNumber(9999, "group");
        player.sendMessage(ChatColor.GREEN + "Group has been made!");
        player.sendMessage(ChatColor.YELLOW + "GROUP ID: " + group.id);
    }

    /**
     * The parameter holds the group ID as digits. Removing a group here does not touch computers
     * whose cameraGroup still refers to it.
     */
    public static void DeleteGroup(Player player, String name) {
        if(name != null) {
            if(name.matches("[0-9]+")) {
                for(int i=0; i<CameraGroupRecord.CameraGroups.size(); i++) {
                    if(CameraGroupRecord.CameraGroups.get(i).id == Integer.parseInt(name)) {
                        CameraGroupRecord.CameraGroups.remove(i);
                        player.sendMessage(ChatColor.GREEN + "Group has been deleted!");
                        return;
                    }
                }
                player.sendMessage(ChatColor.RED + "This Group does not exist!");
            } else {
                player.sendMessage(ChatColor.RED + "Please only enter an Number ID");
            }
        } else {
            player.sendMessage(ChatColor.RED + "There went something wrong with the command syntax!");
        }
    }

    public static void addPlayer(Player player, String name) {
        if(player.getTargetBlock((HashSet<Byte>) null, 200).getType().equals(Material.NETHER_BRICK_STAIRS)) {
            Location loc = player.getTargetBlock((HashSet<Byte>) null, 200).getLocation();
            for(ComputerRecord.computerRec rec : ComputerRecord.computers) {
                if(loc.equals(rec.loc)) {
                    // Names are lowercased on both add and check, so "ABC" and "abc" count as the
                    // same entry.
                    if(rec.spelers.contains(name.toLowerCase())){
                        player.sendMessage(ChatColor.RED + "Player has already been added!");
                        return;
                    }
                    rec.spelers.add(name.toLowerCase());
                    player.sendMessage(ChatColor.GREEN + "Player has been added!");
                    return;
                }
            }
            player.sendMessage(ChatColor.RED + "That block is not an Computer");
        }
    }
    /**
     * Looks up the computer the same way as addPlayer. On a match it removes equal lowercased
     * entries and sends a message for each one removed. The return ends the search at the first
     * matching computer.
     */
    public static void removePlayer(Player player, String name) {
        if(player.getTargetBlock((HashSet<Byte>) null, 200).getType().equals(Material.NETHER_BRICK_STAIRS)) {
            Location loc = player.getTargetBlock((HashSet<Byte>) null, 200).getLocation();
            for(ComputerRecord.computerRec rec : ComputerRecord.computers) {
                if(loc.equals(rec.loc)) {
                    if(rec.spelers.contains(name.toLowerCase())) {
                        for(int i=0; i<rec.spelers.size(); i++) {
                            if (rec.spelers.get(i).equals(name.toLowerCase())) {
                                rec.spelers.remove(i);
                                player.sendMessage(ChatColor.GREEN + "Player has been removed!");
                            }
                        }
                    } else {
                        player.sendMessage(ChatColor.RED + "Player does not exist on this list!");
                    }
                    return;
                }
            } player.sendMessage(ChatColor.RED + "That block is not an Computer");
        }
    }

    /**
     * Draws from 0 to maxNumber - 1 (0..9998 for 9999) and, for a known type, redraws until the
     * number matches no existing ID in that list. When the list already has at least maxNumber
     * entries, retries draw from a range ten times larger: with 9999 groups, a clash redraws from
     * 0..99989. Each recursive call checks the whole list again, so the number is unused when it
     * is returned. Any other type returns the first draw unchecked.
     */
    public static int getRandomNumber(int maxNumber, String type){
        int number = random.nextInt(maxNumber);
        switch(type.toLowerCase()) {
            case "group":
                // The size check only widens the range for retries; the first draw above always
                // used the original maxNumber.
                if(CameraGroupRecord.CameraGroups.size() >= maxNumber) {
                    maxNumber *= 10;
                }
                for(CameraGroupRecord.groupRec group : CameraGroupRecord.CameraGroups) {
                    if(group.id == number) {
                        number = getRandomNumber(maxNumber, type);
                    }
                }
                return number;
            case "camera":
                if(CameraRecord.cameras.size() >= maxNumber) {
                    maxNumber *= 10;
                }
                for(CameraRecord.cameraRec camera : CameraRecord.cameras) {
                    // Camera IDs are text here too and are parsed for the numeric comparison.
                    if(Integer.parseInt(camera.id) == number) {
                        number = getRandomNumber(maxNumber, type);
                    }
                }
                return number;
            case "computer":
                if(ComputerRecord.computers.size() >= maxNumber) {
                    maxNumber *= 10;
                }
                for(ComputerRecord.computerRec rec : ComputerRecord.computers) {
                    if(rec.id == number) {
                        number = getRandomNumber(maxNumber, type);
                    }
                }
                return number;
            default:
                return number;
        }
    }
}
