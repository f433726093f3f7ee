// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event {

	/**
	 * Final; Bukkit's event offers setFoodLevel.
	 */
	private final int foodLevel;

	public FoodLevelChangeEvent(Player player, int foodLevel) {
		super(player);
		this.foodLevel = foodLevel;
	}

	public int getFoodLevel() {
		return foodLevel;
	}
}
