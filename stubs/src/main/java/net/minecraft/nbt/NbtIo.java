// Stand-in for Minecraft 1.20.1 net.minecraft.nbt.NbtIo: plain, only what moreblox calls.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class NbtIo {
	/** readCompressed: a gzipped tag file (as level data and saved data are stored). */
	public static CompoundTag m_128937_(File file) throws IOException {
		try (DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(new FileInputStream(file))))) {
			return m_128928_(in);
		}
	}

	/** writeCompressed: the tag to a gzipped file. */
	public static void m_128944_(CompoundTag tag, File file) throws IOException {
		try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(new FileOutputStream(file))))) {
			m_128941_(tag, out);
		}
	}

	public static CompoundTag m_128928_(DataInput in) throws IOException {
		if (in.readByte() != 10)
			throw new IOException("Root tag must be a named compound tag");
		in.readUTF();
		return (CompoundTag) read(in, (byte) 10);
	}

	public static void m_128941_(CompoundTag tag, DataOutput out) throws IOException {
		out.writeByte(10);
		out.writeUTF("");
		write(tag, out);
	}

	private static void write(Object value, DataOutput out) throws IOException {
		if (value instanceof Byte b)
			out.writeByte(b);
		else if (value instanceof Short s)
			out.writeShort(s);
		else if (value instanceof Integer i)
			out.writeInt(i);
		else if (value instanceof Long l)
			out.writeLong(l);
		else if (value instanceof Float f)
			out.writeFloat(f);
		else if (value instanceof Double d)
			out.writeDouble(d);
		else if (value instanceof String s)
			out.writeUTF(s);
		else if (value instanceof ListTag list) {
			out.writeByte(list.m_7264_());
			out.writeInt(list.size());
			for (Tag t : list)
				write(t, out);
		} else if (value instanceof CompoundTag compound) {
			for (Map.Entry<String, Object> e : compound.tags.entrySet()) {
				out.writeByte(CompoundTag.typeOf(e.getValue()));
				out.writeUTF(e.getKey());
				write(e.getValue(), out);
			}
			out.writeByte(0);
		}
	}

	private static Object read(DataInput in, byte type) throws IOException {
		switch (type) {
			case 1: return in.readByte();
			case 2: return in.readShort();
			case 3: return in.readInt();
			case 4: return in.readLong();
			case 5: return in.readFloat();
			case 6: return in.readDouble();
			case 8: return in.readUTF();
			case 9: {
				byte elementType = in.readByte();
				int size = in.readInt();
				ListTag list = new ListTag();
				for (int i = 0; i < size; i++)
					list.add((Tag) read(in, elementType));
				return list;
			}
			case 10: {
				CompoundTag compound = new CompoundTag();
				byte t;
				while ((t = in.readByte()) != 0) {
					String key = in.readUTF();
					compound.tags.put(key, read(in, t));
				}
				return compound;
			}
			// Byte, int and long arrays (types 7, 11, 12) end here as unknown, though Minecraft
			// reads them.
			default: throw new IOException("Unknown tag type " + type);
		}
	}
}
