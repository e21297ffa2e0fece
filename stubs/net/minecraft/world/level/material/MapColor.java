// Stand-in with colours of its own.
package net.minecraft.world.level.material;

public class MapColor {
    private static final int[] RGB = {0, 0x1C1C1C, 0xF8F8F8, 0x9A9A9A, 0x5E5E5E, 0xC83C32, 0xE6A03C, 0xDCD250, 0x50B446, 0x3C8CDC, 0x8C50B4};
    public static final MapColor NONE = new MapColor(0);
    private final int id;
    private MapColor(int id) { this.id = id; }
    public static MapColor byId(int id) { return id > 0 && id < RGB.length ? new MapColor(id) : NONE; }
    public byte getPackedId(Brightness brightness) { return (byte) (id << 2 | brightness.ordinal()); }
    public static int getColorFromPackedId(int packed) {
        int col = RGB[byId(packed >> 2).id], modifier = Brightness.values()[packed & 3].modifier;
        return col == 0 ? 0 : 0xFF000000 | (col & 0xFF) * modifier / 255 << 16 | (col >> 8 & 0xFF) * modifier / 255 << 8 | (col >> 16 & 0xFF) * modifier / 255;
    }
    public enum Brightness {
        LOW(180), NORMAL(220), HIGH(255), LOWEST(135);
        final int modifier;
        Brightness(int modifier) { this.modifier = modifier; }
    }
}
