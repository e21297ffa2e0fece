// Stand-in.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer {
    private final ServerLevel level = new ServerLevel();
    private final Inventory inventory = new Inventory();
    public boolean creative;
    public final List<Component> messages = new ArrayList<>();
    public ServerLevel serverLevel() { return level; }
    public boolean hasInfiniteMaterials() { return creative; }
    public Inventory getInventory() { return inventory; }
    /**
     * Records the message instead of sending it to the client.
     */
    public void displayClientMessage(Component message, boolean actionBar) { messages.add(message); }
    public void spawnAtLocation(ItemStack stack) {} // no world to drop it into
}
