/*
 * Drives the mod end to end through the example host. Loading is checked for the camera item, its
 * tab entry and the config defaults. A photo is one right click with the camera followed by one
 * rendered frame of a prepared 640 by 480 picture, after which the inventory, map data and
 * messages are checked. Ctrl-scrolls are checked against the FOV the host computes. All tests
 * share one static host and camera stack, while each scene call creates a new client and server
 * player.
 */
package com.zalleza.photoapparatus;

import static org.junit.jupiter.api.Assertions.*;

import com.zalleza.photoapparatus.item.ModItems;
import com.zalleza.photoapparatus.logic.*;
import example.GameHost;
import java.awt.image.BufferedImage;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.*;
import net.neoforged.fml.LogicalSide;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;

class PhotoApparatusTest {

    static final GameHost host = new GameHost();
    static final ItemStack camera = new ItemStack(ModItems.BASIC_CAMERA.get());
    // Gui scale 2: the viewfinder is x 192-448, y 112-368; its left half black, right striped
    static final BufferedImage picture = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
    static {
        // Every other column from 320 to 446 is white, so the right half is half white and
        // averages to mid grey, while the left half stays black.
        for (int x = 320; x < 448; x += 2) for (int y = 112; y < 368; y++) picture.setRGB(x, y, 0xFFFFFF);
    }

    static ServerPlayer photo(int blankMaps, boolean creative) {
        var player = GameHost.scene(blankMaps, creative);
        host.rightClick(camera);
        // The click hides the GUI until the next frame, and that frame must show it again while
        // still drawing the viewfinder outline.
        assertTrue(Minecraft.getInstance().options.hideGui);
        assertEquals(new PhotoCapture.Rect(192, 112, 448, 368), host.frame(picture));
        assertFalse(Minecraft.getInstance().options.hideGui);
        return player;
    }

    @Test
    void loadingRegistersCameraAndConfig() {
        assertNotNull(ModItems.BASIC_CAMERA.get());
        assertEquals(List.of(ModItems.BASIC_CAMERA), host.toolsTab.received);
        assertEquals(List.of(), host.modBus.post(new BuildCreativeModeTabContentsEvent(null)).received);
        assertEquals(List.of(64, 0.0, 6.0), List.of(Config.viewfinderRectSize, Config.minZoom, Config.maxZoom));
    }

    @Test
    void photoTurnsViewfinderAreaIntoLockedMapOfNearestColours() {
        var player = photo(1, false);
        var map = player.getInventory().getItem(0);
        var data = player.serverLevel().getMapData(map.get(DataComponents.MAP_ID));
        assertTrue(data.locked);
        // black: the darkest colour, not the empty one; grey 127: the nearest, white (2) at its lowest (3)
        byte black = MapPalette.BLACK.packed(), grey = 2 * 4 + 3;
        // The 256-pixel viewfinder fills the map's 128 columns, so columns below 64 lie over the
        // black half and the rest lie over the stripes.
        for (int i = 0; i < data.colors.length; i++) assertEquals(i % 128 < 64 ? black : grey, data.colors[i]);
        // In survival the only blank map was used up.
        assertEquals(-1, player.getInventory().findSlotMatchingItem(new ItemStack(Items.MAP)));
        player = photo(1, true);
        // In creative the blank map stays in slot 0.
        assertSame(Items.MAP, player.getInventory().getItem(0).getItem());
        // A five-byte payload sent directly still yields a full 128 by 128 map, which lands in
        // slot 2 after the blank map and the creative photo.
        PacketDistributor.sendToServer(new MapPhotoPayload(new byte[5]));
        assertEquals(128 * 128, player.serverLevel().getMapData(player.getInventory().getItem(2).get(DataComponents.MAP_ID)).colors.length);
        player = photo(0, false);
        // With no blank map, survival gets only the no_materials message and no filled map.
        assertEquals(List.of(Component.translatable("item.photoapparatus.photo_apparatus.no_materials")), player.messages);
        assertEquals(-1, player.getInventory().findSlotMatchingItem(map));
        // A server-only click and a client click with a filled map must start no capture and must
        // leave the GUI shown.
        host.gameBus.post(new PlayerInteractEvent.RightClickItem(LogicalSide.SERVER, camera));
        host.rightClick(map);
        assertFalse(PhotoCapture.pendingCapture || Minecraft.getInstance().options.hideGui);
    }

    @Test
    void ctrlScrollZoomsWithinConfigLimitsWhileCameraHeld() {
        GameHost.scene(0, false);
        ModClientState.setZoom(0.5);
        // Zoom 0.5 gives a multiplier of 2^0.25 ≈ 1.189, so the expected FOV is 70 / 1.189 ≈ 58.9.
        double halfStep = 70 / ModClientState.getZoomMultiplier();
        ModClientState.setZoom(Config.maxZoom);
        double atMax = host.fov();
        // All five ctrl-scrolls must be consumed and must end at zoom 0.5.
        for (String keys : List.of("ctrl+shift+down", "ctrl+down", "ctrl+up", "ctrl+up", "ctrl+down")) assertTrue(host.scroll(keys));
        assertEquals(halfStep, host.fov());
        // Scrolling up from there stops at maxZoom, and a scroll without Ctrl is not consumed.
        host.scroll("ctrl+shift+up");
        host.scroll("ctrl+up");
        assertFalse(host.scroll("up"));
        assertEquals(atMax, host.fov());
        // Once the camera is not held, ctrl-scroll is ignored and the FOV falls back to the base
        // 70.
        Minecraft.getInstance().player.mainHand = Items.MAP;
        assertFalse(host.scroll("ctrl+down"));
        assertEquals(70, host.fov());
        assertNull(host.frame(picture)); // no viewfinder either
    }
}
