/*
 * Stand-in for a player's connection to the BungeeCord proxy: the ProxiedPlayer once it is online and
 * the PendingConnection of its login or ping. It answers the members the plug-in calls; the rest throw.
 */
package net.md_5.bungee;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.Collection;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.connection.PendingConnection;
import net.md_5.bungee.api.connection.ProxiedPlayer;

class StandInPlayer implements InvocationHandler {

	private final String name;
	private final UUID uuid;
	private final InetSocketAddress address;
	private final Collection<String> permissions;
	final ProxiedPlayer player = (ProxiedPlayer) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ProxiedPlayer.class}, this);
	final PendingConnection connection = (PendingConnection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PendingConnection.class}, this);

	StandInPlayer(String name, UUID uuid, InetSocketAddress address, Collection<String> permissions) {
		this.name = name;
		this.uuid = uuid;
		this.address = address;
		this.permissions = permissions;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		switch(method.getName()) {
			case "getName":
			case "toString":
				return name;
			case "getUniqueId":
				return uuid;
			case "getAddress":
			case "getSocketAddress":
				return address;
			case "hasPermission":
				return permissions.contains(args[0]);
			case "sendMessage":
				System.out.println("[" + name + "] " + ChatColor.stripColor((String) args[0]));
				return null;
			case "disconnect":
				System.out.println(name + " was disconnected: " + ChatColor.stripColor((String) args[0]));
				BungeeCord.getInstance().quit(player);
				return null;
			default:
				throw new UnsupportedOperationException(method.getName());
		}
	}
}
