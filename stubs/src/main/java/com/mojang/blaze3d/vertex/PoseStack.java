// Stand-in for Minecraft 1.20.1 com.mojang.blaze3d.vertex.PoseStack: plain, only what moreblox calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
	private final Deque<Pose> poseStack = new ArrayDeque<>();

	public PoseStack() {
		poseStack.add(new Pose(new float[]{1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1}));
	}

	public void m_85837_(double x, double y, double z) {
		m_85850_().mul(new float[]{1, 0, 0, (float) x, 0, 1, 0, (float) y, 0, 0, 1, (float) z, 0, 0, 0, 1});
	}

	public void m_85841_(float x, float y, float z) {
		m_85850_().mul(new float[]{x, 0, 0, 0, 0, y, 0, 0, 0, 0, z, 0, 0, 0, 0, 1});
	}

	public void m_85836_() {
		poseStack.addLast(new Pose(m_85850_().pose.clone()));
	}

	public void m_85849_() {
		poseStack.removeLast();
	}

	public Pose m_85850_() {
		return poseStack.getLast();
	}

	/**
	 * The current transform. Minecraft keeps a JOML Matrix4f here; the stand-in keeps the same
	 * matrix as 16 floats, row by row.
	 */
	public static final class Pose {
		final float[] pose;

		Pose(float[] pose) {
			this.pose = pose;
		}

		/** Multiplies this transform on the right by the given row-major 4x4 matrix. */
		public void mul(float[] right) {
			float[] r = new float[16];
			for (int i = 0; i < 4; i++)
				for (int j = 0; j < 4; j++)
					for (int k = 0; k < 4; k++)
						r[i * 4 + j] += pose[i * 4 + k] * right[k * 4 + j];
			System.arraycopy(r, 0, pose, 0, 16);
		}

		/** Where the point (x, y, z) lands under this transform. */
		public float[] transform(float x, float y, float z) {
			float[] m = pose;
			return new float[]{m[0] * x + m[1] * y + m[2] * z + m[3], m[4] * x + m[5] * y + m[6] * z + m[7], m[8] * x + m[9] * y + m[10] * z + m[11]};
		}
	}
}
