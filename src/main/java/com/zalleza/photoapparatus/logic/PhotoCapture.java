/*
 * Runs the photo pipeline on the client. requestPendingCapture hides the GUI and raises a flag,
 * and the client render hook later calls createMapPhotoOnClient. That method screenshots the main
 * render target, averages the viewfinder square down to 128x128, maps each pixel to the nearest
 * map color and sends the bytes to the server. The two static fields are shared with that hook,
 * and requestPendingCapture must set them before the capture runs.
 */
package com.zalleza.photoapparatus.logic;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.NativeImage;
import com.zalleza.photoapparatus.Config;
import com.zalleza.photoapparatus.PhotoapparatusMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.neoforged.neoforge.network.PacketDistributor;

public class PhotoCapture {

    public static boolean pendingCapture = false;
    public static boolean preCaptureHideGUIState = false;

    public static void requestPendingCapture() {
        pendingCapture = true;
        // Saves the player's own hideGui choice before forcing it on, so the hook can restore it
        // after the photo.
        preCaptureHideGUIState = Minecraft.getInstance().options.hideGui;
        Minecraft.getInstance().options.hideGui = true;
    }

    public static void createMapPhotoOnClient(){
        Minecraft minecraft = Minecraft.getInstance();
        Rect guiRect = getViewFinderGuiRect(minecraft.getWindow().getGuiScaledWidth(), minecraft.getWindow().getGuiScaledHeight(), Config.viewfinderRectSize);
        RenderTarget renderTarget = minecraft.getMainRenderTarget();
        // Both images use native memory, so try-with-resources closes them even if conversion or
        // sending throws.
        try (NativeImage nativeImage = Screenshot.takeScreenshot(renderTarget)) {
            try (NativeImage downscaledImage = getDownscaledImage(nativeImage, guiRect)) {
                byte[] mapData = convertToColorsArray(downscaledImage);
                PacketDistributor.sendToServer(new MapPhotoPayload(mapData));
            }
        }
    }

    private static byte[] convertToColorsArray(NativeImage image) {
        byte[] colors = new byte[128*128];
        // An image of the wrong size yields an all-zero array after logging, rather than a read
        // out of bounds.
        if (!(image.getHeight() == 128 && image.getWidth() == 128)) {
            PhotoapparatusMod.LOGGER.error("Incorrect image size passed to convertor");
            return colors;
        }
        for (int x = 0; x < 128; x++) {
            for (int y = 0; y < 128; y++) {
                int pixel = image.getPixelRGBA(x, y);
                byte color = MapPalette.getClosestMapColor(pixel);
                // Pixels are stored row by row: pixel (3, 2) goes to index 3 + 2*128 = 259.
                colors[x + y * 128] = color;
            }
        }
        return colors;
    }

    private static NativeImage getDownscaledImage(NativeImage originalImage, Rect sourceRect){
        NativeImage newImage = new NativeImage(128, 128, false);
        int guiWidth = Minecraft.getInstance().getWindow().getGuiScaledWidth();
        // Converts the GUI-space viewfinder into screenshot pixels. With a 1920-pixel framebuffer
        // at GUI width 640 the scale is 3, so the default rect 256..384 becomes 768..1152, a
        // 384-pixel square in which each map pixel averages a 3x3 block.
        double scaleX = originalImage.getWidth() / (double) guiWidth;
        int x1 = Math.clamp((int)Math.floor(sourceRect.x1() * scaleX), 0, originalImage.getWidth());
        int x2 = Math.clamp((int)Math.ceil(sourceRect.x2() * scaleX), 0, originalImage.getWidth());
        int sourceRectSize = x2 - x1; // assuming source rect is square
        // Integer division drops any remainder, so the sampled square is 128 times this value and
        // can be slightly smaller than the viewfinder.
        int pixelsInMapPixel = sourceRectSize / 128;
        int imageCenterX = originalImage.getWidth() / 2;
        int imageCenterY = originalImage.getHeight() / 2;
        for (int x=0; x<128; x++) {
            for (int y=0; y<128; y++) {
                // block of source pixels averaged into one map pixel
                int startWidthPos = imageCenterX - sourceRectSize / 2 + (x * pixelsInMapPixel);
                int endWidthPos = startWidthPos + pixelsInMapPixel;
                // Only the horizontal bounds are measured; the square is centered on the
                // screenshot's middle in both directions.
                int startHeightPos = imageCenterY - sourceRectSize / 2 + (y * pixelsInMapPixel);
                int endHeightPos = startHeightPos + pixelsInMapPixel;
                int totalA = 0;
                int totalR = 0;
                int totalG = 0;
                int totalB = 0;
                int pixelAmount = (endWidthPos-startWidthPos)*(endHeightPos-startHeightPos);
                for (int xOrig=startWidthPos; xOrig<endWidthPos; xOrig++) {
                    for (int yOrig=startHeightPos; yOrig<endHeightPos; yOrig++) {
                        int abgr = originalImage.getPixelRGBA(xOrig, yOrig);
                        int r = abgr & 255;
                        int g = abgr >> 8 & 255;
                        int b = abgr >> 16 & 255;
                        int a = abgr >> 24 & 255;
                        totalA += a;
                        totalR += r;
                        totalG += g;
                        totalB += b;
                    }
                }
                // Each channel is averaged on its own and packed back as ABGR, alpha included.
                int a = (totalA / pixelAmount)<<24;
                int b = (totalB / pixelAmount)<<16;
                int g = (totalG / pixelAmount)<<8;
                int abgr = (totalR / pixelAmount) | g | b | a;
                newImage.setPixelRGBA(x, y, abgr);
            }
        }
        return newImage;
    }

    public static Rect getViewFinderGuiRect(int guiWidth, int guiHeight, int rectSize){
        // A square centered on the GUI with half-side rectSize; for example, 640x360 with 64 gives
        // (256, 116, 384, 244).
        return new Rect(guiWidth / 2 - rectSize, guiHeight / 2 - rectSize, guiWidth / 2 + rectSize, guiHeight / 2 + rectSize);
    }

    public record Rect(int x1, int y1, int x2, int y2) {}

}
