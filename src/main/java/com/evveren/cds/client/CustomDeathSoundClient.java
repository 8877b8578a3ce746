/*
 * Client entry point that loads the saved settings, then listens to incoming game messages and
 * plays the configured sound whenever one looks like a death message. Detection is a
 * case-insensitive substring match against a fixed phrase list. Playback looks up the configured
 * sound id in the sound registry and plays it at the local player's position with the configured
 * volume and pitch. ModConfig is the shared state: the settings screen writes it, and each
 * playback reads it again, so saved changes apply to the next message.
 */
package com.evveren.cds.client;

import com.evveren.cds.CustomDeathSound;

import java.util.Optional;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class CustomDeathSoundClient implements ClientModInitializer {

    /**
     * Phrases are matched as substrings anywhere in the lowercased message, and each begins with a
     * space, so it must follow another word such as the victim's name; for example "X fell from a
     * high place" matches through " fell" before the longer entries are reached.
     */
    private static final String[] DEATH_KEYWORDS = {
        " was slain", " died", " was shot", " blew up", " was blown up",
        " was killed", " drowned", " suffocated", " fell", " hit the ground",
        " went up in flames", " burned", " walked into fire", " was burnt",
        " was fireballed", " tried to swim in lava", " was struck by lightning",
        " was squished", " was poked", " starved", " withered away", " was doomed",
        " was frozen", " discovered the floor", " experienced kinetic energy",
        " tried to swim", " was stung", " was obliterated",
        // void / out of world
        " void", " fell into the void", " fell out of the world",
        " was eliminated", " was removed", " was terminated", " was incinerated",
        " was consumed", " was impaled", " was struck down", " was smashed",
        " was crushed", " fell into", " fell out of", " was destroyed",
        " burned to a crisp", " incinerated", " pricked", " was skewered",
        " frozen", " did not want to live in the same world as",
        " was speared by",
        // misc
        " left the confines of this world", " was pummeled", " was finished off",
        " was roasted", " was cooked", " melted away", " became ashes",
        " froze", " froze solid", " turned to ice", " died of cold",
        " succumbed to frost", " ran out of air", " forgot to breathe",
        " fell from a high place", " hit the ground too hard",
        " discovered gravity", " forgot how to fly", " was squashed",
        " was suffocated", " was buried alive", " was exploded",
        " went off with a bang", " was obliterated by TNT",
        " was destroyed by explosion", " was zapped", " was electrocuted",
        " was erased", " was deleted", " ceased to exist",
        " vanished from reality", " was removed from existence",
    };

    @Override
    public void onInitializeClient() {
        // Loading before registering the listener means the first received message already sees
        // the saved sound, volume and pitch.
        ModConfig.load();
        // The overlay flag is not checked, so messages shown above the hotbar are tested the same
        // way as chat lines.
        ClientReceiveMessageEvents.GAME.register((message, overlay) -> {
            if (isDeathMessage(message.getString())) {
                playDeathSound();
            }
        });
    }

    // Only play for death-type messages, not join/leave
    private boolean isDeathMessage(String message) {
        if (message == null || message.isEmpty()) return false;
        // Both the message and each keyword are lowercased, so matching ignores case; the first
        // keyword found returns true, and a null or empty message never matches.
        String lower = message.toLowerCase();
        for (String keyword : DEATH_KEYWORDS) {
            if (lower.contains(keyword.toLowerCase())) return true;
        }
        return false;
    }

    private void playDeathSound() {
        Minecraft client = Minecraft.getInstance();
        // Nothing plays while no world or player exists, such as at the title screen.
        if (client.player == null || client.level == null) return;

        String soundId = ModConfig.get().selectedSound;
        float volume   = ModConfig.get().volume;
        float pitch    = ModConfig.get().pitch;

        SoundEvent sound = null;
        // Registry keys are scanned one by one and compared by their string form, e.g.
        // "minecraft:entity.player.death", so the configured id must match exactly, namespace
        // included.
        for (Identifier id : BuiltInRegistries.SOUND_EVENT.keySet()) {
            if (id.toString().equals(soundId)) {
                Optional<Holder.Reference<SoundEvent>> holder =
                        BuiltInRegistries.SOUND_EVENT.get(id);
                if (holder.isPresent()) sound = holder.get().value();
                // Stops at the first matching key; if its holder is empty the sound stays null and
                // the warning path below handles it.
                break;
            }
        }

        // An id with no registry match only logs a warning, and the message gets no sound.
        if (sound == null) {
            CustomDeathSound.LOGGER.warn("[CustomDeathSound] Sound not found: {}", soundId);
            return;
        }

        // The sound plays at the player's current coordinates under the MASTER category, so the
        // game's master volume setting also scales it on top of the configured volume.
        client.level.playSound(
                client.player,
                client.player.getX(),
                client.player.getY(),
                client.player.getZ(),
                sound,
                SoundSource.MASTER,
                volume,
                pitch
        );

        CustomDeathSound.LOGGER.info("[CustomDeathSound] Playing: {}", soundId);
    }
}
