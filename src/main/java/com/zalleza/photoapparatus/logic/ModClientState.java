/*
 * Holds client state for the camera: whether the local player holds it, the modifier keys, and one
 * static zoom level that every change clamps to the configured range.
 */
package com.zalleza.photoapparatus.logic;

import com.zalleza.photoapparatus.Config;
import com.zalleza.photoapparatus.item.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class ModClientState {

    private static double zoom;

    public static boolean isCameraHeld() {
        Minecraft minecraft = Minecraft.getInstance();
        return minecraft.player != null && minecraft.player.isHolding(ModItems.BASIC_CAMERA.get());
    }

    public static boolean isControlDown() {
        return Screen.hasControlDown();
    }

    public static boolean isShiftDown() {
        return Screen.hasShiftDown();
    }

    public static void setZoom(double value) {
        // Math.clamp throws if minZoom is greater than maxZoom, so the config must keep them
        // ordered.
        zoom = Math.clamp(value, Config.minZoom, Config.maxZoom);
    }

    public static void changeZoom(double delta) {
        setZoom(zoom + delta);
    }

    public static double getZoomMultiplier() {
        // Magnification doubles every 2 zoom units: zoom 0 gives 1, 2 gives 2 and 6 gives 8.
        return Math.pow(2.0, zoom / 2.0);
    }

}
