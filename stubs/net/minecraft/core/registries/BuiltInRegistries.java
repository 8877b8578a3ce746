// Stand-in for the game's built-in registries: a short list of its sound events.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public final class BuiltInRegistries {

    public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>();

    static {
        // Just these 21 ids, registered in this order; the game's sound registry holds every
        // built-in sound event.
        String[] paths = {
            "entity.player.death", "entity.player.hurt", "entity.player.levelup",
            "entity.generic.explode", "entity.creeper.primed", "entity.zombie.ambient",
            "entity.wither.death", "entity.ender_dragon.death", "entity.cat.ambient",
            "entity.experience_orb.pickup", "block.anvil.land", "block.bell.use",
            "block.note_block.bell", "ambient.cave", "ui.button.click", "ui.toast.challenge_complete",
            "music.menu", "music.game", "music.creative", "music_disc.cat", "music_disc.pigstep",
        };
        for (String path : paths) {
            Identifier id = new Identifier("minecraft", path);
            SOUND_EVENT.register(id, new SoundEvent(id));
        }
    }
}
