/*
 * Builds the flame dagger item from config. As a listener, it sets entities on fire when a player
 * hits them with the dagger, and it strips the dagger from player death drops unless DropOnDeath
 * is set. The item is recognized only by its lore line, not by material or name, so both the
 * damage check and the drop check depend on the lore text set in flameDagger.
 */
package com.ZallaDex.TrinityTools.Tools;

import com.ZallaDex.TrinityTools.Core;
import com.ZallaDex.TrinityTools.TTAPI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class FlameDagger implements Listener {

	/**
	 * Refreshed from config at the start of every death event, for any entity type.
	 */
	boolean dropOnDeath;
	
	@SuppressWarnings("deprecation")
	public static ItemStack flameDagger() {
		List<String> lore = new ArrayList<String>();
		// Material and display name come from config on each call, so every call needs
		// Core.instance with its config loaded.
		Material customMaterial = Material.getMaterial(Core.instance.getConfig().getString("Weapons.FlameDagger.Material"));
		ItemStack fd = new ItemStack(customMaterial);
		ItemMeta fdm = fd.getItemMeta();
		fdm.setDisplayName(ChatColor.translateAlternateColorCodes('&', Core.instance.getConfig().getString("Weapons.FlameDagger.DisplayName")));
		lore.add(ChatColor.translateAlternateColorCodes('&', "&7Chance to set your enemies on fire"));
		fdm.setLore(lore);
		fd.setItemMeta(fdm);
		lore.clear();
		return fd;
	}
	
	@EventHandler
	public void fireDamage(EntityDamageByEntityEvent event) {
		
		if (!(event.getDamager() instanceof Player)) {
			return;
		}
		
		// Only direct melee hits pass this check.
		if (!(event.getCause() == EntityDamageEvent.DamageCause.ENTITY_ATTACK)) {
			return;
		}
		
		Player player = (Player)event.getDamager(); // Get the attacking player
		
		if (!player.getItemInHand().hasItemMeta()) {
			return;
		}
		
		if (!player.getItemInHand().getItemMeta().hasLore()) {
			return;
		}
		
		// Any held item whose lore list, as text, contains the phrase counts as a dagger.
		if (!player.getItemInHand().getItemMeta().getLore().toString().contains(ChatColor.translateAlternateColorCodes('&', "&7Chance to set your enemies on fire"))) {
			return;
		}
		
		// For example, Chance 25 fires when the roll from 1 to 100 is 25 or less, which is 25 of
		// 100 outcomes. Chance 0 never fires and 100 always does.
		int chance = TTAPI.randomInt(100);
		
		if (chance <= Core.instance.getConfig().getInt("Weapons.FlameDagger.Chance")) {
			// Duration is in seconds, so 5 becomes 100 fire ticks.
			event.getEntity().setFireTicks(Core.instance.getConfig().getInt("Weapons.FlameDagger.Duration") * 20); // 20 ticks per second
			String fdmessage = Core.instance.getConfig().getString("Weapons.FlameDagger.Message");
			// %entity% is replaced with the struck entity's name before colour codes are
			// translated.
			fdmessage = fdmessage.replaceAll("%entity%", event.getEntity().getName());
			fdmessage = ChatColor.translateAlternateColorCodes('&', fdmessage);
			player.sendMessage(fdmessage);
		}
	}
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onPlayerDeath(EntityDeathEvent event) {
		dropOnDeath = Core.instance.getConfig().getBoolean("Weapons.FlameDagger.DropOnDeath");
		if (!(event.getEntity() instanceof Player)) {
			return;
		}
		Iterator<ItemStack> dropsitr = event.getDrops().iterator();
		Player player = (Player)event.getEntity();
		
		while (dropsitr.hasNext()) {
			ItemStack itemStack = dropsitr.next();
			if (!itemStack.hasItemMeta()) {
				continue;
			}
			if (!itemStack.getItemMeta().hasLore()) {
				continue;
			}
			
			// Unlike the hit check, this needs the whole lore list to equal a freshly built
			// dagger's lore, and flameDagger() runs again for each dropped item that has lore.
			if (itemStack.getItemMeta().getLore().equals(flameDagger().getItemMeta().getLore())) { // checks if the lore of the dropped item is equal to the special items
				if (dropOnDeath) {
					// With DropOnDeath true, the first matching item ends the loop and leaves all
					// drops in place.
					return;
				}
				dropsitr.remove(); // remove the item from dropped items
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lFlameDagger &cremoved &6from dropped items"));
			}
		}
	}
	
}
