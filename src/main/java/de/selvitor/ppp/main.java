/*
 * Entry point of the BungeeCord plugin. onEnable prepares MySQL and continues only when a
 * connection is reported. It then registers three listeners and fourteen commands, each under its
 * own name. After that it sets up the message file and the IP file. The static prefix, Debug and
 * mainfolder fields are shared process-wide: language.get inserts prefix, and every managedFile
 * builds its paths under mainfolder and logs only when Debug is true.
 */
package de.selvitor.ppp;

import de.selvitor.ppp.FileManagers.IPFile;
import de.selvitor.ppp.FileManagers.language;
import de.selvitor.ppp.commands.COMMAND_ban;
import de.selvitor.ppp.commands.COMMAND_baninfo;
import de.selvitor.ppp.commands.COMMAND_banlist;
import de.selvitor.ppp.commands.COMMAND_check;
import de.selvitor.ppp.commands.COMMAND_checkreport;
import de.selvitor.ppp.commands.COMMAND_disableban;
import de.selvitor.ppp.commands.COMMAND_kick;
import de.selvitor.ppp.commands.COMMAND_notbanable;
import de.selvitor.ppp.commands.COMMAND_notreportable;
import de.selvitor.ppp.commands.COMMAND_proofban;
import de.selvitor.ppp.commands.COMMAND_report;
import de.selvitor.ppp.commands.COMMAND_reportinfo;
import de.selvitor.ppp.commands.COMMAND_reportlist;
import de.selvitor.ppp.commands.COMMAND_unban;
import de.selvitor.ppp.listener.LoginListener;
import de.selvitor.ppp.listener.ProxyPingListener;
import de.selvitor.ppp.listener.QuitListener;
import de.selvitor.ppp.utils.Console;
import de.selvitor.ppp.utils.MySQL;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.plugin.Plugin;

public class main extends Plugin {
	
	
/**
 * Already uses section-sign codes, because language.get inserts it after '&' translation has run.
 */
public static String prefix = "§7[§bPPP§7] ";
/**
 * While false, managedFile hides its I/O errors and creation notices entirely.
 */
public static boolean Debug = false;
/**
 * Root for all managedFile paths: the plugins folder's absolute path with any "plugins/" substring
 * removed.
 */
public static String mainfolder = BungeeCord.getInstance().getPluginsFolder().getAbsolutePath().replace("plugins/","");

	@Override
	public void onEnable(){
		boolean fail = false;
	
		Console.sendMessage(1,"Loading Plugin...");
		
		// Must run before isConnected, which decides whether anything else below is set up.
		MySQL.prepare();
		
		// Without a connection no listener or command is registered. language and IPFile are not
		// prepared either, so their static file fields stay null.
		if(!MySQL.isConnected()) {
			fail = true;
		}else {
			BungeeCord.getInstance().getPluginManager().registerListener(this, new LoginListener());
			BungeeCord.getInstance().getPluginManager().registerListener(this, new ProxyPingListener());
			BungeeCord.getInstance().getPluginManager().registerListener(this, new QuitListener());
			
			// The string passed to each command constructor is the name that command is registered
			// under.
			BungeeCord.getInstance().getPluginManager().registerCommand(this,new COMMAND_ban("ban"));
			BungeeCord.getInstance().getPluginManager().registerCommand(this,new COMMAND_unban("unban"));
			BungeeCord.getInstance().getPluginManager().registerCommand(this,new COMMAND_proofban("proofban"));
			BungeeCord.getInstance().getPluginManager().registerCommand(this,new COMMAND_baninfo("baninfo"));
			BungeeCord.getInstance().getPluginManager().registerCommand(this,new COMMAND_banlist("banlist"));
			BungeeCord.getInstance().getPluginManager().registerCommand(this,new COMMAND_check("check"));
			BungeeCord.getInstance().getPluginManager().registerCommand(this,new COMMAND_checkreport("checkreport"));
			BungeeCord.getInstance().getPluginManager().registerCommand(this,new COMMAND_disableban("disableban"));
			BungeeCord.getInstance().getPluginManager().registerCommand(this,new COMMAND_kick("kick"));
			BungeeCord.getInstance().getPluginManager().registerCommand(this,new COMMAND_notbanable("notbanable"));
			BungeeCord.getInstance().getPluginManager().registerCommand(this,new COMMAND_notreportable("notreportable"));
			BungeeCord.getInstance().getPluginManager().registerCommand(this,new COMMAND_report("report"));
			BungeeCord.getInstance().getPluginManager().registerCommand(this,new COMMAND_reportinfo("reportinfo"));
			BungeeCord.getInstance().getPluginManager().registerCommand(this,new COMMAND_reportlist("reportlist"));
			
			
			// Runs after registration but still inside onEnable. Commands that call language.get
			// before this point would find its file unset.
			language.preapare();
			
			IPFile.prepare();
			
		}
		
		// Only the MySQL check can set fail. File preparation errors do not change this outcome.
		if(!fail) {
			Console.sendMessage(2,"System.currentTimeMillis(): " + System.currentTimeMillis() + "");
			Console.sendMessage(1,"§aInitialized Plugin!");
		}else {
			Console.sendMessage(2,"Could not Initialize Plugin!");
			Console.sendMessage(2,"Pleas check the Log!");
		}
	
	}
	
	@Override
	public void onDisable(){
		Console.sendMessage(1,"Unloading Plugin...");
		
		Console.sendMessage(1,"§aDisabled Plugin!");
	}
	
}
