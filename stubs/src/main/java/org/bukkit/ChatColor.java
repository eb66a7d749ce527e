// Stand-in for the Bukkit API: the chat format codes the plug-in uses.
package org.bukkit;

public enum ChatColor {
    DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'),
    MAGIC('k'), BOLD('l'), RESET('r');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
