/*
 * Runs the plugin end to end on the console-driven server. Each test writes an RSS feed with a
 * chosen version, pipes a semicolon-separated script into standard input, runs Server.main and
 * matches captured standard output against a pattern. The local web proxy is started once for the
 * class. It serves that feed to every HTTP request and prints each POST body, so update checks and
 * stats reports appear in the same output.
 */
package welvara.plugindev.moneyprinter;

import static org.junit.Assert.assertTrue;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.*;

import standin.WebProxy;

public class MoneyPrinterTest {

	private static File feed;

	@BeforeClass
	public static void startWeb() throws IOException {
		feed = File.createTempFile("feed", ".rss");
		// The proxy rereads the feed file on each request, so run() can rewrite it between tests.
		WebProxy.main(new String[] {"18123", feed.getPath()});
		// These standard properties send the plugin's plain HTTP calls through the proxy instead
		// of the network.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", "18123");
	}

	private static void run(String version, String script, String expected, String... args) throws Exception {
		Files.write(feed.toPath(), ("<rss><item><title>v" + version + "</title><link>http://get</link></item></rss>").getBytes());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setIn(new ByteArrayInputStream(script.replace(';', '\n').getBytes()));
		System.setOut(new PrintStream(out, true));
		Server.main(args);
		System.setOut(console);
		// Newlines become semicolons because . does not match a newline, which lets .* in a
		// pattern span several output lines.
		assertTrue(out.toString(), out.toString().replace('\n', ';').matches(".*" + expected + ".*"));
	}

	@Test
	public void createPrinterNeedsPermissionAndEnabledTierItem() throws Exception {
		run("1.0", "join a;give a 42;a /createprinter;op a;give a 133;a /createprinter;give a 42;a /createprinter;look a",
				"You do not have permission.*cannot be turned.*a: 1 IRON_BLOCK Money Printer \\[0, a, \\S{8,12}\\]");
	}

	@Test
	public void printerFillsAfterTierSecondsPastAPlainTierBlockAndLeftClickWithdraws() throws Exception {
		run("1.0", "join b;give b 42;join a;op a;give a 42;a /createprinter;tick 1199;look a;tick 1;look a;click a;look a",
				"\\[0, a, .*\\[10, a, .*withdrawn 10 Dollars.*\\[0, a, \\S+\\] balance 10.0");
	}

	@Test
	public void reloadAnswersAndStatsArePosted() throws Exception {
		run("1.0", "join a;op a;a /moneyprinter reload", "POST http://report.mcstats.org/plugin/MoneyPrinter version=1.0&players=0;"
				+ "\\[a\\] MoneyPrinter Config reloaded.;");
	}

	@Test
	public void newerVersionReachesPlayerAtJoinAndOnReload() throws Exception {
		run("9.9", "join a;op a;join a;tick 6;a /moneyprinter reload",
				"A new version is available: http://get;.*available: v.9.9;.*Get it from: http://get;");
	}

	@Test
	public void withoutVaultThePluginIsDisabled() throws Exception {
		run("1.0", "join a;op a;give a 42;a /createprinter;look a", "a: 64 IRON_BLOCK null null", "novault");
	}
}
