/*
 * Client-only mod-bus subscriber that hands the horse cart model's body-layer factory to the
 * layer-definition event, keyed by that model's LAYER_LOCATION.
 */
package net.rensavo.moreblox.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.rensavo.moreblox.client.model.Modelentity_horse_cart;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MorebloxModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// The method reference is passed as a supplier rather than called, so createBodyLayer runs
		// only when the event's side invokes it, not here.
		event.registerLayerDefinition(Modelentity_horse_cart.LAYER_LOCATION, Modelentity_horse_cart::createBodyLayer);
	}
}
