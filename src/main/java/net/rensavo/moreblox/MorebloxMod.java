/*
 * Sets up the moreblox mod. The constructor hands each init class's REGISTRY to the mod event bus.
 * A static SimpleChannel with protocol "1" takes network messages through addNetworkMessage, which
 * numbers them in call order.
 */
package net.rensavo.moreblox;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;
import net.rensavo.moreblox.init.MorebloxModBlocks;
import net.rensavo.moreblox.init.MorebloxModEntities;
import net.rensavo.moreblox.init.MorebloxModItems;
import net.rensavo.moreblox.init.MorebloxModMenus;
import net.rensavo.moreblox.init.MorebloxModTabs;

@Mod("moreblox")
public class MorebloxMod {
	public static final Logger LOGGER = LogManager.getLogger(MorebloxMod.class);
	public static final String MODID = "moreblox";

	public MorebloxMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

		MorebloxModBlocks.REGISTRY.register(bus);
		MorebloxModBlockEntities.REGISTRY.register(bus);
		MorebloxModItems.REGISTRY.register(bus);
		MorebloxModEntities.REGISTRY.register(bus);
		MorebloxModTabs.REGISTRY.register(bus);

		MorebloxModMenus.REGISTRY.register(bus);
	}

	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Both acceptance checks use equals on "1", so a remote side is accepted only when its version
	 * is exactly "1".
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * Next discriminator to hand out; it starts at 0 and is shared by every message on
	 * PACKET_HANDLER.
	 */
	private static int messageID = 0;

	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		// Ids follow call order, so the first message gets 0 and the second gets 1. Both sides
		// must register messages in the same order for their ids to match.
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}
}
