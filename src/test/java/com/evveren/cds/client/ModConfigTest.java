/*
 * Deletes the saved file, checks that load gives the defaults, then saves changed values and loads
 * them back through the same file in the working directory's config folder. describe joins the
 * shared object's three fields with spaces, so 0.25f prints as 0.25 and 2.0f as 2.0; ScreenTest
 * reuses it.
 */
package com.evveren.cds.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** Job 3: settings default without a file and come back as saved. */
class ModConfigTest {

    @Test
    void defaultsWithoutFileThenSavedValuesLoad() throws Exception {
        Files.deleteIfExists(Path.of("config", "customdeathsound.json"));
        ModConfig.load();
        assertEquals("minecraft:entity.player.death 1.0 1.0", describe());

        ModConfig.get().selectedSound = "minecraft:ui.button.click";
        ModConfig.get().volume        = 0.25f;
        ModConfig.get().pitch         = 2.0f;
        ModConfig.save();
        ModConfig.load();
        assertEquals("minecraft:ui.button.click 0.25 2.0", describe());
    }

    static String describe() {
        ModConfig config = ModConfig.get();
        return config.selectedSound + " " + config.volume + " " + config.pitch;
    }
}
