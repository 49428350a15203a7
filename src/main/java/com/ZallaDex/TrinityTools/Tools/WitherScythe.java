/*
 * Builds the wither scythe item from config. As a listener, it gives a Wither effect to players
 * struck by a player holding it, and it strips the scythe from player death drops unless
 * DropOnDeath is set. As with the flame dagger, the item is known only by its lore line, so the
 * hit and drop checks hinge on the lore text set in witherScythe.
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
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class WitherScythe implements Listener {

	/**
	 * Re-read from config on every death event, before the player check.
	 */
	boolean dropOnDeath;
	
	@SuppressWarnings("deprecation")
	public static ItemStack witherScythe() {
		List<String> lore = new ArrayList<String>();
		// Reads material and display name from config through Core.instance on each call.
		Material customMaterial = Material.getMaterial(Core.instance.getConfig().getString("Weapons.WitherScythe.Material"));
		ItemStack ws = new ItemStack(customMaterial);
		ItemMeta wsm = ws.getItemMeta();
		wsm.setDisplayName(ChatColor.translateAlternateColorCodes('&', Core.instance.getConfig().getString("Weapons.WitherScythe.DisplayName")));
		lore.add(ChatColor.translateAlternateColorCodes('&', "&7Chance to give enemy a Wither effect"));
		wsm.setLore(lore);
		ws.setItemMeta(wsm);
		lore.clear();
		return ws;
	}
	
	@EventHandler
	public void witherDamage(EntityDamageByEntityEvent event) {
		
		if (!(event.getDamager() instanceof Player)) {
			return;
		}
		
		// Only player victims are affected, so hits on other entities leave the handler early.
		if (!(event.getEntity() instanceof Player)) {
			return;
		}
		
		// Only direct melee hits pass, and other damage causes are ignored.
		if (!(event.getCause() == EntityDamageEvent.DamageCause.ENTITY_ATTACK)) {
			return;
		}
		
		Player player = (Player)event.getDamager(); // Get the attacking player
		Player victim = (Player)event.getEntity(); // Get the receiving player
		
		if (!player.getItemInHand().hasItemMeta()) {
			return;
		}
		
		if (!player.getItemInHand().getItemMeta().hasLore()) {
			return;
		}
		
		// A lore list whose text contains the phrase is enough to count as a scythe.
		if (!player.getItemInHand().getItemMeta().getLore().toString().contains(ChatColor.translateAlternateColorCodes('&', "&7Chance to give enemy a Wither effect"))) {
			return;
		}
		
		int chance = TTAPI.randomInt(100);
		
		// For example, Chance 10 applies the effect for rolls 1 to 10 out of 100.
		if (chance <= Core.instance.getConfig().getInt("Weapons.WitherScythe.Chance")) {
			victim.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, Core.instance.getConfig().getInt("Weapons.WitherScythe.Duration") * 20, Core.instance.getConfig().getInt("Weapons.WitherScythe.Effect")));
			String wsmessage = Core.instance.getConfig().getString("Weapons.WitherScythe.Message");
			// %player% is replaced with the victim's name before colour codes are translated.
			wsmessage = wsmessage.replaceAll("%player%", victim.getName());
			wsmessage = ChatColor.translateAlternateColorCodes('&', wsmessage);
			player.sendMessage(wsmessage);
		}
	}
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onPlayerDeath(EntityDeathEvent event) {
		dropOnDeath = Core.instance.getConfig().getBoolean("Weapons.WitherScythe.DropOnDeath");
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
			
			// Matching here needs the full lore list to equal that of a freshly built scythe, and
			// witherScythe() runs again for each dropped item that has lore.
			if (itemStack.getItemMeta().getLore().equals(witherScythe().getItemMeta().getLore())) { // checks if the lore of the dropped item is equal to the special items
				// When drops are kept, the first match returns, so no further items are checked.
				if (dropOnDeath) {
					return;
				}
				dropsitr.remove(); // remove the item from dropped items
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&lWither Scythe &cremoved &6from dropped items"));
			}
		}
	}
}
