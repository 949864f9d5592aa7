// Stand-in for Minecraft 1.20.1 com.mojang.blaze3d.systems.RenderSystem: plain, only what moreblox calls.
package com.mojang.blaze3d.systems;

public class RenderSystem {
	private static final float[] shaderColor = {1.0F, 1.0F, 1.0F, 1.0F};

	public static void setShaderColor(float red, float green, float blue, float alpha) {
		shaderColor[0] = red;
		shaderColor[1] = green;
		shaderColor[2] = blue;
		shaderColor[3] = alpha;
	}

	public static void enableBlend() {
		// No GL here: blending only matters to pixels, which the stand-in does not draw.
	}

	public static void disableBlend() {
	}

	public static void defaultBlendFunc() {
	}
}
