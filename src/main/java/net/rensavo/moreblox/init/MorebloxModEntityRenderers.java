/*
 * Client-only hook that links the horse cart entity type to its renderer when the renderer
 * registration event fires.
 */
package net.rensavo.moreblox.init;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.rensavo.moreblox.client.renderer.EntityHorseCartRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MorebloxModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The constructor reference acts as the factory that builds a renderer from the context
		// supplied by the event.
		event.registerEntityRenderer(MorebloxModEntities.ENTITY_HORSE_CART.get(), EntityHorseCartRenderer::new);
	}
}
