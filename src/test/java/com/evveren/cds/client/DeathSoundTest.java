/*
 * Calls the chat listener that the client entrypoint registers, straight through the GAME event,
 * with a RecordingLevel as the world so each played sound becomes one comparable string. start
 * registers the listener once for the class. join gives each test a fresh world, a player at 1, 2,
 * 3 and the bell sound, while volume and pitch changes stay on the shared ModConfig object.
 */
package com.evveren.cds.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Job 2: death messages play the saved sound; nothing else does. */
class DeathSoundTest {

    /**
     * Building it makes it the instance Minecraft.getInstance() returns until another Minecraft is
     * built; join swaps its world and player in place.
     */
    private static final Minecraft mc = new Minecraft(new User("Steve"));
    private final RecordingLevel level = new RecordingLevel();

    @BeforeAll
    static void start() {
        new CustomDeathSoundClient().onInitializeClient();
    }

    @BeforeEach
    void join() {
        mc.level  = level;
        mc.player = new LocalPlayer(1, 2, 3);
        ModConfig.get().selectedSound = "minecraft:block.bell.use";
    }

    private static void receive(String text, boolean overlay) {
        ClientReceiveMessageEvents.GAME.invoker().onReceiveGameMessage(Component.literal(text), overlay);
    }

    @Test
    void deathMessagePlaysSavedSoundAtPlayer() {
        ModConfig.get().volume = 0.5f;
        ModConfig.get().pitch  = 1.5f;
        // An overlay message, in capitals and about someone other than the user, must still count
        // as a death; the line takes 0.5 and 1.5 from the config and 1.0 2.0 3.0 from the player.
        receive("Alex DROWNED", true);
        assertEquals(List.of("minecraft:block.bell.use MASTER 0.5 1.5 1.0 2.0 3.0"), level.played);
    }

    @Test
    void otherMessagesUnknownIdsAndNoWorldPlayNothing() {
        receive("Steve joined the game", false);
        receive("", false);
        receive("Steve has made the advancement [When Pigs Fly]", false);
        receive("Steve has made the advancement [Deep Magic]", false);
        // An id the sound registry lacks must play nothing rather than throw, and so must a death
        // with no world or player.
        ModConfig.get().selectedSound = "minecraft:no.such.sound";
        receive("Steve was slain by Zombie", false);
        ModConfig.get().selectedSound = "minecraft:block.bell.use";
        mc.level  = null;
        mc.player = null;
        receive("Steve was slain by Zombie", false);
        assertEquals(List.of(), level.played);
    }
}
