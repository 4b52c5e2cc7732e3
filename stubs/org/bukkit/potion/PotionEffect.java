// Stand-in for the Bukkit API of a Minecraft 1.12.2 server (see README): only what CCTV calls.
package org.bukkit.potion;

/**
 * The stand-in does not count an effect's duration down, nor draw its level or particles.
 */
public class PotionEffect {
	private final PotionEffectType type;

	public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) { this.type = type; }

	public PotionEffectType getType() { return type; }

	@Override
	public String toString() { return type.name(); }
}
