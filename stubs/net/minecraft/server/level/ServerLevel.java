// Stand-in.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.world.level.saveddata.maps.*;

public class ServerLevel {
    private final List<MapItemSavedData> maps = new ArrayList<>();
    public MapId getFreeMapId() { maps.add(null); return new MapId(maps.size() - 1); }
    public void setMapData(MapId id, MapItemSavedData data) { maps.set(id.id(), data); }
    /**
     * Ids that were never allocated throw here, whereas the game returns null.
     */
    public MapItemSavedData getMapData(MapId id) { return maps.get(id.id()); }
    public String dimension() { return "minecraft:overworld"; }
}
