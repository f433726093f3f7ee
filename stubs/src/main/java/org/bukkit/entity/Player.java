// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.EntityEffect;
import org.bukkit.GameMode;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.permissions.Permission;
import org.bukkit.potion.PotionEffect;

public class Player {

	private final String permission;
	private final PlayerInventory inventory = new PlayerInventory();
	private final List<PotionEffect> effects = new ArrayList<>();
	private double health;
	private int foodLevel;
	private GameMode gameMode = GameMode.SURVIVAL;
	private EntityEffect effect;

	public Player(double health, int foodLevel, String permission) {
		this.health = health;
		this.foodLevel = foodLevel;
		this.permission = permission;
	}

	/**
	 * True only for the one name given at construction; Bukkit also weighs permission defaults and
	 * operator status.
	 */
	public boolean hasPermission(String name) {
		return name.equals(permission);
	}

	public boolean hasPermission(Permission permission) {
		return hasPermission(permission.getName());
	}

	public double getHealth() {
		return health;
	}

	/**
	 * No range check; Bukkit rejects health outside zero to the maximum.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void addPotionEffects(Collection<PotionEffect> effects) {
		this.effects.addAll(effects);
	}

	public void playEffect(EntityEffect effect) {
		this.effect = effect;
	}

	@Override
	public String toString() {
		return "health=" + health + " inventory=" + inventory + " effect=" + effect + " effects=" + effects + " food=" + foodLevel
				+ " mode=" + gameMode;
	}
}
