// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.entity;

public class Entity {

	private final String name;

	public Entity(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setFireTicks(int ticks) {
		System.out.println(name + " burns for " + ticks + " ticks");
	}
}
