/*
 * Holds the plug-in's data folder, the three YAML files in it, and one shared in-memory
 * configuration per file, which save fills and writes.
 */
package me.cctv.library;

import java.io.File;

import me.cctv.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Strings {
    /**
     * Resolved once, when the class is first used, from the running plug-in instance.
     */
    public static File cctv = JavaPlugin.getPlugin(Main.class).getDataFolder();
    public static File cameras = new File(cctv, "cameras.yml");
    public static FileConfiguration camerasConfig = new YamlConfiguration();
    public static File cameragroups = new File(cctv, "cameragroups.yml");
    public static FileConfiguration cameraGroupsConfig = new YamlConfiguration();
    public static File computers = new File(cctv, "computers.yml");
    public static FileConfiguration computersConfig = new YamlConfiguration();
}
