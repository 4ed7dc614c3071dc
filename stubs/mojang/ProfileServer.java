/*
 * Stand-in for Mojang's profile API (api.mojang.com), which can't be reached here: an HTTP server on a free
 * loopback port answering GET /users/profiles/minecraft/<name> and GET /user/profile/<uuid> with
 * {"id", "name"}, or 204 for an account it does not know. The stand-in proxy tells it each account that joins.
 */
package mojang;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ProfileServer {

	private final Map<UUID, String> accounts = new ConcurrentHashMap<>();

	public ProfileServer() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/users/profiles/minecraft/", exchange -> answer(exchange, byName(lastSegment(exchange))));
		server.createContext("/user/profile/", exchange -> answer(exchange, byId(lastSegment(exchange))));
		server.start();
		System.setProperty("ppp.mojang.api", "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort());
	}

	public void add(String name, UUID uuid) {
		accounts.put(uuid, name);
	}

	private static String lastSegment(HttpExchange exchange) {
		String path = exchange.getRequestURI().getPath();
		return path.substring(path.lastIndexOf('/') + 1);
	}

	private UUID byName(String name) {
		for(Map.Entry<UUID, String> account : accounts.entrySet()) {
			if(account.getValue().equalsIgnoreCase(name)) {
				return account.getKey();
			}
		}
		return null;
	}

	private UUID byId(String id) {
		if(!id.matches("[0-9a-fA-F]{32}")) {
			return null;
		}
		UUID uuid = UUID.fromString(id.replaceFirst("(.{8})(.{4})(.{4})(.{4})(.{12})", "$1-$2-$3-$4-$5"));
		return accounts.containsKey(uuid) ? uuid : null;
	}

	private void answer(HttpExchange exchange, UUID uuid) throws IOException {
		if(uuid == null) {
			exchange.sendResponseHeaders(204, -1);
		}else {
			byte[] body = ("{\"id\":\"" + uuid.toString().replace("-", "") + "\",\"name\":\"" + accounts.get(uuid) + "\"}").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
		}
		exchange.close();
	}
}
