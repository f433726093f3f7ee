// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {

	public final List<ItemStack> stacks = new ArrayList<>();

	public ItemStack getItemInHand() {
		return stacks.isEmpty() ? null : stacks.get(0);
	}

	/**
	 * No stack-size cap and no leftover map, unlike Bukkit.
	 */
	public void addItem(ItemStack item) {
		for(ItemStack stack : stacks) {
			if(stack.isSimilar(item)) {
				stack.amount += item.amount;
				return;
			}
		}
		stacks.add(item);
	}

	public void removeItem(ItemStack item) {
		for(ItemStack stack : stacks) {
			if(stack.isSimilar(item)) {
				stack.amount -= item.amount;
				if(stack.amount <= 0) {
					stacks.remove(stack);
				}
				return;
			}
		}
	}

	@Override
	public String toString() {
		return stacks.toString();
	}
}
