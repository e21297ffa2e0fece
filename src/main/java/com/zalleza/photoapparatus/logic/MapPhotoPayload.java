/*
 * Carries a client's photo to the server as map color bytes; the codec writes the array with a
 * length prefix and rebuilds the record from it.
 */
package com.zalleza.photoapparatus.logic;

import com.zalleza.photoapparatus.PhotoapparatusMod;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record MapPhotoPayload(byte[] colors) implements CustomPacketPayload {

    public final static String MAP_PHOTO_PAYLOAD_NAME = "map_photo_payload";

    /**
     * Identifies the payload as photoapparatus:map_photo_payload; both registration and sending
     * use this id.
     */
    public static final Type<MapPhotoPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(PhotoapparatusMod.MODID, MAP_PHOTO_PAYLOAD_NAME));

    public static final StreamCodec<ByteBuf, MapPhotoPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BYTE_ARRAY,
            MapPhotoPayload::colors,
            MapPhotoPayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
