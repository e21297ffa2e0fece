// Stand-in.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, byte[]> BYTE_ARRAY = new StreamCodec<>() {
        public byte[] decode(ByteBuf buffer) {
            // Int length prefix, unlike the game's VarInt.
            byte[] bytes = new byte[buffer.readInt()];
            buffer.readBytes(bytes);
            return bytes;
        }
        public void encode(ByteBuf buffer, byte[] bytes) { buffer.writeInt(bytes.length).writeBytes(bytes); }
    };
}
