// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class PlayerInventory {

	private final Player holder;
	private final List<ItemStack> contents = new ArrayList<ItemStack>();
	private int heldItemSlot;

	public PlayerInventory(Player holder) {
		this.holder = holder;
	}

	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			contents.add(item);
			System.out.println(holder.getName() + " gets " + item);
		}
	}

	public ItemStack[] getContents() {
		return contents.toArray(new ItemStack[0]);
	}

	public void clear() {
		contents.clear();
	}

	public void setHeldItemSlot(int slot) {
		// Any number is kept, where Bukkit accepts only hotbar slots 0 to 8.
		heldItemSlot = slot;
	}

	public ItemStack getItemInHand() {
		return heldItemSlot < contents.size() ? contents.get(heldItemSlot) : new ItemStack(Material.AIR);
	}
}
