// Stand-in.
package net.neoforged.neoforge.registries;

import java.util.*;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister {
    public static Items createItems(String modid) { return new Items(modid); }

    public static class Items {
        private final String modid;
        private final List<DeferredItem<Item>> entries = new ArrayList<>();
        Items(String modid) { this.modid = modid; }
        public DeferredItem<Item> registerSimpleItem(String name) {
            entries.add(new DeferredItem<>(modid + ":" + name));
            return entries.getLast();
        }
        /**
         * Fills every entry with a new Item on each RegisterEvent; the real one fills only on its
         * own registry's event.
         */
        public void register(IEventBus bus) { bus.addListener(RegisterEvent.class, event -> entries.forEach(item -> item.value = new Item())); }
    }
}
