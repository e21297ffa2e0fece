// Stand-in.
package net.minecraft.core.component;

public interface DataComponents {
    String MAP_ID = "minecraft:map_id";
}
