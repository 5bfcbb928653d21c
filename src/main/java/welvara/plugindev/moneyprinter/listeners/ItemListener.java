package welvara.plugindev.moneyprinter.listeners;

import welvara.plugindev.moneyprinter.main.MoneyPrinter;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemListener implements Listener {

	private MoneyPrinter p;

	public ItemListener(MoneyPrinter plugin) {
		p = plugin;
	}

	@EventHandler
	public void onJoin(final PlayerJoinEvent e){
		if(e.getPlayer().hasPermission("moneyprinter.reload") && p.getConfig().getBoolean("BackEnd.updateChecking",true)){
			if(p.updateChecker.joinCheck()){
				// The message is sent 6 ticks after the join event rather than while the event is
				// handled.
				p.getServer().getScheduler().scheduleSyncDelayedTask(p, new Runnable() {
					@Override
					public void run() {
						e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&6MoneyPrinter: &aA new version is available:&b " + p.updateChecker.getLink()));
					}
				},6);
			}
		}
	}

	@EventHandler
	public void onLeftClick(PlayerInteractEvent e){
		Player player = e.getPlayer();
		if(!player.hasPermission("moneyprinter.useprinter")){
			return;
		}
		if(e.getAction() != Action.LEFT_CLICK_AIR && e.getAction() != Action.LEFT_CLICK_BLOCK){
			return;
		}
		if(!e.hasItem()){
			return;
		}

		boolean found = false;

		for(int x = 1; x < 7; x++){
			// Only the item ID is compared here; the tier's enabled flag is not consulted.
			if(player.getItemInHand().getTypeId() == p.getConfig().getInt("Settings.printerTiers.tier" + x + ".itemID")){
				found = true;
				break;
			}
		}
		if(!found){
			return;
		}

		ItemMeta im = player.getItemInHand().getItemMeta();
		if(!"Money Printer".equals(ChatColor.stripColor(im.getDisplayName()))){
			return;
		}
		List<String> lore = im.getLore();
		if(lore == null || lore.size() != 3){
			return;
		}
		int amount = Integer.parseInt(ChatColor.stripColor(lore.get(0)));
		if(amount < 1){
			return;
		}
		// Resetting to a gold 0 keeps the format CreatePrinterCommand wrote, so the next parse
		// still reads a number.
		lore.set(0, ChatColor.GOLD+"0");
		im.setLore(lore);
		player.getInventory().getItemInHand().setAmount(1);
		player.getInventory().getItemInHand().setItemMeta(im);
		p.econ.depositPlayer(player.getName(), amount);

		String msg = p.getConfig().getString("Messages.withdraw", "&3You have withdrawn {amount}.");
		// With an amount of 50 and a plural currency name of Dollars, {amount} becomes 50 Dollars.
		msg = msg.replace("{amount}", amount + " " + p.econ.currencyNamePlural());
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
	}
}
