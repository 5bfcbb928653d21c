// Stand-in for Bukkit's Material, with legacy numeric ids.
package org.bukkit;

public enum Material {
	/**
	 * Only seven materials exist here; Bukkit defines many more.
	 */
	AIR(0), LAPIS_BLOCK(22), GOLD_BLOCK(41), IRON_BLOCK(42), DIAMOND_BLOCK(57), EMERALD_BLOCK(133), REDSTONE_BLOCK(152);

	private final int id;

	Material(int id) { this.id = id; }
	public int getId() { return id; }

	public static Material getMaterial(int id) {
		for (Material material : values())
			if (material.id == id)
				return material;
		return null;
	}
}
