// Stand-in.
package net.minecraft.client.player;

import net.minecraft.world.item.Item;

public class LocalPlayer {
    public Item mainHand;
    /**
     * Main hand only.
     */
    public boolean isHolding(Item item) { return mainHand == item; }
}
