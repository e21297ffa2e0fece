// Example host: does the game's part, loading the mod and playing its jobs.
package example;

import com.zalleza.photoapparatus.*;
import com.zalleza.photoapparatus.item.ModItems;
import com.zalleza.photoapparatus.logic.PhotoCapture.Rect;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.*;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.saveddata.maps.MapId;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class GameHost {
    public final IEventBus modBus = BusBuilder.builder().build(), gameBus = BusBuilder.builder().build();
    public final BuildCreativeModeTabContentsEvent toolsTab = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.TOOLS_AND_UTILITIES);

    // Loading, as NeoForge does it
    public GameHost() {
        new PhotoapparatusMod(modBus, new ModContainer());
        modBus.register(Config.class);
        gameBus.register(PhotoapparatusMod.ClientModEvents.class);
        modBus.post(new RegisterEvent());
        modBus.post(new ModConfigEvent.Loading());
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(toolsTab);
    }

    public static ServerPlayer scene(int blankMaps, boolean creative) {
        new Minecraft().player = new LocalPlayer();
        Minecraft.getInstance().player.mainHand = ModItems.BASIC_CAMERA.get();
        var player = PacketDistributor.serverPlayer = new ServerPlayer();
        player.creative = creative;
        player.getInventory().add(new ItemStack(Items.MAP, blankMaps));
        return player;
    }

    public void rightClick(ItemStack stack) {
        // The game fires these separately on client and server; here one call posts both on one
        // thread, client first.
        gameBus.post(new PlayerInteractEvent.RightClickItem(LogicalSide.CLIENT, stack));
        gameBus.post(new PlayerInteractEvent.RightClickItem(LogicalSide.SERVER, stack));
    }

    // The world draws the picture, the GUI paints over it: gives where it painted
    public Rect frame(BufferedImage picture) {
        var minecraft = Minecraft.getInstance();
        var target = minecraft.getMainRenderTarget();
        int width = target.width = picture.getWidth();
        int[] world = target.pixels = picture.getRGB(0, 0, width, target.height = picture.getHeight(), null, 0, width);
        var guiGraphics = new GuiGraphics(minecraft);
        gameBus.post(new RenderGuiEvent.Pre(guiGraphics));
        // The game paints the GUI straight over the world in one framebuffer. Here the GUI gets
        // its own zeroed layer, so any nonzero pixel counts as painted, and the box spanning the
        // first and last such pixel is returned in screen pixels. For example, an outline from
        // (192,112) to (447,367) gives Rect(192, 112, 448, 368).
        int[] gui = target.pixels = new int[world.length]; // the GUI's own layer
        if (!minecraft.options.hideGui) gameBus.post(new RenderGuiLayerEvent.Pre(guiGraphics));
        int first = -1, last = 0;
        for (int i = 0; i < gui.length; i++) {
            if (gui[i] == 0) gui[i] = world[i];
            else if (first < 0) first = last = i;
            else last = i;
        }
        return first < 0 ? null : new Rect(first % width, first / width, last % width + 1, last / width + 1);
    }

    public boolean scroll(String keys) {
        Screen.controlDown = keys.contains("ctrl");
        Screen.shiftDown = keys.contains("shift");
        return gameBus.post(new InputEvent.MouseScrollingEvent(keys.endsWith("up") ? 1 : -1)).isCanceled();
    }

    public double fov() {
        return gameBus.post(new ViewportEvent.ComputeFov(70)).getFOV();
    }

    public static void main(String[] args) throws Exception {
        var host = new GameHost();
        System.out.println("Tools & Utilities received " + host.toolsTab.received);
        int blankMaps = 0;
        for (String arg : args) if (arg.startsWith("maps=")) blankMaps = Integer.parseInt(arg.substring(5));
        var player = scene(blankMaps, String.join(" ", args).contains("creative"));
        for (String step : args) {
            if (step.matches(".*(up|down)")) System.out.printf("%s: taken by the mod %b, FOV %.2f%n", step, host.scroll(step), host.fov());
            if (!step.endsWith(".png")) continue;
            host.rightClick(new ItemStack(ModItems.BASIC_CAMERA.get()));
            System.out.println(step + ": viewfinder drawn at " + host.frame(ImageIO.read(new File(step))));
            blankMaps = 0;
            for (var stack : player.getInventory().items) {
                if (stack.getItem() == Items.MAP) blankMaps += stack.getCount();
                if (stack.getItem() != Items.FILLED_MAP) continue;
                MapId id = stack.get(DataComponents.MAP_ID);
                byte[] colors = player.serverLevel().getMapData(id).colors;
                var image = new BufferedImage(128, 128, BufferedImage.TYPE_INT_BGR); // ABGR, as map colours are
                for (int i = 0; i < colors.length; i++) image.getRaster().setDataElements(i % 128, i / 128, new int[] {MapColor.getColorFromPackedId(colors[i] & 0xFF)});
                ImageIO.write(image, "png", new File("map_" + id.id() + ".png"));
                System.out.println("  filled map " + id.id() + ": map_" + id.id() + ".png");
            }
            System.out.println("  blank maps: " + blankMaps + ", messages: " + player.messages);
            player.messages.clear();
        }
    }
}
