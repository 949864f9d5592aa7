/*
 * Draws horse cart entities as mobs, using the cart model and a single fixed texture.
 */
package net.rensavo.moreblox.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.rensavo.moreblox.client.model.Modelentity_horse_cart;
import net.rensavo.moreblox.entity.EntityHorseCartEntity;

public class EntityHorseCartRenderer extends MobRenderer<EntityHorseCartEntity, Modelentity_horse_cart<EntityHorseCartEntity>> {
	public EntityHorseCartRenderer(EntityRendererProvider.Context context) {
		// The model is built from the part baked for LAYER_LOCATION. The 1f argument is passed to
		// the mob renderer's base constructor.
		super(context, new Modelentity_horse_cart<>(context.m_174023_(Modelentity_horse_cart.LAYER_LOCATION)), 1f);
	}

	@Override
	public ResourceLocation m_5478_(EntityHorseCartEntity entity) {
		// Every entity gets the same texture, and a new location object is created on each call.
		return new ResourceLocation("moreblox:textures/entities/entity_horse_cart.png");
	}
}
