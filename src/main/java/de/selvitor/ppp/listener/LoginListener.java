package de.selvitor.ppp.listener;

import de.selvitor.ppp.FileManagers.IPFile;
import de.selvitor.ppp.FileManagers.language;
import de.selvitor.ppp.constructors.Ban;
import de.selvitor.ppp.constructors.PlayerPunishAccount;
import de.selvitor.ppp.utils.IPManager;
import de.selvitor.ppp.utils.Strings;

import net.md_5.bungee.api.event.LoginEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public class LoginListener implements Listener {

	@EventHandler
	public void login(LoginEvent e) {
		String uuid = e.getConnection().getUniqueId().toString();
		String ip = e.getConnection().getAddress().getHostString();
		
		IPManager.add(uuid, ip);
		IPFile.add(ip, uuid);
		
		PlayerPunishAccount ppa = new PlayerPunishAccount(e.getConnection().getUniqueId());
		if(ppa.isBanned()) {
			StringBuilder bans = new StringBuilder();
			for(Ban b : ppa.getActiveBans()) {
				bans.append("\n\n").append(Strings.banToInfoString(b, language.get("ban.baninfo")));
			}
			e.setCancelled(true);
			e.setCancelReason(language.get("ban.banscreen").replace("%BANS%", bans.toString()));
		}
	}
	
}
