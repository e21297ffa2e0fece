// Stand-in.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.world.item.Item;

public class DeferredItem<T extends Item> implements Supplier<T> {
    final String id;
    T value;
    DeferredItem(String id) { this.id = id; }
    /**
     * Null before RegisterEvent, whereas NeoForge throws.
     */
    public T get() { return value; }
    public String toString() { return id; }
}
