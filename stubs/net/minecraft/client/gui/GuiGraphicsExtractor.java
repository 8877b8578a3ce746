// Stand-in renderer: fills draw nothing, and each text prints one line with its place and colour.
package net.minecraft.client.gui;

public class GuiGraphicsExtractor {

    public void fill(int x1, int y1, int x2, int y2, int color) {}

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        System.out.printf("text %d,%d #%08X %s%n", x, y, color, text);
    }
}
