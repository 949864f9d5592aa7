// Stand-in for Minecraft 1.20.1 net.minecraft.network.FriendlyByteBuf: plain, only what moreblox calls (reads and writes through the netty ByteBuf it wraps).
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;

public class FriendlyByteBuf {
	private final ByteBuf source;

	public FriendlyByteBuf(ByteBuf source) {
		this.source = source;
	}

	/**
	 * Writes three ints here; Minecraft writes one long from asLong.
	 */
	public FriendlyByteBuf m_130064_(BlockPos pos) {
		source.writeInt(pos.m_123341_());
		source.writeInt(pos.m_123342_());
		source.writeInt(pos.m_123343_());
		return this;
	}

	public BlockPos m_130135_() {
		int x = source.readInt();
		int y = source.readInt();
		return new BlockPos(x, y, source.readInt());
	}

	public FriendlyByteBuf m_130079_(@Nullable CompoundTag tag) {
		if (tag == null) {
			source.writeByte(0);
		} else {
			try {
				NbtIo.m_128941_(tag, new ByteBufOutputStream(source));
			} catch (IOException e) {
				throw new IllegalStateException("Failed to write NBT", e);
			}
		}
		return this;
	}

	@Nullable
	public CompoundTag m_130260_() {
		if (source.getByte(source.readerIndex()) == 0) {
			source.readByte();
			return null;
		}
		try {
			// Unbounded here; Minecraft caps a read tag at 2097152 bytes.
			return NbtIo.m_128928_(new ByteBufInputStream(source));
		} catch (IOException e) {
			throw new IllegalStateException("Failed to read NBT", e);
		}
	}

	public FriendlyByteBuf writeInt(int value) {
		source.writeInt(value);
		return this;
	}

	public int readInt() {
		return source.readInt();
	}
}
