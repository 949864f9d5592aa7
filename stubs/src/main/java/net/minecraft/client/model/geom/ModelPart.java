// Stand-in for Minecraft 1.20.1 net.minecraft.client.model.geom.ModelPart: plain, only what moreblox calls.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ModelPart {
	public float f_104200_;
	public float f_104201_;
	public float f_104202_;
	public float f_104203_;
	public float f_104204_;
	public float f_104205_;
	public boolean f_104207_ = true;
	private final List<Cube> f_104212_;
	private final Map<String, ModelPart> f_104213_;

	public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
		this.f_104212_ = cubes;
		this.f_104213_ = children;
	}

	public void m_171322_(PartPose pose) {
		this.f_104200_ = pose.f_171405_;
		this.f_104201_ = pose.f_171406_;
		this.f_104202_ = pose.f_171407_;
		this.f_104203_ = pose.f_171408_;
		this.f_104204_ = pose.f_171409_;
		this.f_104205_ = pose.f_171410_;
	}

	public ModelPart m_171324_(String name) {
		ModelPart part = f_104213_.get(name);
		if (part == null)
			throw new NoSuchElementException("Can't find part " + name);
		return part;
	}

	public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		if (!f_104207_ || (f_104212_.isEmpty() && f_104213_.isEmpty()))
			return;
		poseStack.m_85836_();
		m_104299_(poseStack);
		for (Cube cube : f_104212_)
			cube.compile(poseStack.m_85850_(), consumer, packedLight, packedOverlay, red, green, blue, alpha);
		for (ModelPart child : f_104213_.values())
			child.m_104306_(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
		poseStack.m_85849_();
	}

	/** Moves to the pivot (model units are 1/16 block) and turns by z, then y, then x, as Minecraft does. */
	public void m_104299_(PoseStack poseStack) {
		poseStack.m_85837_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
		// Minecraft turns by one quaternion built from the same angles and then applies the part's
		// scale fields; this stub turns by three matrices and has no scale.
		if (f_104203_ != 0.0F || f_104204_ != 0.0F || f_104205_ != 0.0F) {
			float cz = (float) Math.cos(f_104205_), sz = (float) Math.sin(f_104205_);
			float cy = (float) Math.cos(f_104204_), sy = (float) Math.sin(f_104204_);
			float cx = (float) Math.cos(f_104203_), sx = (float) Math.sin(f_104203_);
			poseStack.m_85850_().mul(new float[]{cz, -sz, 0, 0, sz, cz, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1});
			poseStack.m_85850_().mul(new float[]{cy, 0, sy, 0, 0, 1, 0, 0, -sy, 0, cy, 0, 0, 0, 0, 1});
			poseStack.m_85850_().mul(new float[]{1, 0, 0, 0, 0, cx, -sx, 0, 0, sx, cx, 0, 0, 0, 0, 1});
		}
	}

	/** One box: its six faces, each a quad with its texture corners laid out as Minecraft's box UV. */
	public static final class Cube {
		private final float[][] faces;

		public Cube(int texU, int texV, float x, float y, float z, float width, float height, float depth, float growX, float growY, float growZ, float texWidth, float texHeight) {
			float x0 = x - growX, y0 = y - growY, z0 = z - growZ;
			float x1 = x + width + growX, y1 = y + height + growY, z1 = z + depth + growZ;
			float u0 = texU, u1 = texU + (float) Math.floor(depth), u2 = u1 + (float) Math.floor(width);
			float u3 = u2 + (float) Math.floor(width), u4 = u2 + (float) Math.floor(depth), u5 = u4 + (float) Math.floor(width);
			float v0 = texV, v1 = texV + (float) Math.floor(depth), v2 = v1 + (float) Math.floor(height);
			// Each face: normal, then four corners (x, y, z, u, v) with u, v in 0..1 of the texture.
			faces = new float[][]{
					face(0, -1, 0, texWidth, texHeight, x1, y0, z1, u1, v0, x0, y0, z1, u2, v0, x0, y0, z0, u2, v1, x1, y0, z0, u1, v1),
					face(0, 1, 0, texWidth, texHeight, x1, y1, z0, u2, v1, x0, y1, z0, u3, v1, x0, y1, z1, u3, v0, x1, y1, z1, u2, v0),
					face(-1, 0, 0, texWidth, texHeight, x0, y0, z0, u0, v1, x0, y0, z1, u1, v1, x0, y1, z1, u1, v2, x0, y1, z0, u0, v2),
					face(0, 0, -1, texWidth, texHeight, x1, y0, z0, u1, v1, x0, y0, z0, u2, v1, x0, y1, z0, u2, v2, x1, y1, z0, u1, v2),
					face(1, 0, 0, texWidth, texHeight, x1, y0, z1, u2, v1, x1, y0, z0, u4, v1, x1, y1, z0, u4, v2, x1, y1, z1, u2, v2),
					face(0, 0, 1, texWidth, texHeight, x0, y0, z1, u4, v1, x1, y0, z1, u5, v1, x1, y1, z1, u5, v2, x0, y1, z1, u4, v2)};
		}

		private static float[] face(float nx, float ny, float nz, float texWidth, float texHeight, float... corners) {
			float[] f = new float[3 + corners.length];
			f[0] = nx;
			f[1] = ny;
			f[2] = nz;
			for (int i = 0; i < corners.length; i++)
				f[3 + i] = i % 5 == 3 ? corners[i] / texWidth : i % 5 == 4 ? corners[i] / texHeight : corners[i];
			return f;
		}

		void compile(PoseStack.Pose pose, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
			for (float[] f : faces) {
				// The face normal is the pose's image of the normal minus its image of the origin,
				// then normalised; Minecraft transforms it by the pose's separate normal matrix
				// instead.
				float[] origin = pose.transform(0, 0, 0);
				float[] tip = pose.transform(f[0], f[1], f[2]);
				float nx = tip[0] - origin[0], ny = tip[1] - origin[1], nz = tip[2] - origin[2];
				float len = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
				if (len > 0) {
					nx /= len;
					ny /= len;
					nz /= len;
				}
				for (int i = 3; i < f.length; i += 5) {
					float[] p = pose.transform(f[i] / 16.0F, f[i + 1] / 16.0F, f[i + 2] / 16.0F);
					consumer.m_5954_(p[0], p[1], p[2], red, green, blue, alpha, f[i + 3], f[i + 4], packedOverlay, packedLight, nx, ny, nz);
				}
			}
		}
	}
}
