// Stand-in for Minecraft 1.20.1 com.mojang.blaze3d.vertex.VertexConsumer: plain, only what moreblox calls.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
	void m_5954_(float x, float y, float z, float red, float green, float blue, float alpha, float texU, float texV, int overlay, int light, float normalX, float normalY, float normalZ);
}
