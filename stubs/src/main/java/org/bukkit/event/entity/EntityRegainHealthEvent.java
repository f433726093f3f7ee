// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class EntityRegainHealthEvent extends Event {

	public enum RegainReason {
		SATIATED, MAGIC
	}

	/**
	 * Final; Bukkit's event offers setAmount.
	 */
	private final double amount;
	private final RegainReason reason;

	public EntityRegainHealthEvent(Player player, double amount, RegainReason reason) {
		super(player);
		this.amount = amount;
		this.reason = reason;
	}

	public double getAmount() {
		return amount;
	}

	public RegainReason getRegainReason() {
		return reason;
	}
}
