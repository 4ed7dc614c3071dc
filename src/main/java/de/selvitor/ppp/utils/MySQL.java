package de.selvitor.ppp.utils;

import de.selvitor.ppp.FileManagers.managedFile;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.md_5.bungee.config.Configuration;

public class MySQL {

	public static Connection con;

	public static void prepare() {
		LinkedHashMap<String,Object> defaults = new LinkedHashMap<String,Object>();
		defaults.put("host", "localhost");
		defaults.put("port", 3306);
		defaults.put("database", "ppp");
		defaults.put("username", "root");
		defaults.put("password", "");
		
		managedFile file = new managedFile("PPP","mysql","yml");
		file.createFile();
		
		Configuration cfg = file.getYamlConfiguration();
		
		for(Map.Entry<String,Object> entry : defaults.entrySet()) {
			if(!cfg.contains(entry.getKey())) {
				cfg.set(entry.getKey(), entry.getValue());
			}
		}
		
		file.save(cfg);
		
		try {
			con = DriverManager.getConnection("jdbc:mysql://" + cfg.getString("host") + ":" + cfg.getInt("port") + "/" + cfg.getString("database") + "?createDatabaseIfNotExist=true", cfg.getString("username"), cfg.getString("password"));
		} catch (SQLException e) {
			con = null;
			Console.sendMessage(3, "Could not connect to MySQL: " + e.getMessage());
			return;
		}
		
		update("CREATE TABLE IF NOT EXISTS `ppp_bans` (`ID` INT NOT NULL AUTO_INCREMENT, `UUID` VARCHAR(36), `End` BIGINT, `Reason` TEXT, `Operator` VARCHAR(36), `State` VARCHAR(64), `Proof` TEXT, `ProofOperator` VARCHAR(36), PRIMARY KEY (`ID`));");
		update("CREATE TABLE IF NOT EXISTS `ppp_reports` (`ID` INT NOT NULL AUTO_INCREMENT, `UUID` VARCHAR(36), `Reason` TEXT, `Operator` VARCHAR(36), `State` VARCHAR(64), `CheckOperator` VARCHAR(36), `Time` TIMESTAMP NOT NULL DEFAULT CURRENT_TIMESTAMP, PRIMARY KEY (`ID`));");
		update("CREATE TABLE IF NOT EXISTS `ppp_ips` (`UUID` VARCHAR(36), `IP` VARCHAR(45), UNIQUE (`UUID`, `IP`));");
		update("CREATE TABLE IF NOT EXISTS `ppp_accounts` (`UUID` VARCHAR(36) NOT NULL, `Banable` BOOLEAN NOT NULL DEFAULT TRUE, `Reportable` BOOLEAN NOT NULL DEFAULT TRUE, PRIMARY KEY (`UUID`));");
		Console.sendMessage(1, "Connected to MySQL!");
	}

	public static boolean isConnected() {
		return con != null;
	}

	public static ResultSet Query(String qry) {
		try {
			return con.createStatement().executeQuery(qry);
		} catch (SQLException e) {
			Console.sendMessage(3, "MySQL-Error: " + e.getMessage());
			return null;
		}
	}

	public static void update(String qry) {
		try {
			con.createStatement().executeUpdate(qry);
		} catch (SQLException e) {
			Console.sendMessage(3, "MySQL-Error: " + e.getMessage());
		}
	}
	
}
