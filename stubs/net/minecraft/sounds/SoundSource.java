// Stand-in for the game's sound channels.
package net.minecraft.sounds;

/**
 * Only MASTER here; the game's enum also has music, weather, block, player and other channels.
 */
public enum SoundSource { MASTER }
