/*
 * Maps client host strings to the value stored for them in the PPP/ips.yml file. prepare must run
 * before get or add, since both use the static file.
 */
package de.selvitor.ppp.FileManagers;

import java.net.InetSocketAddress;

import net.md_5.bungee.config.Configuration;

public class IPFile {

	public static managedFile file;
	
	public static void prepare() {
		file = new managedFile("PPP","ips","yml");
		file.createFile();
	}
	
	public static String get(InetSocketAddress adress) {
		Configuration cfg = file.getYamlConfiguration();
		if(cfg.contains(adress.getHostString())) {
			return cfg.getString(adress.getHostString());
		}else {
			return "0.0.0.0";
		}
	}
	
	public static void add(String hostadress,String uuid) {
		Configuration cfg = file.getYamlConfiguration();
		cfg.set(hostadress, uuid);
		file.save(cfg);
	}
	
}
