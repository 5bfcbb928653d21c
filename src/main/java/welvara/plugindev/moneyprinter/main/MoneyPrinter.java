/*
 * Plugin entry point: it loads the config, registers the listener and both commands, and takes the
 * economy from Vault, disabling itself if none is registered. For each enabled tier among tier1 to
 * tier6 it schedules a repeating CheckSchedule on the main thread. Each tier's moneyGenTimeSeconds
 * serves as both the delay and the period. The commands and the listener read the public fields
 * updateChecker and econ, which loadConfig and the Vault lookup set during enabling.
 */
package welvara.plugindev.moneyprinter.main;

import welvara.plugindev.moneyprinter.commands.CreatePrinterCommand;
import welvara.plugindev.moneyprinter.commands.ReloadCommand;
import welvara.plugindev.moneyprinter.listeners.ItemListener;
import welvara.plugindev.moneyprinter.utils.CheckSchedule;
import welvara.plugindev.moneyprinter.utils.Metrics;
import welvara.plugindev.moneyprinter.utils.UpdateChecker;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class MoneyPrinter extends JavaPlugin {
	public UpdateChecker updateChecker;
	/**
	 * Stays null when Vault has no economy provider, and in that case the plugin disables itself.
	 */
	public Economy econ = null;
	public Logger log = null;
	private BukkitScheduler scheduler;

	public void onEnable() {
		log = getLogger();
		scheduler = getServer().getScheduler();
		loadConfig();
		getServer().getPluginManager().registerEvents(new ItemListener(this),this);
		getCommand("createprinter").setExecutor(new CreatePrinterCommand(this));
		getCommand("moneyprinter").setExecutor(new ReloadCommand(this));

		RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
		// This check runs after the listener and commands are registered; without a provider the
		// method returns before logging the version or starting any tier task.
		if (rsp != null) {
			econ = rsp.getProvider();
		} else {
			log.info("Vault not found! Plugin disabled.");
			getServer().getPluginManager().disablePlugin(this);
			return;
		}

		PluginDescriptionFile pInfo = this.getDescription();
		log.info("Version " + pInfo.getVersion() + " Enabled!");

		if(this.getConfig().getBoolean("BackEnd.allowMetrics",true)){
			try {
				Metrics metrics = new Metrics(this);
				metrics.start();
			} catch (IOException e) {// Failed to submit the stats :-(
				log.info("Failed to send stats to mcstats.org");
			}
		}

		for(int x = 1; x < 7; x++){
			if(this.getConfig().getBoolean("Settings.printerTiers.tier" + x + ".enabled")){
				// Seconds become ticks at 20 per second, so 60 seconds gives a 1200-tick wait
				// before the first run and between runs.
				scheduler.scheduleSyncRepeatingTask(this, new CheckSchedule(this,"tier" + x),this.getConfig().getInt("Settings.printerTiers.tier"+x+".moneyGenTimeSeconds")*20, this.getConfig().getInt("Settings.printerTiers.tier"+x+".moneyGenTimeSeconds")*20);
			}
		}
	}
	public void onDisable() {
		scheduler.cancelTasks(this);
		PluginDescriptionFile pInfo = this.getDescription();
		log.info("Version " + pInfo.getVersion() + " Disabled!");
	}
	public void reloadTasks(){
		// Cancels every task owned by this plugin first, so a reload does not leave old tier tasks
		// running alongside the new ones.
		scheduler.cancelTasks(this);
		for(int x = 1; x < 7; x++){
			if(this.getConfig().getBoolean("Settings.printerTiers.tier" + x + ".enabled")){
				scheduler.scheduleSyncRepeatingTask(this, new CheckSchedule(this,"tier" + x),
															this.getConfig().getInt("Settings.printerTiers.tier"+x+".moneyGenTimeSeconds")*20,
															this.getConfig().getInt("Settings.printerTiers.tier"+x+".moneyGenTimeSeconds")*20);
			}
		}
	}
	public void loadConfig(){
		File file = new File(this.getDataFolder() + File.separator + "config.yml");
		// Writes the bundled default config only when none exists, so edited settings are kept.
		if(!file.exists()){
			this.saveDefaultConfig();
		}
		updateChecker = new UpdateChecker(this,"http://dev.bukkit.org/bukkit-plugins/moneyprinter/files.rss");
		if(this.getConfig().getBoolean("BackEnd.updateChecking",true)){
			// Runs at startup and logs a framed banner with the new version and where to get it.
			if(updateChecker.updateNeeded()){
				log.info("||||||||||||||||||||||||||||||||||||||||||||||||||");
				log.info("||");
				log.info("|| A new version is available: v." + updateChecker.getVersion());
				log.info("|| Get it from: " + updateChecker.getLink());
				log.info("||");
				log.info("||||||||||||||||||||||||||||||||||||||||||||||||||");
			}
		}
	}
}
