// Stand-in.
package com.mojang.blaze3d.platform;

import com.mojang.blaze3d.pipeline.RenderTarget;

public class Window {
    private final RenderTarget frame;
    public Window(RenderTarget frame) { this.frame = frame; }
    /**
     * Automatic scale only; the GUI-scale option is ignored.
     */
    public int getGuiScale() { return Math.max(1, Math.min(frame.width / 320, frame.height / 240)); }
    public int getGuiScaledWidth() { return -Math.floorDiv(-frame.width, getGuiScale()); }
    public int getGuiScaledHeight() { return -Math.floorDiv(-frame.height, getGuiScale()); }
}
