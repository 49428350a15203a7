// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.permissions.Permission;
import org.bukkit.potion.PotionEffect;

public class Player extends Entity implements CommandSender {

	private final Collection<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory(this);

	public Player(String name, Collection<String> permissions) {
		super(name);
		this.permissions = permissions;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + getName() + "] " + message);
	}

	/**
	 * Only names granted at join count; Bukkit also applies operator status and the permission's
	 * default.
	 */
	public boolean hasPermission(Permission permission) {
		return permissions.contains(permission.getName());
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public void addPotionEffect(PotionEffect effect) {
		System.out.println(getName() + " gets " + effect);
	}
}
