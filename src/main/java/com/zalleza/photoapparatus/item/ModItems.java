/*
 * Declares the mod's one item, a plain item with id photo_apparatus, on a deferred register;
 * BASIC_CAMERA resolves only after register hooks ITEMS to the mod bus and registration runs.
 */
package com.zalleza.photoapparatus.item;

import com.zalleza.photoapparatus.PhotoapparatusMod;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(PhotoapparatusMod.MODID);

    public static final DeferredItem<Item> BASIC_CAMERA = ITEMS.registerSimpleItem("photo_apparatus");

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
