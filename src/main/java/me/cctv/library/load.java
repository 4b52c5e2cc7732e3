/*
 * Reads saved cameras, camera groups and computers from their config files back into the static
 * record lists. loadAll runs the three loaders only when the cctv folder exists, and in a fixed
 * order. Groups resolve their camera IDs against CameraRecord.cameras and computers resolve their
 * group against CameraGroupRecord.CameraGroups, so each list must be filled before the next loader
 * reads it. Each loader walks entries numbered 0, 1, 2 and stops at the first missing index, so a
 * gap in the numbering hides every entry after it. An entry with a missing or unusable field is
 * skipped rather than failing the load.
 */
package me.cctv.library;

import java.io.File;

import me.cctv.records.CameraGroupRecord;
import me.cctv.records.CameraRecord;
import me.cctv.records.ComputerRecord;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;

public class load {
    /**
     * The files and configurations are taken from Strings when this class is first initialised and
     * are shared by all the loaders.
     */
    static File cctv = Strings.cctv;
    static File cameraFile = Strings.cameras;
    static FileConfiguration cameraConfig = Strings.camerasConfig;
    static File cameraGroupFile = Strings.cameragroups;
    static FileConfiguration cameraGroupConfig = Strings.cameraGroupsConfig;
    static File computerFile = Strings.computers;
    static FileConfiguration computerConfig = Strings.computersConfig;

