/*
 * Outlines in opaque white the viewfinder rectangle that PhotoCapture derives from the GUI-scaled
 * screen size and the configured size, turning its corners into the width and height renderOutline
 * takes.
 */
package com.zalleza.photoapparatus.gui;

import com.zalleza.photoapparatus.Config;
import com.zalleza.photoapparatus.logic.PhotoCapture;

import net.minecraft.client.gui.GuiGraphics;

public class PhotoApparatusGUI {

    public static void drawCameraGUI(GuiGraphics guiGraphics) {
        PhotoCapture.Rect rect = PhotoCapture.getViewFinderGuiRect(guiGraphics.guiWidth(), guiGraphics.guiHeight(), Config.viewfinderRectSize);
        guiGraphics.renderOutline(rect.x1(), rect.y1(), rect.x2() - rect.x1(), rect.y2() - rect.y1(), 0xFFFFFFFF);
    }

}
