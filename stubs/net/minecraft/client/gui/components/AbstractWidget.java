// Stand-in for the game's widget base: bounds, message, and whether it shows and takes clicks.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {

    public boolean visible = true;
    public boolean active  = true;
    protected final int x, y, width, height;
    private Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x       = x;
        this.y       = y;
        this.width   = width;
        this.height  = height;
        this.message = message;
    }

    public void setMessage(Component message) { this.message = message; }

    /**
     * Checks bounds only; the game's widget also needs active and visible, which here only
     * Screen.mouseClicked checks.
     */
    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    public void onClick(double mouseX, double mouseY) {}

    public void extractRenderState(GuiGraphicsExtractor gfx, Font font) {
        gfx.text(font, message.getString(), x + 4, y + (height - 8) / 2, 0xFFFFFFFF, true);
    }
}
