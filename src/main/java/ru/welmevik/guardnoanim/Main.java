/*
 * Hides the block-breaking animation in WorldGuard regions where a player cannot build, by giving
 * that player a very long, strong Mining Fatigue effect. Damaging a block applies or clears the
 * effect depending on WorldGuard's build check, and a repeating task clears it again once the
 * player looks at a buildable block or air. Optional click-in-air and movement handlers apply the
 * effect too, depending on config flags. Players with nobreakanim.bypass are never given or
 * cleared of the effect by the damage handler or the timer.
 */
package ru.welmevik.guardnoanim;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin  implements Listener  {
	
	public final static Logger _log = Logger.getLogger("Minecraft");
	Logger log = Logger.getLogger("Minecraft");
	
	
	//Получаем WorldGuard
		private WorldGuardPlugin getWorldGuard() {
		    Plugin plugin = getServer().getPluginManager().getPlugin("WorldGuard");
		 
		    //WorldGuard может не загрузиться по каким-то причинам
		    if (plugin == null || !(plugin instanceof WorldGuardPlugin)) {
		        return null; // Выходим из метода
		    }
		 
		    return (WorldGuardPlugin) plugin;
		}
	
	//Событие включения
	public void onEnable(){
		log.info("[GuardNoAnim] Enabled. Enjoy!");
		this.getServer().getPluginManager().registerEvents(this, this);
	
	FileConfiguration conf = YamlConfiguration.loadConfiguration(new File(this.getDataFolder(), "config.yml"));
	timer();
	// Defaults are written only when the file has no Debug key, so existing settings are kept.
	if (conf.getString("Debug")==null) {
		
		this.getConfig().set("Debug",false);
		this.getConfig().set("Movefix",false);
		this.getConfig().set("Mousefix",true);
		this.saveConfig();
		}
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
	    Player p  = event.getPlayer();
        Block block = event.getClickedBlock();
        // Each handler reads config.yml from disk on every event, so edits to the file apply
        // without a reload.
        FileConfiguration conf = YamlConfiguration.loadConfiguration(new File(this.getDataFolder(), "config.yml"));
       
	    
	    	if(conf.getBoolean("Debug"))log.info("[Interact] Player: "+p+"");
	    	// A null clicked block means the click hit air.
	    	if (block == null) {
	    		if(conf.getBoolean("Mousefix")){
	    			// Amplifier 4 is Mining Fatigue level V, and the forced add replaces any
	    			// weaker or shorter effect already active.
	    			PotionEffect weak = PotionEffectType.SLOW_DIGGING.createEffect(999999999, 4);
	    			p.addPotionEffect(weak, true);
	    		}
	    		}
	    	
	}
	
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event) {
	    Player p  = event.getPlayer();
	    FileConfiguration conf = YamlConfiguration.loadConfiguration(new File(this.getDataFolder(), "config.yml"));
	    if(conf.getBoolean("Debug"))log.info("[Move] Player: "+p+"");
		// Every move event reapplies the long effect while Movefix is on.
		if(conf.getBoolean("Movefix")){PotionEffect weak = PotionEffectType.SLOW_DIGGING.createEffect(999999999, 4);
	    p.addPotionEffect(weak, true);}
	}
		

	@Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	if (command.getName().equalsIgnoreCase("nobreakanim")){
	    sender.sendMessage("NoBreakAnim 0.2 plugin by Plugin Author");
	    return true;
	}
	if (command.getName().equalsIgnoreCase("nobreakanimreload")){
		sender.sendMessage("[NoBreakAnim] Configuration reload");
	   reloadConfig();
	    return true;
	}
	// Returning false for other commands makes Bukkit print the command's usage.
	return false;
	}
	
	
	//Произошло разрушение блока
	    @EventHandler
	    public void onBlockDamage(BlockDamageEvent event) {
		    Player p  = event.getPlayer();
	        Block block = event.getBlock();
	        FileConfiguration conf = YamlConfiguration.loadConfiguration(new File(this.getDataFolder(), "config.yml"));
	        
	        if(conf.getBoolean("Debug"))log.info("[DamageBlock] Player: "+p+"");
	        
	         if (this.getWorldGuard().canBuild(p, block) || (p.hasPermission("nobreakanim.bypass"))) 
	         {
	         	 if (!p.hasPermission("nobreakanim.bypass"))
	         	 {
	         		PotionEffect noweak = PotionEffectType.SLOW_DIGGING.createEffect(1, 0);
	         		p.addPotionEffect(noweak, true);
	         	 }
	         }else {
	         	 if (!p.hasPermission("nobreakanim.bypass"))
	         	 {
	         		PotionEffect weak = PotionEffectType.SLOW_DIGGING.createEffect(999999999, 4);
	         		p.addPotionEffect(weak, true);
	         	 }
	         }   
	    }
	    
	    
	  //Каждые 5 тиков снимаем замедление с игроков, смотрящих на блок, где можно строить, или в воздух
	  public void timer(){
	  	// Starts after 5 ticks and repeats every 5 ticks, which is four times a second at 20 ticks
	  	// per second.
	  	getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
	         public void run() {
	         	for(Player player : Bukkit.getServer().getOnlinePlayers()){
	         		// A null transparent set means only air is seen through, up to 5 blocks away.
	         		Block block = player.getTargetBlock((java.util.HashSet<Byte>) null, 5);
	         		// Type id 0 is air, so looking at nothing also clears the effect.
	         		if (getWorldGuard().canBuild(player, block) || (block.getTypeId() == 0))
	         		{
	         			if (!player.hasPermission("nobreakanim.bypass"))
		         	 		{
		         			PotionEffect noweak = PotionEffectType.SLOW_DIGGING.createEffect(1, 0);
		         			player.addPotionEffect(noweak, true);
		         		}
		         	}
	         		}
	            }
	         }, 5L, 5L);
	  }
}
