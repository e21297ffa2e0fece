// Stand-in.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.NativeImage;

public class Screenshot {
    public static NativeImage takeScreenshot(RenderTarget target) {
        var image = new NativeImage(target.width, target.height, false);
        for (int i = 0; i < target.pixels.length; i++) {
            int argb = target.pixels[i];
            // Reads an int array rather than the GPU framebuffer.
            image.setPixelRGBA(i % target.width, i / target.width, 0xFF000000 | argb & 0xFF00 | argb >> 16 & 0xFF | (argb & 0xFF) << 16);
        }
        return image;
    }
}
