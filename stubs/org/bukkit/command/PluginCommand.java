// Stand-in for the Bukkit API of a Minecraft 1.12.2 server (see README): only what CCTV calls.
package org.bukkit.command;

/**
 * Runs its executor, the plug-in that declares it; when that returns false the sender gets the usage.
 */
public class PluginCommand extends Command {
	private final String usage;
	private final CommandExecutor executor;

	public PluginCommand(String usage, CommandExecutor executor) {
		this.usage = usage;
		this.executor = executor;
	}

	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		if(!executor.onCommand(sender, this, label, args)) sender.sendMessage(usage.replace("<command>", label));
		// Always true, where Bukkit returns what onCommand returned.
		return true;
	}
}
