/*
 * Runs the game's main entry with scripted console input and captured output and error streams,
 * then checks that the mod's start message reached the error stream while the configured death
 * sound and the settings title reached standard output.
 */
package com.evveren.cds;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

/** Job 1: the host finds the three entrypoints through fabric.mod.json; the client one loads the saved sound. */
class StartTest {

    @Test
    void hostStartsModListensAndOpensSettings() throws Exception {
        Files.createDirectories(Path.of("config"));
        // The config file is written before start so its selected sound is loaded; "config"
        // matches the stub loader's config folder, relative to the working directory.
        Files.writeString(Path.of("config", "customdeathsound.json"), "{\"selectedSound\": \"minecraft:block.bell.use\"}");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream stdout = System.out, stderr = System.err;
        // Commands are read line by line in this order, with quit last.
        System.setIn(new ByteArrayInputStream("chat Steve was slain by Zombie\nconfig\nrender\nquit\n".getBytes()));
        System.setOut(new PrintStream(out, true));
        System.setErr(new PrintStream(err, true));
        try {
            Main.main(new String[] {"--username", "Steve"});
        } finally {
            // Restoring in finally keeps later tests writing to the real console even if main
            // throws.
            System.setOut(stdout);
            System.setErr(stderr);
        }
        // Each assertion passes the captured text as its message, so a failure shows what was
        // printed.
        assertTrue(err.toString().contains("[CustomDeathSound] Initialized."), err.toString());
        assertTrue(out.toString().contains("Sound minecraft:block.bell.use on MASTER, volume 1.00"), out.toString());
        assertTrue(out.toString().contains("Custom Death Sound"), out.toString());
    }
}
