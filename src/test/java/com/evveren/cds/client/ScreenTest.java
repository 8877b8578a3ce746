package com.evveren.cds.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

/** Jobs 4 to 9: the settings screen as Mod Menu opens it, in the host's 854 × 480 window. */
class ScreenTest {

    // Row 0, the two sliders and the bottom buttons, as the screen lays them out in that window.
    private static final int ROW_X = 300, ROW_Y = 135, VOLUME_Y = 315, PITCH_Y = 335, BUTTON_Y = 394;

    private final RecordingLevel level = new RecordingLevel();
    /**
     * Screen is abstract, hence the empty subclass; save, cancel and close must each make it the
     * open screen again.
     */
    private final Screen parent = new Screen(Component.literal("Mods")) {};
    private Minecraft mc;
    private Screen screen;

    private void open(String user) throws Exception {
        Files.deleteIfExists(Path.of("config", "customdeathsound.json"));
        ModConfig.load();
        mc        = new Minecraft(new User(user));
        mc.level  = level;
        mc.player = new LocalPlayer(1, 2, 3);
        mc.setScreen(parent);
        screen = new ModMenuIntegration().getModConfigScreenFactory().create(parent);
        mc.setScreen(screen);
    }

    // Every text drawn, in order; the list rows come first, up to the Selected label.
    private List<String> drawn() {
        List<String> texts = new ArrayList<>();
        screen.extractRenderState(new GuiGraphicsExtractor() {
            @Override
            public void text(Font font, String text, int x, int y, int color, boolean shadow) { texts.add(text); }
        }, 0, 0, 0);
        return texts;
    }

    private List<String> rows() {
        List<String> texts = drawn();
        // Without a drawn Selected: label, indexOf gives -1 and subList throws, so every caller
        // needs that label present.
        return texts.subList(0, texts.indexOf("Selected:"));
    }

    private void type(String text) { ((EditBox) screen.getFocused()).insertText(text); }

    private void scroll(int notches) { screen.mouseScrolled(ROW_X, ROW_Y, 0, notches); }

    @Test
    void listsSortedIdsAndHidesMusicFromOtherUsers() throws Exception {
        open("Steve");
        // Eight rows show, sorted by path without the minecraft: prefix; Steve sees 16 of the 21
        // registered sounds and ExamplePlayer all 21, so the five music ids are hidden from
        // everyone else.
        assertEquals(List.of("ambient.cave", "block.anvil.land", "block.bell.use", "block.note_block.bell",
                "entity.cat.ambient", "entity.creeper.primed", "entity.ender_dragon.death",
                "entity.experience_orb.pickup"), rows());
        assertTrue(drawn().containsAll(List.of("Custom Death Sound", "16 sounds")));
        open("ExamplePlayer");
        assertTrue(drawn().contains("21 sounds"));
    }

    @Test
    void searchNarrowsFromTheTopAndCanEmpty() throws Exception {
        open("Steve");
        // The list is first moved off the top, yet the search must show its first matches, and
        // PLAYER finds lower-case ids, so matching ignores case; typing zzz next makes the query
        // PLAYERzzz.
        scroll(-3);
        type("PLAYER");
        assertEquals(List.of("entity.player.death", "entity.player.hurt", "entity.player.levelup"), rows());
        type("zzz");
        assertEquals(List.of(), rows());
        assertTrue(drawn().contains("0 sounds"));
    }

    @Test
    void wheelStopsAtBothEnds() throws Exception {
        open("Steve");
        scroll(-100);
        List<String> bottom = rows();
        // A negative count moves down: with 16 sounds and eight rows, the last view runs from the
        // ninth id sorted, entity.generic.explode, to the sixteenth, ui.toast.challenge_complete.
        assertEquals(List.of("entity.generic.explode", "ui.toast.challenge_complete"), List.of(bottom.get(0), bottom.get(7)));
        scroll(100);
        assertEquals("ambient.cave", rows().get(0));
    }

    @Test
    void rowClickSelectsAndSlidersRead() throws Exception {
        open("Steve");
        // ROW_Y + 18 falls in the second row, block.anvil.land; x 432 on the volume slider must
        // read 150% and x 267 on the pitch slider 0.50.
        screen.mouseClicked(ROW_X, ROW_Y + 18);
        screen.mouseClicked(432, VOLUME_Y);
        screen.mouseClicked(267, PITCH_Y);
        List<String> texts = drawn();
        assertEquals("block.anvil.land", texts.get(texts.indexOf("Selected:") + 1));
        assertTrue(texts.containsAll(List.of("150%", "0.50")), texts.toString());
    }

    @Test
    void saveStoresChoiceAndReturnsToParent() throws Exception {
        open("Steve");
        screen.mouseClicked(ROW_X, ROW_Y);
        screen.mouseClicked(432, VOLUME_Y);
        // x 580 on the button row is Save: it must store the clicked row, ambient.cave, with
        // volume 1.5 and return to the parent.
        screen.mouseClicked(580, BUTTON_Y);
        assertSame(parent, mc.screen);
        ModConfig.load();
        assertEquals("minecraft:ambient.cave 1.5 1.0", ModConfigTest.describe());
    }

    @Test
    void cancelAndEscStoreNothing() throws Exception {
        open("Steve");
        screen.mouseClicked(ROW_X, ROW_Y);
        screen.mouseClicked(250, BUTTON_Y);
        assertSame(parent, mc.screen);
        mc.setScreen(screen);
        screen.mouseClicked(ROW_X, ROW_Y);
        screen.onClose();
        assertSame(parent, mc.screen);
        ModConfig.load();
        assertEquals("minecraft:entity.player.death 1.0 1.0", ModConfigTest.describe());
    }

    @Test
    void previewPlaysSelectionWithSliderValuesOnlyInAWorld() throws Exception {
        open("Steve");
        screen.mouseClicked(ROW_X, ROW_Y);
        screen.mouseClicked(322, VOLUME_Y);
        // x 350 is the preview button and must use the unsaved volume 0.5 set at x 322; the second
        // press, with no world, must add no line.
        screen.mouseClicked(350, BUTTON_Y);
        mc.level = null;
        screen.mouseClicked(350, BUTTON_Y);
        assertEquals(List.of("minecraft:ambient.cave MASTER 0.5 1.0 1.0 2.0 3.0"), level.played);
    }
}
