// Stand-in for Forge 47 net.minecraftforge.network.simple.SimpleChannel: plain, only what moreblox calls.
package net.minecraftforge.network.simple;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * A mod's message channel. Client and server share this process, so a message is encoded, decoded
 * and handed to its handler on the receiving side at once.
 */
public class SimpleChannel {
	private record MessageHandler<MSG>(BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer) {
	}

	private final ResourceLocation name;
	private final Map<Class<?>, MessageHandler<?>> handlers = new HashMap<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
		handlers.put(messageType, new MessageHandler<>(encoder, decoder, messageConsumer));
	}

	/** From the client: the server handles it, with the server player as sender. */
	public <MSG> void sendToServer(MSG message) {
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		if (server == null || server.m_6846_().m_11314_().isEmpty())
			return;
		deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, server.m_6846_().m_11314_().get(0)));
	}

	/** From the server: the client handles it once for each target player it runs. */
	public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
		if (FMLEnvironment.dist != Dist.CLIENT)
			return;
		for (ServerPlayer ignored : target.getPlayers())
			deliver(message, new NetworkEvent.Context(target.getDirection(), null));
	}

	@SuppressWarnings("unchecked")
	private <MSG> void deliver(MSG message, NetworkEvent.Context context) {
		MessageHandler<MSG> handler = (MessageHandler<MSG>) handlers.get(message.getClass());
		if (handler == null)
			throw new IllegalArgumentException("Message type " + message.getClass() + " is not registered on channel " + name);
		ByteBuf bytes = Unpooled.buffer();
		handler.encoder().accept(message, new FriendlyByteBuf(bytes));
		MSG received = handler.decoder().apply(new FriendlyByteBuf(bytes));
		handler.consumer().accept(received, () -> context);
	}
}
