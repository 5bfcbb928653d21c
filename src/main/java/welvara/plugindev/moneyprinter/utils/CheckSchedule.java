package welvara.plugindev.moneyprinter.utils;

import welvara.plugindev.moneyprinter.main.MoneyPrinter;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

public class CheckSchedule extends Thread {

	private MoneyPrinter plugin;
	/**
	 * Selects the config section "Settings.printerTiers.<tier>" read for both the item ID and the
	 * amount added.
	 */
	private String tier;

	public CheckSchedule(MoneyPrinter plugin, String tier) {
		this.plugin = plugin;
		this.tier = tier;
	}

	@Override
	public void run() {
		doRun();
	}

	// Adds the tier's money to the stored amount on every printer item of this tier
	private void doRun() {
		for (Player player : plugin.getServer().getOnlinePlayers()) {
			PlayerInventory inv = player.getInventory();
			for (ItemStack item : inv.getContents()) {
				if (item == null)
					continue;
				// The numeric ID is read from config for each item and looked up through the
				// ID-based material lookup.
				if (item.getType() == Material.getMaterial(plugin.getConfig().getInt(
						"Settings.printerTiers." + tier + ".itemID"))) {
					ItemMeta meta = item.getItemMeta();
					if (!"Money Printer".equals(ChatColor.stripColor(meta.getDisplayName())))
						continue;
					List<String> lore = meta.getLore();
					if (lore == null || lore.size() != 3)
						continue;
					// Line 0 holds the stored amount; an item whose line 0 is not a whole number is skipped.
					int current;
					try {
						current = Integer.parseInt(ChatColor.stripColor(lore.get(0)));
					} catch (NumberFormatException e) {
						continue;
					}
					current += plugin.getConfig().getInt(
							"Settings.printerTiers." + tier + ".moneyPerTime");
					lore.set(0, ChatColor.GOLD + "" + current);
					meta.setLore(lore);
					// Writes the changed meta back onto the stack so the new lore appears on the
					// item.
					item.setItemMeta(meta);
				}
			}
		}
	}
}
