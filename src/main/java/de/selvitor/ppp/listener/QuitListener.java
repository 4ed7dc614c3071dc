/*
 * Listens for BungeeCord player disconnect events through an EventHandler method whose body is
 * empty.
 */
package de.selvitor.ppp.listener;

import net.md_5.bungee.api.event.PlayerDisconnectEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public class QuitListener implements Listener {

	@EventHandler
	public void quit(PlayerDisconnectEvent e) {
		
	}
	
}
