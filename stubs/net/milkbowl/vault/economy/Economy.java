// Stand-in for Vault's Economy: balances kept in memory.
package net.milkbowl.vault.economy;

import java.util.*;

public class Economy {

	private final Map<String, Double> balances = new HashMap<String, Double>();

	public void depositPlayer(String player, double amount) { balances.put(player, getBalance(player) + amount); }
	public double getBalance(String player) { return balances.getOrDefault(player, 0.0); }
	/**
	 * Always "Dollars" here, whereas Vault asks the economy plugin.
	 */
	public String currencyNamePlural() { return "Dollars"; }
}
