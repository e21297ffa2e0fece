/*
 * Builds a table of every map color at every brightness together with its RGB value. For each
 * screenshot pixel it then picks the nearest table entry by squared RGB distance and returns the
 * packed byte that map data stores.
 */
package com.zalleza.photoapparatus.logic;

import net.minecraft.world.level.material.MapColor;

public class MapPalette {

    public static final PaletteEntry[] MAP_PALETTE = buildMapPalette();
    public static PaletteEntry BLACK;

    private static PaletteEntry[] buildMapPalette() {
        int paletteSize = 64; // number of map colors
        // The entry index is color id * 4 + brightness index, so color 5 at brightness 2 lands at
        // index 22.
        PaletteEntry[] result = new PaletteEntry[256]; // 64 colors * 4 brightness levels
        MapColor.Brightness[] brightnessValues = MapColor.Brightness.values();
        int blackIndex = 0;
        int blackSum = 0;
        for (int i=0; i<paletteSize; i++) {
            MapColor mapColor = MapColor.byId(i);
            for (int j=0; j<brightnessValues.length; j++) {
                MapColor.Brightness brightness = brightnessValues[j];
                byte packed = mapColor.getPackedId(brightness);
                int rgb = MapColor.getColorFromPackedId(Byte.toUnsignedInt(packed));
                // Colors are read as ABGR with red in the low byte, the same layout PhotoCapture
                // reads from NativeImage pixels.
                int r = rgb & 255;
                int g = rgb >> 8 & 255;
                int b = rgb >> 16 & 255;
                int indexInResultArray = ((i * brightnessValues.length) + j);
                PaletteEntry toSave = new PaletteEntry(packed, r, g, b);
                result[indexInResultArray] = toSave;
                int sum = (toSave.r + toSave.b + toSave.g);
                // Tracks the darkest entry whose channel sum is above zero, so BLACK ends up as
                // the darkest visible color rather than an all-zero entry.
                if (sum != 0 && (blackSum == 0 || (sum < blackSum && sum > 0))) {
                    blackSum = sum;
                    blackIndex = indexInResultArray;
                }
            }
        }
        BLACK = result[blackIndex];
        return result;
    }

    public static byte getClosestMapColor(int pixel) {
        byte closestColor = 0;
        int colorDiff = Integer.MAX_VALUE;
        int r = pixel & 255;
        int g = pixel >> 8 & 255;
        int b = pixel >> 16 & 255;
        // The comparison is strict, so a tie keeps the earlier entry in the table.
        for (PaletteEntry entry : MAP_PALETTE) {
            int distR = entry.r - r;
            int distG = entry.g - g;
            int distB = entry.b - b;
            int diffValue = distB * distB + distG * distG + distR * distR;
            if (diffValue < colorDiff) {
                closestColor = entry.packed;
                colorDiff = diffValue;
            }
        }

        // A closest match with packed id 0 is swapped for the darkest visible color.
        if (closestColor == 0) {
            closestColor = BLACK.packed;
        }
        return closestColor;
    }

    public record PaletteEntry(byte packed, int r, int g, int b) {}

}
