// Bukkit API stand-in.
package org.bukkit.potion;

public class PotionEffect {
	public final PotionEffectType type;
	public final int duration, amplifier;
	/**
	 * There is no null check on type, which Bukkit's constructor rejects.
	 */
	public PotionEffect(PotionEffectType type, int duration, int amplifier) { this.type = type; this.duration = duration; this.amplifier = amplifier; }
}
