/*
 * Handles the moneyprinter reload command for senders with the reload permission. It rereads
 * config.yml, restarts the tier payout tasks, reports a newer version when update checking is on,
 * and confirms the reload.
 */
package welvara.plugindev.moneyprinter.commands;

import welvara.plugindev.moneyprinter.main.MoneyPrinter;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;

public class ReloadCommand implements CommandExecutor, Listener {

	private MoneyPrinter p;

	public ReloadCommand(MoneyPrinter plugin) {
		p = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("moneyprinter")) {
			// Without the permission or without arguments nothing is sent, and returning true
			// keeps Bukkit from printing a usage message.
			if (sender.hasPermission("moneyprinter.reload") && args.length > 0) {
				if (args[0].equalsIgnoreCase("reload")) {

					// Config is reloaded before the tasks so reloadTasks schedules from the new
					// tier settings.
					p.reloadConfig();
					p.reloadTasks();
					if (p.getConfig().getBoolean("BackEnd.updateChecking", true)) {
						if (p.updateChecker.updateNeeded()) {
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&3A new version is available: &cv." + p.updateChecker.getVersion()));
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&6Get it from: " + p.updateChecker.getLink()));
						}
					}
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&aMoneyPrinter Config reloaded."));
				}
			}
		}
		return true;
	}
}
