// Stand-in.
package net.neoforged.neoforge.network;

import java.util.Objects;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
    public static ServerPlayer serverPlayer;
    public static void sendToServer(CustomPacketPayload payload) {
        // Runs the handler at once, on this thread.
        Objects.requireNonNull(PayloadRegistrar.TO_SERVER.get(payload.type()), "unregistered payload").accept(payload);
    }
}
