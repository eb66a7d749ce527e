// Stand-in for the Bukkit API: a potion effect of a type, length in ticks and amplifier.
package org.bukkit.potion;

public record PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles, boolean icon) {
}
