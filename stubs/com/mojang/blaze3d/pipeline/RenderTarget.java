// Stand-in: the frame's ARGB pixels.
package com.mojang.blaze3d.pipeline;

public class RenderTarget {
    public int width, height;
    public int[] pixels;
}
