package de.selvitor.ppp.listener;

import de.selvitor.ppp.FileManagers.IPFile;
import de.selvitor.ppp.FileManagers.language;
import de.selvitor.ppp.constructors.PlayerPunishAccount;

import java.util.UUID;

import net.md_5.bungee.api.Favicon;
import net.md_5.bungee.api.ServerPing;
import net.md_5.bungee.api.event.ProxyPingEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public class ProxyPingListener implements Listener {

	@EventHandler
	public void ping(ProxyPingEvent e) {
		String uuid = IPFile.get(e.getConnection().getAddress());
		if(!uuid.equals("0.0.0.0") && new PlayerPunishAccount(UUID.fromString(uuid)).isBanned()) {
			ServerPing ping = e.getResponse();
			ping.setDescription(language.get("motd.banned.message"));
			// Only banned accounts get a changed response; every other ping passes through
			// untouched.
			ping.setFavicon(Favicon.create(language.get("motd.banned.image")));
			e.setResponse(ping);
		}
	}
	
}
