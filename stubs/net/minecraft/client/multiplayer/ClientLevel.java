// Stand-in for the game's world on the client: no sound device, so a played sound prints one line.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class ClientLevel {

    public void playSound(LocalPlayer player, double x, double y, double z, SoundEvent sound,
                          SoundSource source, float volume, float pitch) {
        // Prints whatever player is passed; the game's client world plays a sound only when that
        // player is the local one.
        System.out.printf("Sound %s on %s, volume %.2f, pitch %.2f, at %.1f %.1f %.1f%n",
                sound.location(), source, volume, pitch, x, y, z);
    }
}
