// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.Material;

/**
 * A class here; Bukkit's Block is an interface.
 */
public class Block {

	private Material type;
	private byte data;

	public Block(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public byte getData() {
		return data;
	}

	public void setData(byte data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return type + ":" + data;
	}
}
