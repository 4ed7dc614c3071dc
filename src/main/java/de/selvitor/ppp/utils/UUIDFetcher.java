package de.selvitor.ppp.utils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class UUIDFetcher {

	public static UUID getUUID(String name) {
		JsonObject profile = fetch("/users/profiles/minecraft/" + URLEncoder.encode(name, StandardCharsets.UTF_8));
		if(profile == null) {
			return null;
		}
		// The API sends the id without dashes, and this puts them back in 8-4-4-4-12 groups, e.g.
		// "0b7e6a2c1111..." becomes "0b7e6a2c-1111-...".
		return UUID.fromString(profile.get("id").getAsString().replaceFirst("(.{8})(.{4})(.{4})(.{4})(.{12})", "$1-$2-$3-$4-$5"));
	}

	public static String getName(UUID uuid) {
		JsonObject profile = fetch("/user/profile/" + uuid.toString().replace("-", ""));
		if(profile == null) {
			// Callers always get a printable string: a failed lookup falls back to the dashed UUID
			// text.
			return uuid.toString();
		}
		return profile.get("name").getAsString();
	}

	private static JsonObject fetch(String path) {
		try {
			// The system property ppp.mojang.api replaces the base URL.
			HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("ppp.mojang.api", "https://api.mojang.com") + path).openConnection();
			// Any status other than 200 gives null, including 204 for an unknown account.
			if(connection.getResponseCode() != 200) {
				return null;
			}
			try(Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
				return JsonParser.parseReader(reader).getAsJsonObject();
			}
		} catch (IOException e) {
			Console.sendMessage(3, "Could not reach the Mojang API: " + e.getMessage());
			return null;
		}
	}
	
}
