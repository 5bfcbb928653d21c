/*
 * Turns the item a player holds into a money printer when they run createprinter. The held item's
 * type must match the itemID of an enabled tier among tier1 to tier6 in the config. The item is
 * then renamed and reduced to one. It gets a three-line lore: a gold balance starting at 0, the
 * creator's name, and a dark gray random ID built by genRandID from the chars pool.
 */
package welvara.plugindev.moneyprinter.commands;

import welvara.plugindev.moneyprinter.main.MoneyPrinter;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.meta.ItemMeta;

public class CreatePrinterCommand implements CommandExecutor, Listener {

	private MoneyPrinter p;
	/**
	 * Pool of 39 distinct symbols; genRandID uses each at most once and needs at most 12, so the
	 * pool cannot run out.
	 */
	private String[] chars = {"a", "2", "n", "4" , "j", "z", "7", "r" , "9", "$", "1", "t" , "c", "@", "f", "g" ,
							"#", "i", "5", "k" , "l", "x", "3", "o" , "p", "8", "s", "b" ,
							"u", "v", "%", "m" , "y", "6", "h", "w" , "0", "d", "!"};

	public CreatePrinterCommand(MoneyPrinter plugin) {
		p = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {

		if(cmd.getName().equalsIgnoreCase("createprinter")){
			if(!sender.hasPermission("moneyprinter.createprinter")){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', p.getConfig().getString("Messages.noPerms")));
				return true;
			}
			if(!(sender instanceof Player)){
				sender.sendMessage(ChatColor.RED + "Only players can create a MoneyPrinter");
				return true;
			}
			boolean found = false;

			// Checks tiers 1 to 6; a match needs both the item type and that tier's enabled flag.
			for(int x = 1; x < 7; x++){
				if(((Player) sender).getItemInHand().getType() == Material.getMaterial(p.getConfig().getInt("Settings.printerTiers.tier" + x + ".itemID"))
						&& p.getConfig().getBoolean("Settings.printerTiers.tier" + x + ".enabled")){
					found = true;
					break;
				}
			}
			if(!found){
				sender.sendMessage(ChatColor.RED + "This item cannot be turned into a MoneyPrinter");
				return true;
			}
			ItemMeta im = ((Player) sender).getItemInHand().getItemMeta();
			ArrayList<String> lore = new ArrayList<String>();
			lore.add(ChatColor.GOLD+"0");
			lore.add(sender.getName());
			lore.add(ChatColor.DARK_GRAY+genRandID());
			im.setLore(lore);
			im.setDisplayName(ChatColor.GOLD + "Money Printer");

			((Player) sender).getItemInHand().setItemMeta(im);
			((Player) sender).getItemInHand().setAmount(1);

			return true;
		}
		return true;
	}

	private String genRandID(){
		String id = "";
		int length = 10;
		Random gen = new Random();
		// Length is 10 shifted up or down by 0 to 2, so IDs run from 8 to 12 characters; a first
		// draw of 1 and then a 2 gives 10 - 2 = 8.
		if(gen.nextInt(2) == 0){
			length = length + gen.nextInt(3);
		}else{
			length = length - gen.nextInt(3);
		}

		String next;
		for(int x = 0; x < length; x++){
			next = chars[gen.nextInt(chars.length)];
			// Redraws until the symbol is not already in the ID, so each character appears once.
			while(id.contains(next)){
				next = chars[gen.nextInt(chars.length)];
			}
			id = id + next;
		}
		return id;
	}
}
