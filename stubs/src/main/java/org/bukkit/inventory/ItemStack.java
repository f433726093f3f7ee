// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {

	private final Material type;
	private final short durability;
	int amount;

	public ItemStack(int type, int amount, short durability) {
		this.type = Material.values()[type];
		this.amount = amount;
		this.durability = durability;
	}

	public ItemStack(int type, int amount) {
		this(type, amount, (short)0);
	}

	public ItemStack(Material type, int amount) {
		this(type.getId(), amount);
	}

	public Material getType() {
		return type;
	}

	public int getTypeId() {
		return type.getId();
	}

	public short getDurability() {
		return durability;
	}

	/**
	 * Package-private and ignores item meta, unlike Bukkit's public isSimilar.
	 */
	boolean isSimilar(ItemStack item) {
		return type == item.type && durability == item.durability;
	}

	@Override
	public String toString() {
		return type + (durability == 0 ? "" : ":" + durability) + " x" + amount;
	}
}
