// Stand-in for Minecraft 1.20.1 net.minecraft.core.Direction: plain, only what moreblox calls.
package net.minecraft.core;

import java.util.Arrays;
import java.util.Iterator;
import java.util.function.Predicate;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

public enum Direction {
	DOWN(1, "down", Axis.Y, new Vec3i(0, -1, 0)),
	UP(0, "up", Axis.Y, new Vec3i(0, 1, 0)),
	NORTH(3, "north", Axis.Z, new Vec3i(0, 0, -1)),
	SOUTH(2, "south", Axis.Z, new Vec3i(0, 0, 1)),
	WEST(5, "west", Axis.X, new Vec3i(-1, 0, 0)),
	EAST(4, "east", Axis.X, new Vec3i(1, 0, 0));

	private static final Direction[] BY_3D = values();
	private static final Direction[] BY_2D = { SOUTH, WEST, NORTH, EAST };
	private final int oppositeIndex;
	private final String name;
	private final Axis axis;
	private final Vec3i normal;

	Direction(int oppositeIndex, String name, Axis axis, Vec3i normal) {
		this.oppositeIndex = oppositeIndex;
		this.name = name;
		this.axis = axis;
		this.normal = normal;
	}

	/** The six directions ordered by how closely the entity looks along them (its nearest looking direction first). */
	public static Direction[] m_122382_(Entity entity) {
		float pitch = entity.m_146909_() * ((float) Math.PI / 180F);
		float yaw = -entity.m_146908_() * ((float) Math.PI / 180F);
		float sinPitch = Mth.m_14031_(pitch);
		float cosPitch = Mth.m_14089_(pitch);
		float sinYaw = Mth.m_14031_(yaw);
		float cosYaw = Mth.m_14089_(yaw);
		boolean east = sinYaw > 0.0F;
		boolean up = sinPitch < 0.0F;
		boolean south = cosYaw > 0.0F;
		float dx = east ? sinYaw : -sinYaw;
		float dy = up ? -sinPitch : sinPitch;
		float dz = south ? cosYaw : -cosYaw;
		float hx = dx * cosPitch;
		float hz = dz * cosPitch;
		Direction x = east ? EAST : WEST;
		Direction y = up ? UP : DOWN;
		Direction z = south ? SOUTH : NORTH;
		if (dx > dz) {
			if (dy > hx)
				return ordered(y, x, z);
			return hz > dy ? ordered(x, z, y) : ordered(x, y, z);
		}
		if (dy > hz)
			return ordered(y, z, x);
		return hx > dy ? ordered(z, x, y) : ordered(z, y, x);
	}

	private static Direction[] ordered(Direction a, Direction b, Direction c) {
		return new Direction[] { a, b, c, c.m_122424_(), b.m_122424_(), a.m_122424_() };
	}

	public Direction m_122424_() { return BY_3D[oppositeIndex]; }

	public Direction m_122427_() {
		return switch (this) {
			case NORTH -> EAST;
			case EAST -> SOUTH;
			case SOUTH -> WEST;
			case WEST -> NORTH;
			default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
		};
	}

	public Direction m_122428_() {
		return switch (this) {
			case NORTH -> WEST;
			case WEST -> SOUTH;
			case SOUTH -> EAST;
			case EAST -> NORTH;
			default -> throw new IllegalStateException("Unable to get CCW facing of " + this);
		};
	}

	public int m_122429_() { return normal.m_123341_(); }

	public int m_122430_() { return normal.m_123342_(); }

	public int m_122431_() { return normal.m_123343_(); }

	public Axis m_122434_() { return axis; }

	public static Direction m_122407_(int data2d) {
		return BY_2D[Math.abs(data2d % BY_2D.length)];
	}

	public static Direction m_122364_(double yRot) {
		return m_122407_(Mth.m_14107_(yRot / 90.0D + 0.5D) & 3);
	}

	public String toString() { return name; }

	public enum Axis implements Predicate<Direction> {
		X, Y, Z;

		public boolean test(Direction direction) {
			return direction != null && direction.m_122434_() == this;
		}
	}

	public enum Plane implements Iterable<Direction>, Predicate<Direction> {
		HORIZONTAL(NORTH, EAST, SOUTH, WEST),
		VERTICAL(UP, DOWN);

		private final Direction[] faces;

		Plane(Direction... faces) {
			this.faces = faces;
		}

		public boolean test(Direction direction) {
			return direction != null && Arrays.asList(faces).contains(direction);
		}

		public Iterator<Direction> iterator() {
			return Arrays.asList(faces).iterator();
		}
	}
}
