// Stand-in.
package net.minecraft.world.level.saveddata.maps;

public class MapItemSavedData {
    public byte[] colors = new byte[128 * 128];
    public boolean locked;
    public static MapItemSavedData createFresh(double x, double z, byte scale, boolean trackingPosition, boolean unlimitedTracking, String dimension) {
        return new MapItemSavedData();
    }
    /**
     * Nothing is saved here, so marking dirty has no effect.
     */
    public void setDirty() {}
    public MapItemSavedData locked() {
        MapItemSavedData copy = new MapItemSavedData();
        copy.colors = colors.clone();
        copy.locked = true;
        return copy;
    }
}
