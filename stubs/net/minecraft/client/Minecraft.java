// Stand-in for the game client: its user, world, player, font and open screen.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {

    private static Minecraft instance;

    private final User user;
    public final Font   font = new Font();
    public LocalPlayer  player;
    public ClientLevel  level;
    public Screen       screen;

    public Minecraft(User user) {
        this.user = user;
        instance  = this;
    }

    public static Minecraft getInstance() { return instance; }

    public User getUser() { return user; }

    // The window is a fixed 854 × 480; null closes the screen.
    public void setScreen(Screen screen) {
        // With no world, null here leaves no screen; the game's client opens its title screen
        // instead.
        this.screen = screen;
        if (screen != null) screen.init(this, 854, 480);
    }
}
