/*
 * Stand-in for the BungeeCord proxy (net.md_5.bungee.BungeeCord), which no registry serves.
 * It loads plug-ins from plugins/*.jar through the API's own PluginManager and reads console lines
 * from standard input; players join, ping and type commands through those lines, not over the network.
 */
package net.md_5.bungee;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import mojang.ProfileServer;
import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyConfig;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.ReconnectHandler;
import net.md_5.bungee.api.ServerPing;
import net.md_5.bungee.api.Title;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.config.ConfigurationAdapter;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.LoginEvent;
import net.md_5.bungee.api.event.PlayerDisconnectEvent;
import net.md_5.bungee.api.event.ProxyPingEvent;
import net.md_5.bungee.api.plugin.Command;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginManager;
import net.md_5.bungee.api.scheduler.TaskScheduler;
import net.md_5.bungee.command.ConsoleCommandSender;

public class BungeeCord extends ProxyServer {

	private final File folder;
	private final Logger logger = Logger.getLogger("BungeeCord");
	private final Map<UUID, ProxiedPlayer> players = new ConcurrentHashMap<>();
	private final ProfileServer profiles = new ProfileServer();
	private final PluginManager pluginManager;

	public BungeeCord(File folder) throws IOException {
		this.folder = folder;
		ProxyServer.setInstance(this);
		pluginManager = new PluginManager(this);
	}

	public static BungeeCord getInstance() {
		return (BungeeCord) ProxyServer.getInstance();
	}

	public static void main(String[] args) throws IOException {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
		BungeeCord proxy = new BungeeCord(new File(System.getProperty("user.dir")));
		proxy.pluginManager.detectPlugins(proxy.getPluginsFolder());
		proxy.pluginManager.loadPlugins();
		proxy.pluginManager.enablePlugins();
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while((line = console.readLine()) != null && !line.trim().equals("end")) {
			try {
				proxy.console(line.trim());
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		for(Plugin plugin : proxy.pluginManager.getPlugins()) {
			plugin.onDisable();
		}
		System.exit(0);
	}

	public void console(String line) {
		String[] words = line.split(" +");
		if(words[0].equals("join") && words.length >= 3) {
			join(words[1], words[2], Arrays.copyOfRange(words, 3, words.length));
		}else if(words[0].equals("ping") && words.length == 2) {
			ping(words[1]);
		}else if(words[0].equals("as") && words.length >= 3) {
			if(getPlayer(words[1]) != null) {
				dispatch(getPlayer(words[1]), line.split(" +", 3)[2]);
			}else {
				System.out.println(words[1] + " is not online");
			}
		}else if(!line.isEmpty()) {
			dispatch(ConsoleCommandSender.getInstance(), line);
		}
	}

	public void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" +");
		for(Map.Entry<String, Command> command : pluginManager.getCommands()) {
			if(command.getKey().equalsIgnoreCase(words[0])) {
				command.getValue().execute(sender, Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		System.out.println("Command not found");
	}

	public ProxiedPlayer join(String name, String ip, String... permissions) {
		UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		profiles.add(name, uuid);
		StandInPlayer player = new StandInPlayer(name, uuid, new InetSocketAddress(ip, 25565), Arrays.asList(permissions));
		LoginEvent login = pluginManager.callEvent(new LoginEvent(player.connection, (result, error) -> {}));
		if(login.isCancelled()) {
			System.out.println(name + " was refused: " + ChatColor.stripColor(login.getReason().toLegacyText()));
			return null;
		}
		players.put(uuid, player.player);
		System.out.println(name + " joined");
		return player.player;
	}

	public ServerPing ping(String ip) {
		ServerPing ping = new ServerPing();
		ping.setDescription("Another Bungee server");
		StandInPlayer connection = new StandInPlayer(null, null, new InetSocketAddress(ip, 25565), Collections.emptyList());
		ping = pluginManager.callEvent(new ProxyPingEvent(connection.connection, ping, (result, error) -> {})).getResponse();
		System.out.println(ChatColor.stripColor(ping.getDescription()));
		System.out.println(ping.getFaviconObject() != null ? "(with icon)" : "(without icon)");
		return ping;
	}

	void quit(ProxiedPlayer player) {
		players.remove(player.getUniqueId());
		pluginManager.callEvent(new PlayerDisconnectEvent(player));
	}

	@Override
	public File getPluginsFolder() {
		return new File(folder, "plugins");
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public Logger getLogger() {
		return logger;
	}

	@Override
	public CommandSender getConsole() {
		return ConsoleCommandSender.getInstance();
	}

	@Override
	public ProxiedPlayer getPlayer(String name) {
		for(ProxiedPlayer player : players.values()) {
			if(player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	@Override
	public ProxiedPlayer getPlayer(UUID uuid) {
		return players.get(uuid);
	}

	@Override
	public Collection<ProxiedPlayer> getPlayers() {
		return Collections.unmodifiableCollection(players.values());
	}

	@Override public String getName() { throw new UnsupportedOperationException(); }
	@Override public String getVersion() { throw new UnsupportedOperationException(); }
	@Override public int getOnlineCount() { throw new UnsupportedOperationException(); }
	@Override public String getTranslation(String name, Object... args) { throw new UnsupportedOperationException(); }
	@Override public Map<String, ServerInfo> getServers() { throw new UnsupportedOperationException(); }
	@Override public ServerInfo getServerInfo(String name) { throw new UnsupportedOperationException(); }
	@Override public ConfigurationAdapter getConfigurationAdapter() { throw new UnsupportedOperationException(); }
	@Override public void setConfigurationAdapter(ConfigurationAdapter adapter) { throw new UnsupportedOperationException(); }
	@Override public ReconnectHandler getReconnectHandler() { throw new UnsupportedOperationException(); }
	@Override public void setReconnectHandler(ReconnectHandler handler) { throw new UnsupportedOperationException(); }
	@Override public void stop() { throw new UnsupportedOperationException(); }
	@Override public void stop(String reason) { throw new UnsupportedOperationException(); }
	@Override public void registerChannel(String channel) { throw new UnsupportedOperationException(); }
	@Override public void unregisterChannel(String channel) { throw new UnsupportedOperationException(); }
	@Override public Collection<String> getChannels() { throw new UnsupportedOperationException(); }
	@Override public String getGameVersion() { throw new UnsupportedOperationException(); }
	@Override public int getProtocolVersion() { throw new UnsupportedOperationException(); }
	@Override public ServerInfo constructServerInfo(String name, InetSocketAddress address, String motd, boolean restricted) { throw new UnsupportedOperationException(); }
	@Override public ServerInfo constructServerInfo(String name, java.net.SocketAddress address, String motd, boolean restricted) { throw new UnsupportedOperationException(); }
	@Override public TaskScheduler getScheduler() { throw new UnsupportedOperationException(); }
	@Override public void broadcast(String message) { throw new UnsupportedOperationException(); }
	@Override public void broadcast(BaseComponent... message) { throw new UnsupportedOperationException(); }
	@Override public void broadcast(BaseComponent message) { throw new UnsupportedOperationException(); }
	@Override public Collection<String> getDisabledCommands() { throw new UnsupportedOperationException(); }
	@Override public ProxyConfig getConfig() { throw new UnsupportedOperationException(); }
	@Override public Collection<ProxiedPlayer> matchPlayer(String match) { throw new UnsupportedOperationException(); }
	@Override public Title createTitle() { throw new UnsupportedOperationException(); }
	@Override public Unsafe unsafe() { throw new UnsupportedOperationException(); }
}
