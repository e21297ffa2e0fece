/*
 * Receives photo payloads on the server. It turns the bytes into locked map data under a newly
 * allocated map id and charges one empty map from a non-creative player. It then hands the filled
 * map to the player.
 */
package com.zalleza.photoapparatus.logic;

import java.util.Arrays;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.saveddata.maps.MapId;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class MapPhotoPayloadHandler implements IPayloadHandler<MapPhotoPayload> {

    @Override
    public void handle(MapPhotoPayload payload, IPayloadContext context) {
        ServerPlayer player = (ServerPlayer) context.player();
        ServerLevel level = player.serverLevel();
        byte[] colors = payload.colors();
        MapItemSavedData mapData = convertToMapSavedData(colors, level);
        MapId id = level.getFreeMapId();
        level.setMapData(id, mapData);
        ItemStack stack = new ItemStack(Items.FILLED_MAP);
        stack.set(DataComponents.MAP_ID, id);
        // Players with infinite materials skip the cost; others need an empty map, and without one
        // they get an action-bar message and receive nothing.
        if (!player.hasInfiniteMaterials()) {
            int index = player.getInventory().findSlotMatchingItem(new ItemStack(Items.MAP));
            if (index == -1) {
                player.displayClientMessage(Component.translatable("item.photoapparatus.photo_apparatus.no_materials"), true);
                return;
            }
            player.getInventory().getItem(index).grow(-1);
        }
        // If the inventory has no room, the map is dropped at the player's position instead.
        if (!player.getInventory().add(stack)) {
            player.spawnAtLocation(stack);
        }
    }

    private MapItemSavedData convertToMapSavedData(byte[] image, ServerLevel level) {
        MapItemSavedData savedData = MapItemSavedData.createFresh(0D, 0D, (byte) 0, false, false, level.dimension());
        // copyOf fits any input to the map's color array, cutting off a longer array and
        // zero-padding a shorter one.
        savedData.colors = Arrays.copyOf(image, savedData.colors.length);
        savedData.setDirty();
        // Returns a locked copy, so the picture is not redrawn from the world around 0,0.
        return savedData.locked();
    }

}
