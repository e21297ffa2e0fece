// Stand-in.
package net.minecraft.world.item;

public interface Items {
    Item MAP = new Item(), FILLED_MAP = new Item();
}
