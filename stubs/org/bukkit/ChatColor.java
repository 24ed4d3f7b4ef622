// Stand-in of the Bukkit API, so that the plug-in builds and runs without a real server; not the real Bukkit.
package org.bukkit;

public enum ChatColor {
	/**
	 * Eight colours only; Bukkit has sixteen plus formats.
	 */
	DARK_AQUA('3'), DARK_RED('4'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), YELLOW('e'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	/** Turns altChar followed by a colour or format code (0-9, a-f, k-o, r) into the § form. */
	public static String translateAlternateColorCodes(char altChar, String text) {
		return text.replaceAll("(?i)" + java.util.regex.Pattern.quote(String.valueOf(altChar)) + "([0-9a-fk-or])", "\u00a7$1");
	}

	public static String stripColor(String text) {
		return text == null ? null : text.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
	}
}
