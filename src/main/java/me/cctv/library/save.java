/*
 * Writes the in-memory records to the three YAML files kept in Strings. saveAll makes the data
 * folder, then saves cameras, groups and computers in turn; each method clears its top-level
 * section, writes one numbered entry per record by list index, and saves the file, printing any
 * exception instead of throwing it. Groups and computers refer to cameras and groups by id only,
 * so the ids written here are what link the files together.
 */
package me.cctv.library;

import me.cctv.records.CameraGroupRecord;
import me.cctv.records.CameraRecord;
import me.cctv.records.ComputerRecord;

import org.bukkit.configuration.file.FileConfiguration;

public class save {
    /**
     * Writes every record under the keys load reads. Each section is cleared first, so a deleted
     * record does not come back.
     */
    public void saveAll() {
        Strings.cctv.mkdirs();
        saveCameras();
        saveCameraGroups();
        saveComputers();
    }
    public static void saveCameras() {
        FileConfiguration cameraConfig = Strings.camerasConfig;
        try {
            // Clearing drops entries past the new count: with three cameras saved before and two
            // now, keys under camera.2 would otherwise stay in the file.
            cameraConfig.set("camera", null);
            // Keys are list indexes, 0 to size minus 1, not camera ids; the id is stored as a
            // field of each entry.
            for(int i = 0; i < CameraRecord.cameras.size(); i++) {
                CameraRecord.cameraRec rec = CameraRecord.cameras.get(i);
                cameraConfig.set("camera." + i + ".id", rec.id);
                // Only the world's name is stored; the exact double coordinates and float angles
                // follow, unlike computers, whose coordinates are cut to ints.
                cameraConfig.set("camera." + i + ".world", rec.sl.getWorld().getName());
                cameraConfig.set("camera." + i + ".x", rec.sl.getX());
                cameraConfig.set("camera." + i + ".y", rec.sl.getY());
                cameraConfig.set("camera." + i + ".z", rec.sl.getZ());
                cameraConfig.set("camera." + i + ".pitch", rec.sl.getPitch());
                cameraConfig.set("camera." + i + ".yaw", rec.sl.getYaw());
            }
            // A failure here is printed and saveAll still goes on to the groups and computers.
            cameraConfig.save(Strings.cameras);
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    public static void saveCameraGroups() {
        FileConfiguration cameraGroupConfig = Strings.cameraGroupsConfig;
        try {
            // Cleared like the cameras, so a group that had three cameras and now has two loses
            // its cameras.2 key.
            cameraGroupConfig.set("cameragroup", null);
            for(int i = 0; i < CameraGroupRecord.CameraGroups.size(); i++) {
                CameraGroupRecord.groupRec group = CameraGroupRecord.CameraGroups.get(i);
                cameraGroupConfig.set("cameragroup." + i + ".id", group.id);
                for(int j = 0; j < group.cameras.size(); j++) {
                    // Each camera is stored by id under its position in the group; an empty group
                    // gets its id and no cameras key at all.
                    cameraGroupConfig.set("cameragroup." + i + ".cameras." + j, group.cameras.get(j).id);
                }
            }
            cameraGroupConfig.save(Strings.cameragroups);
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    public static void saveComputers() {
        FileConfiguration computerConfig = Strings.computersConfig;
        try {
            computerConfig.set("computer", null);
            for(int i = 0; i < ComputerRecord.computers.size(); i++) {
                ComputerRecord.computerRec rec = ComputerRecord.computers.get(i);
                computerConfig.set("computer." + i + ".id", rec.id);
                computerConfig.set("computer." + i + ".world", rec.loc.getWorld().getName());
                // The int cast truncates toward zero: 5.7 gives 5 and -5.7 gives -5.
                computerConfig.set("computer." + i + ".x", (int) rec.loc.getX());
                computerConfig.set("computer." + i + ".y", (int) rec.loc.getY());
                computerConfig.set("computer." + i + ".z", (int) rec.loc.getZ());
                // A computer without a group gets no cameraGroup key.
                if(rec.cameraGroup != null) {
                    computerConfig.set("computer." + i + ".cameraGroup", rec.cameraGroup.id);
                }
                for(int p = 0; p < rec.spelers.size(); p++) {
                    // Entries keep their list order under indexes 0, 1 and so on.
                    computerConfig.set("computer." + i + ".players." + p, rec.spelers.get(p));
                }
            }
            computerConfig.save(Strings.computers);
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }
}
