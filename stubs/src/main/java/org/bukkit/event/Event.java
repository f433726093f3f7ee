// Bukkit API stand-in.
package org.bukkit.event;

public abstract class Event {

	public enum Result {
		DENY, DEFAULT, ALLOW
	}

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
