// Stand-in.
package net.minecraft.client.gui.screens;

public class Screen {
    public static boolean controlDown, shiftDown;
    /**
     * Static flags, not keyboard state.
     */
    public static boolean hasControlDown() { return controlDown; }
    public static boolean hasShiftDown() { return shiftDown; }
}
