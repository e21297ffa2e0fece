// Stand-in.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.LogicalSide;

public abstract class PlayerInteractEvent extends Event {
    public static class RightClickItem extends PlayerInteractEvent {
        private final LogicalSide side;
        private final ItemStack stack;
        /**
         * Side and stack are given directly, with no player or hand.
         */
        public RightClickItem(LogicalSide side, ItemStack stack) { this.side = side; this.stack = stack; }
        public LogicalSide getSide() { return side; }
        public ItemStack getItemStack() { return stack; }
    }
}