    /**
     * Nothing is cleared first, so records already in the lists stay and the loaded ones are
     * appended.
     */
    public void loadAll() {
        if(cctv.exists()) {
            loadCameras();
            loadCameraGroups();
            loadComputers();
        }
    }
    public static void loadCameras() {
        if(cameraFile.exists()) {
            try {
                // Any exception while loading or reading ends this loader; entries already created
                // stay in place and the rest are not read.
                cameraConfig.load(cameraFile);
                int i = 0;
                while(cameraConfig.contains("camera." + i)) {
                    String id = "none";
                    if(cameraConfig.contains("camera." + i + ".id")) {
                        id = cameraConfig.getString("camera." + i + ".id");
                    }
                    World w = null;
                    if(cameraConfig.contains("camera." + i + ".world")) {
                        // A world name the server does not know leaves w null, which skips the
                        // entry below.
                        if(Bukkit.getWorld(cameraConfig.getString("camera." + i + ".world")) != null) {
                            w = Bukkit.getWorld(cameraConfig.getString("camera." + i + ".world"));
                        }
                    }
                    // 1e-11 marks a value missing from the config
                    double x = 1e-11;
                    if(cameraConfig.contains("camera." + i + ".x")) {
                        x = cameraConfig.getDouble("camera." + i + ".x");
                    }
                    double y = 1e-11;
                    if(cameraConfig.contains("camera." + i + ".y")) {
                        y = cameraConfig.getDouble("camera." + i + ".y");
                    }
                    double z = 1e-11;
                    if(cameraConfig.contains("camera." + i + ".z")) {
                        z = cameraConfig.getDouble("camera." + i + ".z");
                    }
                    double pitch = 1e-11;
                    if(cameraConfig.contains("camera." + i + ".pitch")) {
                        pitch = cameraConfig.getDouble("camera." + i + ".pitch");
                    }
                    double yaw = 1e-11;
                    if(cameraConfig.contains("camera." + i + ".yaw")) {
                        yaw = cameraConfig.getDouble("camera." + i + ".yaw");
                    }
                    // Logs every entry read, including ones about to be skipped.
                    Bukkit.getLogger().info(id + " " + (w != null ? w.getName() : "null") + " " + x + " " + y + " " + z + " " + pitch + " " + yaw);
                    // A field still equal to the marker counts as missing, so the camera is not
                    // created; a saved value of exactly 1e-11 is treated the same way.
                    if(!id.equals("none") && w != null && x != 1e-11 && y != 1e-11 && z != 1e-11 && pitch != 1e-11 && yaw != 1e-11) {
                        // Location takes yaw before pitch, and both are stored as float.
                        Location l = new Location(w, x, y, z, (float) yaw, (float) pitch);
                        camerafunctions.createCamera(id, l);
                    }
                    i++;
                }
            } catch(Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public static void loadCameraGroups() {
        if(cameraGroupFile.exists()) {
            try {
                cameraGroupConfig.load(cameraGroupFile);
                int i = 0;
                while(cameraGroupConfig.contains("cameragroup." + i)) {
                    // 0 stands for a missing ID, so an entry without one, or saved with ID 0, is
                    // skipped.
                    int id = 0;
                    if(cameraGroupConfig.contains("cameragroup." + i + ".id")) {
                        id = cameraGroupConfig.getInt("cameragroup." + i + ".id");
                    }
                    if(id != 0) {
                        CameraGroupRecord.groupRec group = new CameraGroupRecord.groupRec();
                        CameraGroupRecord.CameraGroups.add(group);
                        group.id = id;
                        int j=0;
                        // Camera IDs are matched by exact text, unlike the numeric comparisons in
                        // computerfunctions. An ID with no loaded camera is dropped, and every
                        // camera sharing the ID is added.
                        while(cameraGroupConfig.contains("cameragroup." + i + ".cameras." + j)) {
                            String cameraID = cameraGroupConfig.getString("cameragroup." + i + ".cameras." + j);
                            for(CameraRecord.cameraRec rec : CameraRecord.cameras) {
                                if(rec.id.equals(cameraID)) {
                                    group.cameras.add(rec);
                                }
                            }
                            j++;
                        }
                    }
                    i++;
                }
            } catch(Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public static void loadComputers() {
        if(computerFile.exists()) {
            try {
                computerConfig.load(computerFile);
                int i = 0;
                while(computerConfig.contains("computer." + i)) {
                    int id = 0;
                    if(computerConfig.contains("computer." + i + ".id")) {
                        id = computerConfig.getInt("computer." + i + ".id");
                    }
                    World w = null;
                    if(computerConfig.contains("computer." + i + ".world")) {
                        if(Bukkit.getWorld(computerConfig.getString("computer." + i + ".world")) != null) {
                            w = Bukkit.getWorld(computerConfig.getString("computer." + i + ".world"));
                        }
                    }
                    // Coordinates are read as whole numbers, matching the block locations
                    // computers are stored at; 1000000000 marks a missing value the way 1e-11 does
                    // for cameras.
                    int x = 1000000000;
                    if(computerConfig.contains("computer." + i + ".x")) {
                        x = computerConfig.getInt("computer." + i + ".x");
                    }
                    int y = 1000000000;
                    if(computerConfig.contains("computer." + i + ".y")) {
                        y = computerConfig.getInt("computer." + i + ".y");
                    }
                    int z = 1000000000;
                    if(computerConfig.contains("computer." + i + ".z")) {
                        z = computerConfig.getInt("computer." + i + ".z");
                    }
                    // The ID, world and all three coordinates must be present, or the entry is
                    // left out.
                    if(id != 0 && w != null && x != 1000000000 && y != 1000000000 && z != 1000000000) {
                        Location loc = new Location(w, x, y, z);
                        if (w.getBlockAt(loc).getType() != null) {
                            // The block must still be Nether Brick Stairs, so a computer whose
                            // block is no longer stairs is dropped.
                            if(w.getBlockAt(loc).getType().equals(Material.NETHER_BRICK_STAIRS)) {
                                ComputerRecord.computerRec rec = new ComputerRecord.computerRec();
                                ComputerRecord.computers.add(rec);
                                rec.id = id;
                                rec.loc = loc;
                                if(computerConfig.contains("computer." + i + ".cameraGroup")) {
                                    // The first group with the saved ID is linked; if none was
                                    // loaded, no group is set here.
                                    for(CameraGroupRecord.groupRec GR : CameraGroupRecord.CameraGroups) {
                                        if(GR.id == computerConfig.getInt("computer." + i + ".cameraGroup")) {
                                            rec.cameraGroup = GR;
                                            break;
                                        }
                                    }
                                }
                                if(computerConfig.contains("computer." + i + ".players")) {
                                    int p = 0;
                                    while(computerConfig.contains("computer." + i + ".players." + p)) {
                                        // Entries are added as stored, whether UUID strings from
                                        // createComputer or lowercased names from addPlayer.
                                        rec.spelers.add(computerConfig.getString("computer." + i + ".players." + p));
                                        p++;
                                    }
                                }
                            }
                        }
                    }
                    i++;
                }
            } catch(Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
