// Stand-in.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiGraphics {
    private final Minecraft minecraft;
    public GuiGraphics(Minecraft minecraft) { this.minecraft = minecraft; }
    public int guiWidth() { return minecraft.getWindow().getGuiScaledWidth(); }
    public int guiHeight() { return minecraft.getWindow().getGuiScaledHeight(); }
    /**
     * Writes straight into the frame's pixel array and scales GUI units to screen pixels itself.
     */
    public void renderOutline(int x, int y, int width, int height, int argb) {
        var target = minecraft.getMainRenderTarget();
        int scale = minecraft.getWindow().getGuiScale();
        int left = x * scale, top = y * scale, right = (x + width) * scale, bottom = (y + height) * scale;
        for (int py = top; py < bottom; py++)
            for (int px = left; px < right; px++)
                if (px < left + scale || px >= right - scale || py < top + scale || py >= bottom - scale) target.pixels[px + py * target.width] = argb;
    }
}
