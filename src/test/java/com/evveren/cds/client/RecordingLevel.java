package com.evveren.cds.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

/** Test level that keeps each sound played as "id source volume pitch x y z". */
class RecordingLevel extends ClientLevel {

    final List<String> played = new ArrayList<>();

    @Override
    public void playSound(LocalPlayer player, double x, double y, double z, SoundEvent sound,
                          SoundSource source, float volume, float pitch) {
        played.add(sound.location() + " " + source + " " + volume + " " + pitch + " " + x + " " + y + " " + z);
    }
}
