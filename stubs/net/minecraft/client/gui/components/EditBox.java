// Stand-in for the game's text box: typed text is appended and handed to the responder.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {

    private String value = "";
    private int maxLength = 32;
    private Component hint = Component.empty();
    private Consumer<String> responder = text -> {};

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public void setMaxLength(int maxLength) { this.maxLength = maxLength; }

    public void setHint(Component hint) { this.hint = hint; }

    public void setResponder(Consumer<String> responder) { this.responder = responder; }

    public void insertText(String text) {
        // Appends at the end; the game's box inserts at the cursor, replaces any selection and
        // drops characters chat disallows.
        String typed = value + text;
        value = typed.substring(0, Math.min(typed.length(), maxLength));
        responder.accept(value);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor gfx, Font font) {
        boolean empty = value.isEmpty();
        gfx.text(font, empty ? hint.getString() : value, x + 4, y + (height - 8) / 2,
                empty ? 0xFF707070 : 0xFFE0E0E0, true);
    }
}
