/*
 * Wires the mod together and drives the camera. The constructor registers the items, the
 * creative-tab hook, the network payload and the common config on the mod bus. On the player's
 * side, a right click with the camera sets a pending capture, and the next GUI render pass takes
 * the photo and sends it to the server. Scrolling with Control held adjusts the zoom stored in
 * ModClientState, and the FOV hook applies that zoom to the view.
 */
package com.zalleza.photoapparatus;

import com.mojang.logging.LogUtils;
import com.zalleza.photoapparatus.gui.PhotoApparatusGUI;
import com.zalleza.photoapparatus.item.ModItems;
import com.zalleza.photoapparatus.logic.MapPhotoPayload;
import com.zalleza.photoapparatus.logic.MapPhotoPayloadHandler;
import com.zalleza.photoapparatus.logic.ModClientState;
import com.zalleza.photoapparatus.logic.PhotoCapture;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.LogicalSide;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.slf4j.Logger;

@Mod(PhotoapparatusMod.MODID)
public class PhotoapparatusMod {

    public static final String MODID = "photoapparatus";
    public static final Logger LOGGER = LogUtils.getLogger();

    // FML will recognize some parameter types like IEventBus or ModContainer and pass them in automatically.
    public PhotoapparatusMod(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(this::registerPayloads);
        ModItems.register(modEventBus);
        modEventBus.addListener(this::addCreative);
        // Registered as COMMON so both sides load the spec; Config.onLoad copies the values out
        // once it loads.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event)
    {
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(ModItems.BASIC_CAMERA);
        }
    }

    // The version string must be the same on both sides
    public void registerPayloads(RegisterPayloadHandlersEvent event) {
        final PayloadRegistrar registrar = event.registrar("1");
        // Only the client-to-server direction is registered, and the server runs
        // MapPhotoPayloadHandler for each photo a client sends.
        registrar.playToServer(
                MapPhotoPayload.TYPE,
                MapPhotoPayload.STREAM_CODEC,
                new MapPhotoPayloadHandler()
        );
    }

    // This class will not load on dedicated servers. Accessing client side code from here is safe.
    @EventBusSubscriber(modid = PhotoapparatusMod.MODID, value = Dist.CLIENT)
    public static class ClientModEvents {

        // The capture happens before the GUI is rendered, so the GUI doesn't end up in the photo
        @SubscribeEvent
        public static void onPreRenderGui(RenderGuiEvent.Pre event) {
            // This fires every frame, so the flag limits the capture to the frame after
            // requestPendingCapture; clearing it first keeps one click from taking more than one
            // photo.
            if (!PhotoCapture.pendingCapture) return;
            PhotoCapture.pendingCapture = false;
            PhotoCapture.createMapPhotoOnClient();
            // Restores the hideGui value saved by requestPendingCapture, which had forced the GUI
            // off so that this frame renders without it.
            Minecraft.getInstance().options.hideGui = PhotoCapture.preCaptureHideGUIState;
        }

        @SubscribeEvent
        public static void onRenderGui(RenderGuiLayerEvent.Pre event) {
            // Draws the camera overlay only while a player exists and a camera is held.
            if (Minecraft.getInstance().player == null) return;
            if (ModClientState.isCameraHeld())
                PhotoApparatusGUI.drawCameraGUI(event.getGuiGraphics());
        }

        @SubscribeEvent
        public static InteractionResult onUseItem(PlayerInteractEvent.RightClickItem event) {
            // Handled only on the logical client, where the screenshot is taken; the server side
            // of the same click passes.
            if (event.getSide() != LogicalSide.CLIENT) return InteractionResult.PASS;
            ItemStack stack = event.getItemStack();
            if (stack.is(ModItems.BASIC_CAMERA)) {
                PhotoCapture.requestPendingCapture();
                return InteractionResult.SUCCESS;
            }
            return InteractionResult.PASS;
        }

        @SubscribeEvent
        public static void onMouseScroll(InputEvent.MouseScrollingEvent event) {
            Minecraft minecraft = Minecraft.getInstance();
            if (minecraft.player == null) return;
            if (!ModClientState.isCameraHeld()) return;
            // Zoom scrolling needs Control held; without it the scroll falls through to vanilla
            // handling such as hotbar selection.
            if (!ModClientState.isControlDown()) return;
            double scroll = event.getScrollDeltaY();
            // With Shift also held, the wheel jumps straight to the configured limits; otherwise
            // each notch moves the zoom by 0.5, for example from 1.0 to 1.5 scrolling up or to 0.5
            // scrolling down.
            if (ModClientState.isShiftDown()) {
                if (scroll > 0.0) {
                    ModClientState.setZoom(Config.maxZoom);
                }
                else if (scroll < 0.0) {
                    ModClientState.setZoom(Config.minZoom);
                }
            }
            else {
                if (scroll > 0.0) {
                    ModClientState.changeZoom(0.5);
                }
                else if (scroll < 0.0) {
                    ModClientState.changeZoom(-0.5);
                }
            }
            // Cancelled for every Control-scroll while the camera is held, even one with a zero
            // delta, so the scroll never reaches vanilla.
            event.setCanceled(true);
        }

        @SubscribeEvent
        public static void onComputeFov(ViewportEvent.ComputeFov event) {
            if (!ModClientState.isCameraHeld()) return;
            double zoom = ModClientState.getZoomMultiplier();
            // Dividing narrows the view: a 70 degree FOV with a multiplier of 2 becomes 35
            // degrees.
            event.setFOV(event.getFOV() / zoom);
        }

    }
}
