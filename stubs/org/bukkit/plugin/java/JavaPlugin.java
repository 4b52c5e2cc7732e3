// Stand-in for the Bukkit API of a Minecraft 1.12.2 server (see README): only what CCTV calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin implements CommandExecutor {
	private String name;
	private final Map<String, PluginCommand> commands = new HashMap<>();

	public void onEnable() {}
	public void onDisable() {}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

	public String getName() { return name; }
	public File getDataFolder() { return new File("plugins", name); }
	public PluginCommand getCommand(String name) { return commands.get(name); }

	/** Takes the name and commands from plugin.yml; each command runs this plug-in's onCommand. */
	@SuppressWarnings("unchecked")
	public void describe(Map<String, Object> description) {
		name = (String) description.get("name");
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		// No usage key gives null here; Bukkit's default usage is "/" plus the name.
		if(declared != null) declared.forEach((command, keys) -> commands.put(command, new PluginCommand((String) keys.get("usage"), this)));
	}

	/**
	 * Matches loaded plug-ins by type; Bukkit asks the class's plug-in class loader.
	 */
	public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
		for(JavaPlugin plugin : Bukkit.getServer().getPluginManager().getPlugins()) {
			if(type.isInstance(plugin)) return type.cast(plugin);
		}
		throw new IllegalArgumentException(type.getName() + " is not loaded");
	}
}
