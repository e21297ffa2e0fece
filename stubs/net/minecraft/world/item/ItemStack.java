// Stand-in.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.function.Supplier;

public class ItemStack {
    private final Item item;
    private int count;
    private final HashMap<Object, Object> components = new HashMap<>();
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public Item getItem() { return item; }
    public int getCount() { return count; }
    /**
     * Only the count decides here; the game also treats air as empty.
     */
    public boolean isEmpty() { return count <= 0; }
    public boolean is(Supplier<? extends Item> item) { return this.item == item.get(); }
    public void grow(int amount) { count += amount; }
    public void set(Object component, Object value) { components.put(component, value); }
    public <T> T get(Object component) { return (T) components.get(component); }
}
