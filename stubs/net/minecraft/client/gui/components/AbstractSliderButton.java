// Stand-in for the game's slider: a click sets the value, 0 to 1, from the pointer's place along it.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {

    protected double value;

    protected AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.value = value;
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        // The stub divides by the full width from the left edge and always applies; the game's
        // slider uses (mouseX − x − 4) / (width − 8) and applies only a changed value.
        value = Math.max(0.0, Math.min(1.0, (mouseX - x) / width));
        updateMessage();
        applyValue();
    }

    protected abstract void updateMessage();

    protected abstract void applyValue();
}
