/*
 * Compares the first item of an RSS feed with the running plugin version. updateNeeded() fetches
 * and parses the feed, then caches the version, link and verdict. joinCheck() and the getters just
 * return that cache, so they give false or null before the first check.
 */
package welvara.plugindev.moneyprinter.utils;

import welvara.plugindev.moneyprinter.main.MoneyPrinter;

import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

public class UpdateChecker {

	private MoneyPrinter plugin;
	private String feed;
	private String version;
	private String link;
	private boolean needed;

	public UpdateChecker(MoneyPrinter plugin, String feed) {
		this.plugin = plugin;
		this.feed = feed;
	}

	// An unreadable feed means no update.
	public boolean updateNeeded() {
		needed = false;
		try {
			Element item = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new URL(feed).openStream()).getElementsByTagName("item").item(0);
			// Removes leading non-digits, so the title "v9.9" yields "9.9". Any difference from
			// the plugin version counts as needed, whether older or newer.
			version = item.getElementsByTagName("title").item(0).getTextContent().replaceFirst("^\\D*", "");
			link = item.getElementsByTagName("link").item(0).getTextContent();
			needed = !version.equals(plugin.getDescription().getVersion());
		} catch (Exception e) {
		}
		return needed;
	}

	public boolean joinCheck() {
		return needed;
	}

	public String getVersion() {
		return version;
	}

	public String getLink() {
		return link;
	}
}
