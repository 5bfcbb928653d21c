/*
 * Sends one stats report per start() call, posting the plugin version and online player count to a
 * statistics address ending in the plugin name, and throws IOException on any answer but 200.
 */
package welvara.plugindev.moneyprinter.utils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {

	private JavaPlugin plugin;

	public Metrics(JavaPlugin plugin) {
		this.plugin = plugin;
	}

	public void start() throws IOException {
		HttpURLConnection con = (HttpURLConnection) new URL("http://report.mcstats.org/plugin/" + plugin.getDescription().getName()).openConnection();
		con.setDoOutput(true);
		con.getOutputStream().write(("version=" + plugin.getDescription().getVersion() + "&players=" + plugin.getServer().getOnlinePlayers().size()).getBytes("UTF-8"));
		if (con.getResponseCode() != 200) {
			throw new IOException();
		}
	}
}
