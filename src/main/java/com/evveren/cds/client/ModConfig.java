/*
 * Keeps one shared settings object (sound id, volume, pitch) and moves it to and from
 * pretty-printed JSON in customdeathsound.json inside the loader's config folder. Callers change
 * the public fields of get() and then call save. load swaps in a new object, so a reference taken
 * from get() before a load does not see what was loaded.
 */
package com.evveren.cds.client;

import com.evveren.cds.CustomDeathSound;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The chosen sound, volume and pitch, kept as JSON in the game's config folder between starts.
 */
public class ModConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static ModConfig instance = new ModConfig();

    /**
     * Gson builds through the no-argument constructor, so keys absent from the file keep these
     * values; a file naming only selectedSound loads with volume and pitch 1.0.
     */
    public String selectedSound = "minecraft:entity.player.death";
    public float  volume        = 1.0f;
    public float  pitch         = 1.0f;

    public static ModConfig get() {
        return instance;
    }

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("customdeathsound.json");
    }

    public static void load() {
        // Without a saved file the defaults stand.
        instance = new ModConfig();
        if (Files.notExists(file())) return;
        // A failed read also leaves the fresh defaults set above, since instance changes only
        // after fromJson returns.
        try (Reader reader = Files.newBufferedReader(file())) {
            instance = GSON.fromJson(reader, ModConfig.class);
        } catch (IOException e) {
            CustomDeathSound.LOGGER.warn("[CustomDeathSound] Could not load config: {}", e.toString());
        }
    }

    public static void save() {
        try {
            Files.createDirectories(file().getParent());
            Files.writeString(file(), GSON.toJson(instance));
        } catch (IOException e) {
            CustomDeathSound.LOGGER.warn("[CustomDeathSound] Could not save config: {}", e.toString());
        }
    }
}
