// Stand-in.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, new ItemStack(null, 0)));
    public int findSlotMatchingItem(ItemStack stack) {
        for (int i = 0; i < items.size(); i++) if (!items.get(i).isEmpty() && items.get(i).getItem() == stack.getItem()) return i;
        return -1;
    }
    public ItemStack getItem(int slot) { return items.get(slot); }
    /**
     * No merging or stack limits: the first empty slot takes the whole stack.
     */
    public boolean add(ItemStack stack) {
        for (int i = 0; i < items.size(); i++) if (items.get(i).isEmpty()) return items.set(i, stack) != null;
        return false;
    }
}
