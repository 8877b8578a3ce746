// Stand-in for the game's screen: its widgets, focus, drawing and mouse input.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {

    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;
    private final List<AbstractWidget> widgets = new ArrayList<>();
    private AbstractWidget focused;

    protected Screen(Component title) { this.title = title; }

    // Called each time the screen is shown: widgets are built again for the window's size.
    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font      = minecraft.font;
        this.width     = width;
        this.height    = height;
        widgets.clear();
        focused = null;
        init();
    }

    protected void init() {}

    public void onClose() { minecraft.setScreen(null); }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void setFocused(AbstractWidget widget) { focused = widget; }

    public AbstractWidget getFocused() { return focused; }

    public void extractRenderState(GuiGraphicsExtractor gfx, int mouseX, int mouseY, float delta) {
        for (AbstractWidget widget : widgets) {
            if (widget.visible) widget.extractRenderState(gfx, font);
        }
    }

    /**
     * The wheel is ignored here; the game's screen passes it to the child under the pointer.
     */
    public boolean mouseScrolled(double mouseX, double mouseY, double horizontal, double vertical) {
        return false;
    }

    // The click goes to the first visible, active widget under the pointer.
    public boolean mouseClicked(double mouseX, double mouseY) {
        // Focus does not follow the click here; the game's screen focuses the child that took it.
        for (AbstractWidget widget : widgets) {
            if (widget.visible && widget.active && widget.isMouseOver(mouseX, mouseY)) {
                widget.onClick(mouseX, mouseY);
                return true;
            }
        }
        return false;
    }
}
