/*
 * Wraps one file at mainfolder/folder/name.format and offers create, delete, existence check and
 * YAML load and save. Each method rebuilds the path from the three public fields, so changing them
 * redirects every later call. load and save refuse a missing file, so createFile has to run first,
 * as IPFile and language do. Errors are printed only when main.Debug is set.
 */
package de.selvitor.ppp.FileManagers;

import de.selvitor.ppp.main;
import de.selvitor.ppp.utils.Console;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;

public class managedFile {
	
	/**
	 * Together with main.mainfolder these form the path. Nothing checks them for null or for
	 * separators.
	 */
	public String folder,name,format;

	public managedFile(String folder,String name,String format) {
		this.folder=folder;
		this.name=name;
		this.format=format;
	}
	
	/**
	 * Returns true only when createNewFile threw. An existing file and a successful creation both
	 * return false.
	 */
	public boolean createFile() {
		
			File file =  new File(main.mainfolder+"/"+folder+"/"+name+"."+format);
			
			if(!exists()) {
				// Parent folders must exist first, because createNewFile throws IOException when
				// the directory is missing.
				file.getParentFile().mkdirs();
				boolean fail = false;
				try {
					file.createNewFile();
				} catch (IOException e) {
					fail = true;
					if(main.Debug) {
						Console.sendMessage(3, "Error while Creating File: "+file.getPath());
						e.printStackTrace();
					}
				}
				
				if(!fail&&main.Debug) {
					Console.sendMessage(-1, "Created File: "+file.getPath());
				}
				
				return fail;
				
			}
			
			return false;
	}
	
	/**
	 * Returns true whenever the file existed before the call. The result of delete itself is not
	 * checked.
	 */
	public boolean deleteFile() {
		
		File file =  new File(main.mainfolder+"/"+folder+"/"+name+"."+format);
		
		if(exists()) {
			
			boolean fail = false;
			
			file.delete();
			
			if(!fail&&main.Debug) {
				Console.sendMessage(-1, "Deleted File: "+file.getPath());
			}
			return !fail;
		}else {
			if(main.Debug) {
				Console.sendMessage(3, "Tried to Delete File that not exists: "+file.getPath());
			}
		}
		return false;
	}
	
	public boolean exists() {
		File file =  new File(main.mainfolder+"/"+folder+"/"+name+"."+format);
		if(file.exists()) {
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * Returns null when the file is absent, so callers must check before using it.
	 */
	public File getFile() {
		File file =  new File(main.mainfolder+"/"+folder+"/"+name+"."+format);
		if(exists()) {
			return file;
		}else {
			if(main.Debug) {
				Console.sendMessage(3, "Tried to Get File that not exists: "+file.getPath());
			}
			return null;
		}
	}
	
	/**
	 * Returns null when the file is missing or loading throws. Callers such as language.get and
	 * IPFile.get use the result directly.
	 */
	public Configuration getYamlConfiguration() {
		File file =  new File(main.mainfolder+"/"+folder+"/"+name+"."+format);
		
		Configuration cfg = null;
		
		if(exists()) {
			
			try {
				cfg = ConfigurationProvider.getProvider(YamlConfiguration.class).load(file);
			}catch(IOException e) {
				if(main.Debug) {
					Console.sendMessage(3, "Error while Get Configuration File: "+file.getPath());
					e.printStackTrace();
				}
			}			
			
		}else {
			if(main.Debug) {
				Console.sendMessage(3, "Tried to Get Configuration that not exists: "+file.getPath());
			}
		}
		return cfg;
	}
	
	/**
	 * Writes cfg only to an already existing file and returns false otherwise. On success the
	 * whole file is replaced by cfg's content.
	 */
	public boolean save(Configuration cfg) {
		File file =  new File(main.mainfolder+"/"+folder+"/"+name+"."+format);
		if(exists()) {
			
			boolean fail = false;
			
			try {
				ConfigurationProvider.getProvider(YamlConfiguration.class).save(cfg,file);
			} catch (IOException e) {
				fail = true;
				if(main.Debug) {
					Console.sendMessage(3, "Error while Get Configuration File: "+file.getPath());
					e.printStackTrace();
				}
			}
			
			return !fail;
		}else {
			if(main.Debug) {
				Console.sendMessage(3, "Tried to Save Configuration that not exists: "+file.getPath());
			}
		}
		return false;
	}
	
	
	
}
