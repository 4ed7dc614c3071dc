package de.selvitor.ppp.utils;

import de.selvitor.ppp.main;

import net.md_5.bungee.BungeeCord;

public class Console {

	public static void sendMessage(int level, String message) {
		String color = "§7";
		if(level == -1) {
			color = "§8[Debug] ";
		}else if(level == 2) {
			color = "§e";
		}else if(level == 3) {
			color = "§c";
		}
		BungeeCord.getInstance().getConsole().sendMessage(main.prefix + color + message);
	}
	
}
