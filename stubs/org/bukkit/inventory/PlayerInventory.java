// Stand-in for Bukkit's PlayerInventory: slot 0 is the hand.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {

	private final ItemStack[] contents = new ItemStack[36];

	public ItemStack[] getContents() { return contents; }
	/**
	 * Fixed slot 0, unlike Bukkit's selected hotbar slot.
	 */
	public ItemStack getItemInHand() { return contents[0] == null ? new ItemStack(Material.AIR, 0) : contents[0]; }
	public void setItemInHand(ItemStack item) { contents[0] = item; }
}
