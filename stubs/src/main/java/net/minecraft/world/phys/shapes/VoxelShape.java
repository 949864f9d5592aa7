// Stand-in for Minecraft 1.20.1 net.minecraft.world.phys.shapes.VoxelShape: plain, only what moreblox calls.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

/**
 * A set of points kept as a grid of cells between the distinct box edges on each axis, with planes
 * that change nothing removed, so equal point sets give equal boxes from m_83299_.
 */
public class VoxelShape {
	private final double[][] coords; // per axis: sorted cell edges
	private final boolean[][][] full; // [x][y][z]

	/**
	 * Minecraft's VoxelShape is abstract and is made through Shapes from a DiscreteVoxelShape,
	 * while this stub is a concrete class built straight from a list of boxes.
	 */
	VoxelShape(List<AABB> boxes) {
		List<AABB> solid = new ArrayList<>();
		for (AABB b : boxes)
			if (b.f_82291_ > b.f_82288_ && b.f_82292_ > b.f_82289_ && b.f_82293_ > b.f_82290_)
				solid.add(b);
		double[][] c = new double[3][];
		for (int axis = 0; axis < 3; axis++) {
			TreeSet<Double> edges = new TreeSet<>();
			for (AABB b : solid) {
				edges.add(min(b, axis));
				edges.add(max(b, axis));
			}
			c[axis] = edges.stream().mapToDouble(Double::doubleValue).toArray();
		}
		boolean[][][] cells = new boolean[cellCount(c[0])][cellCount(c[1])][cellCount(c[2])];
		for (int x = 0; x < cells.length; x++)
			for (int y = 0; y < cells[x].length; y++)
				for (int z = 0; z < cells[x][y].length; z++)
					for (AABB b : solid)
						if (inside(b, c[0][x], c[0][x + 1], c[1][y], c[1][y + 1], c[2][z], c[2][z + 1]))
							cells[x][y][z] = true;
		for (int axis = 0; axis < 3; axis++) {
			for (int k = c[axis].length - 2; k >= 1; k--) {
				if (sameSlices(cells, axis, k - 1, k)) {
					cells = mergeSlices(cells, axis, k);
					double[] edges = new double[c[axis].length - 1];
					for (int i = 0, j = 0; i < c[axis].length; i++)
						if (i != k)
							edges[j++] = c[axis][i];
					c[axis] = edges;
				}
			}
		}
		this.coords = c;
		this.full = cells;
	}

	private static int cellCount(double[] edges) {
		return Math.max(0, edges.length - 1);
	}

	private static double min(AABB b, int axis) {
		return axis == 0 ? b.f_82288_ : axis == 1 ? b.f_82289_ : b.f_82290_;
	}

	private static double max(AABB b, int axis) {
		return axis == 0 ? b.f_82291_ : axis == 1 ? b.f_82292_ : b.f_82293_;
	}

	private static boolean inside(AABB b, double x1, double x2, double y1, double y2, double z1, double z2) {
		return x1 >= b.f_82288_ && x2 <= b.f_82291_ && y1 >= b.f_82289_ && y2 <= b.f_82292_ && z1 >= b.f_82290_ && z2 <= b.f_82293_;
	}

	private static boolean get(boolean[][][] g, int axis, int slice, int a, int b) {
		return axis == 0 ? g[slice][a][b] : axis == 1 ? g[a][slice][b] : g[a][b][slice];
	}

	private static int[] dims(boolean[][][] g) {
		int nx = g.length, ny = nx == 0 ? 0 : g[0].length, nz = ny == 0 ? 0 : g[0][0].length;
		return new int[] { nx, ny, nz };
	}

	private static boolean sameSlices(boolean[][][] g, int axis, int s1, int s2) {
		int[] d = dims(g);
		int na = d[axis == 0 ? 1 : 0], nb = d[axis == 2 ? 1 : 2];
		for (int a = 0; a < na; a++)
			for (int b = 0; b < nb; b++)
				if (get(g, axis, s1, a, b) != get(g, axis, s2, a, b))
					return false;
		return true;
	}

	private static boolean[][][] mergeSlices(boolean[][][] g, int axis, int drop) {
		int[] d = dims(g);
		d[axis]--;
		boolean[][][] out = new boolean[d[0]][d[1]][d[2]];
		for (int x = 0; x < d[0]; x++)
			for (int y = 0; y < d[1]; y++)
				for (int z = 0; z < d[2]; z++) {
					int sx = axis == 0 && x >= drop ? x + 1 : x;
					int sy = axis == 1 && y >= drop ? y + 1 : y;
					int sz = axis == 2 && z >= drop ? z + 1 : z;
					out[x][y][z] = g[sx][sy][sz];
				}
		return out;
	}

	/** The shape as boxes, merged greedily along z, then y, then x. */
	public List<AABB> m_83299_() {
		List<AABB> boxes = new ArrayList<>();
		int[] d = dims(full);
		boolean[][][] used = new boolean[d[0]][d[1]][d[2]];
		for (int x = 0; x < d[0]; x++)
			for (int y = 0; y < d[1]; y++)
				for (int z = 0; z < d[2]; z++) {
					if (!full[x][y][z] || used[x][y][z])
						continue;
					int z2 = z;
					while (z2 + 1 < d[2] && full[x][y][z2 + 1] && !used[x][y][z2 + 1])
						z2++;
					int y2 = y;
					while (y2 + 1 < d[1] && free(used, x, x, y2 + 1, y2 + 1, z, z2))
						y2++;
					int x2 = x;
					while (x2 + 1 < d[0] && free(used, x2 + 1, x2 + 1, y, y2, z, z2))
						x2++;
					for (int i = x; i <= x2; i++)
						for (int j = y; j <= y2; j++)
							for (int k = z; k <= z2; k++)
								used[i][j][k] = true;
					boxes.add(new AABB(coords[0][x], coords[1][y], coords[2][z], coords[0][x2 + 1], coords[1][y2 + 1], coords[2][z2 + 1]));
				}
		return boxes;
	}

	private boolean free(boolean[][][] used, int x1, int x2, int y1, int y2, int z1, int z2) {
		for (int i = x1; i <= x2; i++)
			for (int j = y1; j <= y2; j++)
				for (int k = z1; k <= z2; k++)
					if (!full[i][j][k] || used[i][j][k])
						return false;
		return true;
	}

	public boolean m_83281_() {
		return full.length == 0;
	}

	public AABB m_83215_() {
		if (m_83281_())
			throw new UnsupportedOperationException("No bounds for empty shape.");
		return new AABB(m_83288_(Direction.Axis.X), m_83288_(Direction.Axis.Y), m_83288_(Direction.Axis.Z), m_83297_(Direction.Axis.X), m_83297_(Direction.Axis.Y), m_83297_(Direction.Axis.Z));
	}

	public double m_83288_(Direction.Axis axis) {
		double[] c = coords[axis.ordinal()];
		return c.length == 0 ? Double.POSITIVE_INFINITY : c[0];
	}

	public double m_83297_(Direction.Axis axis) {
		double[] c = coords[axis.ordinal()];
		return c.length == 0 ? Double.NEGATIVE_INFINITY : c[c.length - 1];
	}

	public String toString() {
		// Prints every box from m_83299_, where Minecraft's VoxelShape prints only its bounds.
		return "VoxelShape" + m_83299_();
	}
}
