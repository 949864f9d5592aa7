/*
 * Describes the 3D shape of the horse cart entity and draws it. createBodyLayer builds a part tree
 * once: a root "cart" part placed at (0, 24, -42), a "sub_cart" part holding all the boxes, and
 * two angled "horse_chain" parts under it. The constructor then receives the baked root and keeps
 * only "cart". Rendering goes through that one field, and the animation hook leaves every part in
 * the pose set at build time.
 */
package net.rensavo.moreblox.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class Modelentity_horse_cart<T extends Entity> extends EntityModel<T> {
	// This layer location should be baked with EntityRendererProvider.Context in
	// the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("moreblox", "modelentity_horse_cart"), "main");
	public final ModelPart cart;

	public Modelentity_horse_cart(ModelPart root) {
		// The name here must match the "cart" name given in createBodyLayer, since that is the
		// part fetched from the baked root.
		this.cart = root.m_171324_("cart");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The (0, 24, -42) offset placed on this parent part moves every box and child beneath it,
		// so shifting the whole cart only needs this one pose changed.
		PartDefinition cart = partdefinition.m_171599_("cart", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, -42.0F));

		// The offset is zero, so these boxes sit exactly where the "cart" pose puts them. The
		// boxes mostly come in mirrored pairs across x = 0. For example, a post starting at x 12
		// with width 4 covers 12 to 16, and its partner starting at -16 covers -16 to -12. Pairs
		// also repeat along z, as with the posts at z 18 and 62. Several boxes share the same
		// texture offset, such as (0, 0) and (80, 28), so they reuse one region of the texture.
		PartDefinition sub_cart = cart.m_171599_("sub_cart", CubeListBuilder.m_171558_().m_171514_(0, 98).m_171488_(-7.0F, -18.0F, -14.0F, 14.0F, 4.0F, 26.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(12.0F, -28.0F, 18.0F, 4.0F, 16.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(12.0F, -28.0F, 62.0F, 4.0F, 16.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-16.0F, -28.0F, 18.0F, 4.0F, 16.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-16.0F, -28.0F, 62.0F, 4.0F, 16.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 62).m_171488_(-20.0F, -10.0F, 22.0F, 40.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 62).m_171488_(-20.0F, -10.0F, 58.0F, 40.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(80, 28).m_171488_(-19.0F, -16.0F, 52.0F, 2.0F, 16.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(80, 28).m_171488_(17.0F, -16.0F, 52.0F, 2.0F, 16.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(80, 28).m_171488_(17.0F, -16.0F, 16.0F, 2.0F, 16.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(80, 28).m_171488_(-19.0F, -16.0F, 16.0F, 2.0F, 16.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 44).m_171488_(-16.0F, -12.0F, 18.0F, 32.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 44).m_171488_(-16.0F, -12.0F, 34.0F, 32.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 44).m_171488_(-16.0F, -12.0F, 50.0F, 32.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(44, 8).m_171488_(-12.0F, -17.0F, 19.0F, 24.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(44, 8).m_171488_(-12.0F, -22.0F, 19.0F, 24.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(44, 8).m_171488_(-12.0F, -27.0F, 19.0F, 24.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(13.0F, -17.0F, 22.0F, 2.0F, 4.0F, 40.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(13.0F, -22.0F, 22.0F, 2.0F, 4.0F, 40.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(13.0F, -27.0F, 22.0F, 2.0F, 4.0F, 40.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-15.0F, -17.0F, 22.0F, 2.0F, 4.0F, 40.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-15.0F, -22.0F, 22.0F, 2.0F, 4.0F, 40.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-15.0F, -27.0F, 22.0F, 2.0F, 4.0F, 40.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The right chain sits at x -9 and is turned by -0.9599 radians about the vertical axis.
		// Its box offsets mirror those of the left chain.
		sub_cart.m_171599_("horse_chain_right", CubeListBuilder.m_171558_().m_171514_(44, 1).m_171488_(0.4F, -0.9F, -4.5F, 0.1F, 3.0F, 13.0F, new CubeDeformation(0.0F))
		.m_171514_(31, 17).m_171488_(-1.0F, 0.5F, -4.5F, 3.0F, 0.1F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-9.0F, -16.6F, 13.5F, 0.0F, -0.9599F, 0.0F));

		// This is the mirror of the right chain: x becomes 9, the yaw changes sign to 0.9599, and
		// the box x ranges are reflected.
		sub_cart.m_171599_("horse_chain_left", CubeListBuilder.m_171558_().m_171514_(44, 1).m_171488_(-0.5F, -0.9F, -4.5F, 0.1F, 3.0F, 13.0F, new CubeDeformation(0.0F))
		.m_171514_(31, 17).m_171488_(-2.0F, 0.5F, -4.5F, 3.0F, 0.1F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(9.0F, -16.6F, 13.5F, 0.0F, 0.9599F, 0.0F));

		// The 128 by 128 size here must fit every texture offset used above, such as (0, 98) and
		// (80, 28).
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * The body is empty, so limb swing, age and head angles have no effect, and the parts stay
	 * fixed at their build-time poses.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// cart is the only part the model keeps. sub_cart and both chains were created beneath it
		// in createBodyLayer.
		cart.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
