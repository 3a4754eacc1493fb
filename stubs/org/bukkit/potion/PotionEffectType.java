// Bukkit API stand-in.
package org.bukkit.potion;

public class PotionEffectType {
	public static final PotionEffectType SLOW_DIGGING = new PotionEffectType();

	/**
	 * Duration passes unchanged, where Bukkit's createEffect scales it by the type's duration
	 * modifier.
	 */
	public PotionEffect createEffect(int duration, int amplifier) { return new PotionEffect(this, duration, amplifier); }
}
