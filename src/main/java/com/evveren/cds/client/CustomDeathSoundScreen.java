/*
 * Settings screen for choosing the death sound. It lists registered sound ids in sorted order and
 * lets the user filter them by text, scroll, click a row to select one, adjust volume and pitch,
 * preview, then save or cancel. The selection and slider values stay on the screen until Save &
 * Close copies them into ModConfig and saves it; Cancel and Escape just return to the parent
 * screen. The search responder, scroll handler, click handler and renderer all share filtered and
 * scrollOffset, and updateRowButtons must run after either changes so the fixed row buttons show
 * the right ids.
 */
package com.evveren.cds.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class CustomDeathSoundScreen extends Screen {

    private final Screen parent;
    /**
     * Every listed sound id as a string, built once in the constructor; filtered is the subset
     * matching the search and is what the list shows.
     */
    private final List<String> allSounds   = new ArrayList<>();
    private final List<String> filtered    = new ArrayList<>();
    private EditBox searchBox;
    /**
     * Index in filtered of the top visible row, kept between 0 and filtered.size() - VISIBLE_ROWS
     * by the scroll handler.
     */
    private int scrollOffset = 0;
    /**
     * Working selection that starts from the saved value and is written back only on Save & Close.
     */
    private String selectedSound;
    private VolumeSlider volumeSlider;
    private PitchSlider  pitchSlider;

    // Layout constants
    private static final int PANEL_W      = 440;
    private static final int PANEL_H      = 340;
    private static final int LIST_ITEM_H  = 18;
    private static final int LIST_H       = 160;
    private static final int SLIDER_W     = 220;
    /**
     * Eight rows of 18 pixels fill 144 of the 160-pixel list area.
     */
    private static final int VISIBLE_ROWS = 8;

    // Pre-built list row buttons
    private final List<Button> rowButtons = new ArrayList<>();

    public CustomDeathSoundScreen(Screen parent) {
        super(Component.literal("Custom Death Sound"));
        this.parent = parent;
        this.selectedSound = ModConfig.get().selectedSound;

        // Hide music/music_disc sounds unless the privileged user is logged in
        boolean isPrivileged = "ExamplePlayer".equals(
                Minecraft.getInstance().getUser().getName()
        );

        // Music and music disc ids are dropped unless the current user name equals the one
        // hard-coded above; ids are compared as namespaced strings and sorted alphabetically.
        BuiltInRegistries.SOUND_EVENT.keySet().stream()
                .map(Object::toString)
                .filter(s -> isPrivileged || (!s.contains("music.") && !s.contains("music_disc.")))
                .sorted()
                .forEach(allSounds::add);
        // The list starts unfiltered because the search box starts empty.
        filtered.addAll(allSounds);
    }

    @Override
    public void onClose() {
        // Escape returns to the parent without touching ModConfig, the same as Cancel.
        minecraft.setScreen(parent);
    }

    @Override
    protected void init() {
        // The panel is centered: an 854 by 480 window gives px = (854 - 440) / 2 = 207 and py =
        // (480 - 340) / 2 = 70. The renderer and the scroll handler repeat this arithmetic, so a
        // layout change must be made in all three places.
        int px = (width  - PANEL_W) / 2;
        int py = (height - PANEL_H) / 2;

        int lx = px + 10;          // list x
        int ly = py + 58;          // list y (below search box)
        int lw = PANEL_W - 20;

        // ── Search box ─────────────────────────────────────────────────────
        searchBox = new EditBox(font, px + 10, py + 30, PANEL_W - 20, 20,
                Component.literal("Search..."));
        searchBox.setMaxLength(200);
        searchBox.setHint(Component.literal("Type to search sounds..."));
        // On each edit the query is lowercased and filtered is rebuilt from allSounds with a plain
        // substring test; scrolling resets to the top so the offset never points past a shorter
        // result list.
        searchBox.setResponder(q -> {
            filtered.clear();
            String lower = q.toLowerCase();
            for (String s : allSounds) {
                if (s.contains(lower)) filtered.add(s);
            }
            scrollOffset = 0;
            updateRowButtons();
        });
        addRenderableWidget(searchBox);
        setFocused(searchBox);

        // ── Pre-build row buttons ──────────────────────────────────────────
        rowButtons.clear();
        // init can run again when the window is resized, so rowButtons is cleared first to keep
        // exactly VISIBLE_ROWS buttons. Each button stays in place while updateRowButtons swaps
        // its label as the list scrolls.
        for (int i = 0; i < VISIBLE_ROWS; i++) {
            // The loop index is copied to a final local so each lambda captures its own row.
            final int row = i;
            // Buttons are six pixels narrower than the list to leave room for the scrollbar drawn
            // at its right edge.
            Button btn = Button.builder(Component.literal(""), b -> onRowClicked(row))
                    .bounds(lx, ly + row * LIST_ITEM_H, lw - 6, LIST_ITEM_H)
                    .build();
            rowButtons.add(btn);
            addRenderableWidget(btn);
        }

        // ── Volume & Pitch sliders ─────────────────────────────────────────
        int infoY = ly + LIST_H + 6;
        int slY   = infoY + 14;
        // Sliders start from the saved values and are only read back on save or preview.
        volumeSlider = new VolumeSlider(px + 60, slY, SLIDER_W, 14, ModConfig.get().volume);
        addRenderableWidget(volumeSlider);

        int plY = slY + 20;
        pitchSlider = new PitchSlider(px + 60, plY, SLIDER_W, 14, ModConfig.get().pitch);
        addRenderableWidget(pitchSlider);

        // ── Save button ────────────────────────────────────────────────────
        addRenderableWidget(Button.builder(Component.literal("Save & Close"), b -> {
            // Only here do the selection and slider values reach ModConfig; save() persists them
            // before the parent screen returns.
            ModConfig.get().selectedSound = selectedSound;
            ModConfig.get().volume = volumeSlider.getVolume();
            ModConfig.get().pitch  = pitchSlider.getPitch();
            ModConfig.save();
            minecraft.setScreen(parent);
        }).bounds(px + PANEL_W - 120, py + PANEL_H - 26, 110, 20).build());

        // ── Cancel button ──────────────────────────────────────────────────
        addRenderableWidget(Button.builder(Component.literal("Cancel"), b -> {
            minecraft.setScreen(parent);
        }).bounds(px + 10, py + PANEL_H - 26, 80, 20).build());

        // ── Preview button ─────────────────────────────────────────────────
        addRenderableWidget(Button.builder(Component.literal("> Preview"), b -> {
            previewSound();
        }).bounds(px + 100, py + PANEL_H - 26, 90, 20).build());

        // Labels the row buttons for the current filter and offset once all widgets exist.
        updateRowButtons();
    }

    private void onRowClicked(int row) {
        // Turns the visible row into a list index, so row 2 with scrollOffset 10 selects filtered
        // entry 12; the bounds check covers rows past the end of a short list.
        int idx = row + scrollOffset;
        if (idx >= 0 && idx < filtered.size()) {
            selectedSound = filtered.get(idx);
            updateRowButtons();
        }
    }

    /**
     * Relabels the fixed row buttons from filtered starting at scrollOffset; rows past the end are
     * hidden and deactivated, so with three matches rows 3 to 7 cannot be clicked.
     */
    private void updateRowButtons() {
        for (int i = 0; i < rowButtons.size(); i++) {
            int idx = i + scrollOffset;
            Button btn = rowButtons.get(i);
            if (idx < filtered.size()) {
                String sound = filtered.get(idx);
                // Strips the 10-character "minecraft:" namespace for display only, so
                // "minecraft:entity.player.death" shows as "entity.player.death" and other
                // namespaces stay visible. The full id is what gets selected and stored.
                String disp  = sound.startsWith("minecraft:") ? sound.substring(10) : sound;
                btn.setMessage(Component.literal(disp));
                btn.visible = true;
                btn.active  = true;
            } else {
                btn.setMessage(Component.literal(""));
                btn.visible = false;
                btn.active  = false;
            }
        }
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor gfx, int mouseX, int mouseY, float delta) {
        int px = (width  - PANEL_W) / 2;
        int py = (height - PANEL_H) / 2;
        int lx = px + 10;
        int ly = py + 58;
        int lw = PANEL_W - 20;

        // Background
        gfx.fill(px, py, px + PANEL_W, py + PANEL_H, 0xEE0D0D14);

        // Panel border
        gfx.fill(px - 1, py - 1, px + PANEL_W + 1, py,            0xFF5865F2);
        gfx.fill(px - 1, py + PANEL_H, px + PANEL_W + 1, py + PANEL_H + 1, 0xFF5865F2);
        gfx.fill(px - 1, py, px, py + PANEL_H, 0xFF5865F2);
        gfx.fill(px + PANEL_W, py, px + PANEL_W + 1, py + PANEL_H, 0xFF5865F2);

        // List background
        gfx.fill(lx, ly, lx + lw, ly + LIST_H, 0xCC050508);

        // List rows
        for (int i = 0; i < VISIBLE_ROWS; i++) {
            // Stops early when the filtered list has fewer entries than visible rows.
            int idx = i + scrollOffset;
            if (idx >= filtered.size()) break;
            String s  = filtered.get(idx);
            int    iy = ly + i * LIST_ITEM_H;
            // The selected row gets a fill plus a 3-pixel accent strip on its left; otherwise
            // hover uses the same bounds as the row buttons.
            boolean sel = s.equals(selectedSound);
            boolean hov = mouseX >= lx && mouseX < lx + lw - 6
                    && mouseY >= iy && mouseY < iy + LIST_ITEM_H;

            if (sel) {
                gfx.fill(lx, iy, lx + lw - 6, iy + LIST_ITEM_H, 0xFF1E2A4A);
                gfx.fill(lx, iy, lx + 3,       iy + LIST_ITEM_H, 0xFF5865F2);
            } else if (hov) {
                gfx.fill(lx, iy, lx + lw - 6, iy + LIST_ITEM_H, 0xFF1A1A2E);
            }

            String disp = s.startsWith("minecraft:") ? s.substring(10) : s;
            int color   = sel ? 0xFFFFFFFF : hov ? 0xFFCCCCFF : 0xFFAAAAAA;
            gfx.text(font, disp, lx + 6, iy + 5, color, false);
        }

        // Scrollbar
        if (filtered.size() > VISIBLE_ROWS) {
            int sbx = lx + lw - 5;
            // Thumb height is the visible share of the list, at least 10 pixels: 80 sounds give 8
            // / 80 * 160 = 16 pixels, and scrollOffset 40 puts its top 40 / 80 * 160 = 80 pixels
            // down.
            int sbh = Math.max(10, (int)((float) VISIBLE_ROWS / filtered.size() * LIST_H));
            int sby = ly + (int)((float) scrollOffset / filtered.size() * LIST_H);
            gfx.fill(sbx, ly,  sbx + 4, ly + LIST_H, 0xFF222230);
            gfx.fill(sbx, sby, sbx + 4, sby + sbh,   0xFF5865F2);
        }

        // Selected label
        int infoY = ly + LIST_H + 6;
        gfx.text(font, "Selected:", px + 10, infoY, 0xFF777799, false);
        // Shows the selection even when the current search filters it out of the list.
        String disp = selectedSound.startsWith("minecraft:") ? selectedSound.substring(10) : selectedSound;
        gfx.text(font, disp, px + 62, infoY, 0xFF8899FF, false);

        // Slider labels
        int slY = infoY + 14;
        gfx.text(font, "Volume:", px + 10, slY + 3, 0xFF777799, false);
        int plY = slY + 20;
        gfx.text(font, "Pitch:  ", px + 10, plY + 3, 0xFF777799, false);

        // Sound count
        gfx.text(font, filtered.size() + " sounds", px + PANEL_W - 70, py + 55, 0xFF444466, false);

        // Title
        int titleX = px + PANEL_W / 2 - font.width("Custom Death Sound") / 2;
        gfx.text(font, "Custom Death Sound", titleX, py + 8, 0xFF5865F2, true);

        // Runs after the custom fills so the widgets are drawn over the panel.
        super.extractRenderState(gfx, mouseX, mouseY, delta);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double horizontal, double vertical) {
        int px = (width  - PANEL_W) / 2;
        int py = (height - PANEL_H) / 2;
        int lx = px + 10;
        int ly = py + 58;
        // Scrolls only while the pointer is over the list area; elsewhere the event goes to the
        // default handling.
        if (mouseX >= lx && mouseX < lx + PANEL_W - 20
                && mouseY >= ly && mouseY < ly + LIST_H) {
            // A positive amount moves toward the top, and amounts below 1 truncate to no movement.
            // The clamp keeps the offset between 0 and size - VISIBLE_ROWS, so 20 sounds allow
            // offsets 0 to 12 and a list of 8 or fewer never scrolls.
            scrollOffset -= (int) vertical;
            scrollOffset  = Math.max(0, Math.min(scrollOffset,
                    Math.max(0, filtered.size() - VISIBLE_ROWS)));
            updateRowButtons();
            return true;
        }
        return super.mouseScrolled(mouseX, mouseY, horizontal, vertical);
    }

    private void previewSound() {
        // Previews with the unsaved slider values, using the same registry lookup as the
        // death-message playback; nothing plays without a world.
        if (minecraft.player == null || minecraft.level == null) return;
        for (Identifier id : BuiltInRegistries.SOUND_EVENT.keySet()) {
            if (id.toString().equals(selectedSound)) {
                Optional<Holder.Reference<SoundEvent>> holder = BuiltInRegistries.SOUND_EVENT.get(id);
                if (holder.isPresent()) {
                    minecraft.level.playSound(
                            minecraft.player,
                            minecraft.player.getX(), minecraft.player.getY(), minecraft.player.getZ(),
                            holder.get().value(),
                            SoundSource.MASTER,
                            volumeSlider.getVolume(),
                            pitchSlider.getPitch()
                    );
                }
                break;
            }
        }
    }

    // ── Volume Slider ─────────────────────────────────────────────────────
    static class VolumeSlider extends AbstractSliderButton {
        /**
         * The slider value runs from 0 to 1 and maps to a volume of 0 to 2, so a saved volume of
         * 1.0 starts at 0.5 and reads "100%".
         */
        VolumeSlider(int x, int y, int w, int h, float initial) {
            super(x, y, w, h, Component.empty(), initial / 2.0);
            updateMessage();
        }
        float getVolume() { return (float)(this.value * 2.0); }
        @Override protected void updateMessage() {
            setMessage(Component.literal((int)(this.value * 200) + "%"));
        }
        /**
         * Left empty because the volume is read on demand through getVolume rather than applied
         * while dragging.
         */
        @Override protected void applyValue() {}
    }

    // ── Pitch Slider ──────────────────────────────────────────────────────
    static class PitchSlider extends AbstractSliderButton {
        /**
         * Maps pitch 0.5 to 2.0 onto the 0 to 1 slider, so a saved pitch of 1.0 starts at (1.0 -
         * 0.5) / 1.5 = 0.333 and reads "1.00".
         */
        PitchSlider(int x, int y, int w, int h, float initial) {
            super(x, y, w, h, Component.empty(), (initial - 0.5) / 1.5);
            updateMessage();
        }
        float getPitch() { return (float)(this.value * 1.5 + 0.5); }
        @Override protected void updateMessage() {
            setMessage(Component.literal(String.format("%.2f", this.value * 1.5 + 0.5)));
        }
        /**
         * Empty for the same reason as the volume slider; pitch is read through getPitch only when
         * needed.
         */
        @Override protected void applyValue() {}
    }
}
