/*
 * Holds the camera's common config: a spec built from three bounded values, plus static copies
 * that onLoad refreshes on every ModConfigEvent, so the rest of the mod reads plain fields instead
 * of the spec.
 */
package com.zalleza.photoapparatus;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

@EventBusSubscriber(modid = PhotoapparatusMod.MODID)
public class Config {

    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * Half the side of the square viewfinder in GUI pixels; the default 64 gives a 128-wide
     * square, which matches the 128x128 map.
     */
    private static final ModConfigSpec.IntValue VIEWFINDER_RECT_SIZE = BUILDER
            .comment("While it is allowed to change the size of viewfinder rect size, it is highly discouraged " +
                    "since image downscaling logic is tied to this size. You can experiment, but I'm not promising " +
                    "anything but default value will work")
            .defineInRange("viewfinderRectSize", 64, 1, Integer.MAX_VALUE);

    private static final ModConfigSpec.DoubleValue MIN_ZOOM = BUILDER
            .comment("Minimum camera zoom value")
            .defineInRange("minZoom", 0.0, -1.0, 0.0);

    private static final ModConfigSpec.DoubleValue MAX_ZOOM = BUILDER
            .comment("Maximum camera zoom value")
            .defineInRange("maxZoom", 6.0, 1.0, 10.0);

    static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * These fields hold Java defaults (zero) until the first config event arrives, so code that
     * reads them earlier does not see the spec's defaults.
     */
    public static int viewfinderRectSize;
    public static double minZoom;
    public static double maxZoom;

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event)
    {
        viewfinderRectSize = VIEWFINDER_RECT_SIZE.get();
        minZoom = MIN_ZOOM.get();
        maxZoom = MAX_ZOOM.get();
    }

}
