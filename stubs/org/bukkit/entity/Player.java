// Stand-in for Bukkit's Player: an op holds every permission.
package org.bukkit.entity;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player implements CommandSender {

	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private boolean op;

	public Player(String name) { this.name = name; }
	public String getName() { return name; }
	public void setOp(boolean op) { this.op = op; }
	public boolean hasPermission(String permission) { return op; }
	/**
	 * Prints to standard output with colours stripped, whereas Bukkit sends the message to the
	 * client.
	 */
	public void sendMessage(String message) { System.out.println("[" + name + "] " + ChatColor.stripColor(message)); }
	public PlayerInventory getInventory() { return inventory; }
	public ItemStack getItemInHand() { return inventory.getItemInHand(); }
}
