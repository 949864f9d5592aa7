/*
 * Holds the mod's shared variables and copies them from server to client. World-wide values live
 * in MapVariables: saved data on the server, mirrored on the client through SavedDataSyncMessage.
 * Per-player values live in PlayerVariables, a capability attached to every player, saved with
 * that player and mirrored through PlayerVariablesSyncMessage. Server-side handlers resend these
 * copies at login, respawn and dimension change, and carry player values across a player clone.
 * Changing a field does not resend it by itself; the caller follows with syncData or
 * syncPlayerVariables.
 */
package net.rensavo.moreblox.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.rensavo.moreblox.MorebloxMod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MorebloxModVariables {
	/**
	 * Both sync messages are registered on the mod bus at common setup; their handlers act only on
	 * the receiving client.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		MorebloxMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
		MorebloxMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	/**
	 * Registers PlayerVariables as a capability type, the type PLAYER_VARIABLES_CAPABILITY is
	 * resolved for.
	 */
	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	/**
	 * This has no bus argument, so these handlers sit on the Forge game event bus, not the mod bus
	 * of the outer class.
	 */
	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// Only the server sends. If the player lacks the capability, the fallback sends a
			// fresh PlayerVariables with every value at its default.
			if (!event.getEntity().m_9236_().m_5776_())
				((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			// Resends after respawn, so the client sees the values the respawned player holds.
			if (!event.getEntity().m_9236_().m_5776_())
				((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			// Same server-only resend after a dimension change.
			if (!event.getEntity().m_9236_().m_5776_())
				((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// The old player's capability is read only between this revive() and invalidateCaps()
			// at the end; the two reads below must stay inside that window.
			event.getOriginal().revive();
			PlayerVariables original = ((PlayerVariables) event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
			PlayerVariables clone = ((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
			// All eight fields are copied by hand. A new field in PlayerVariables also needs a
			// line here, in writeNBT, in readNBT and in the sync handler; otherwise it resets on
			// clone or never reaches the client.
			clone.blockX = original.blockX;
			clone.blockY = original.blockY;
			clone.blockZ = original.blockZ;
			clone.curentRecipeNumber = original.curentRecipeNumber;
			clone.maxRecipeNumber = original.maxRecipeNumber;
			clone.randomTagItemTimer = original.randomTagItemTimer;
			clone.showRecipeScreenCartTable = original.showRecipeScreenCartTable;
			clone.showRecipeScreenStorageTable = original.showRecipeScreenStorageTable;
			event.getOriginal().invalidateCaps();
		}

		@SubscribeEvent
		public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
			// Sends the current world data only to the joining player, as type 0, the only type
			// the client applies.
			if (!event.getEntity().m_9236_().m_5776_()) {
				SavedData mapdata = MapVariables.get(event.getEntity().m_9236_());
				if (mapdata != null)
					MorebloxMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new SavedDataSyncMessage(0, mapdata));
			}
		}
	}

	/**
	 * On the server, get() returns the instance held in saved-data storage; on the client, it
	 * returns the static clientSide copy that sync messages replace.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "moreblox_mapvars";
		/**
		 * Stored as a double under the NBT key barrelConfigCounter, by read() and the saving hook
		 * alike.
		 */
		public double barrelConfigCounter = 0;

		/**
		 * Builds an instance from stored NBT; get() uses it as the loader when data already
		 * exists.
		 */
		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		public void read(CompoundTag nbt) {
			barrelConfigCounter = nbt.m_128459_("barrelConfigCounter");
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128347_("barrelConfigCounter", barrelConfigCounter);
			return nbt;
		}

		/**
		 * Call after changing a field. It runs m_77762_ on this instance on any side, then
		 * broadcasts a type 0 copy to every connected player, but only from a server-side Level.
		 */
		public void syncData(LevelAccessor world) {
			this.m_77762_();
			if (world instanceof Level && !world.m_5776_())
				MorebloxMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(0, this));
		}

		/**
		 * Client copy returned by get(). It holds defaults (barrelConfigCounter 0) until the first
		 * sync, and is then replaced as a whole, never updated in place.
		 */
		static MapVariables clientSide = new MapVariables();

		/**
		 * Any ServerLevelAccessor takes the server path; every other accessor, such as a client
		 * world, gets clientSide.
		 */
		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevelAccessor serverLevelAcc) {
				// The level comes from Level.f_46428_, not from world, so callers in any dimension
				// share the data stored there. load() handles stored data, and MapVariables::new
				// supplies an instance when nothing is stored under DATA_NAME.
				return serverLevelAcc.m_6018_().m_7654_().m_129880_(Level.f_46428_).m_8895_().m_164861_(e -> MapVariables.load(e), MapVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	/**
	 * Sends a whole MapVariables as NBT after an int type.
	 */
	public static class SavedDataSyncMessage {
		private final int type;
		/**
		 * Not final, because the decoding constructor sets it only when a tag was read.
		 */
		private SavedData data;

		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			this.type = buffer.readInt();
			// A null tag leaves data null, which the handler then ignores.
			CompoundTag nbt = buffer.m_130260_();
			if (nbt != null) {
				MapVariables mapVariables = new MapVariables();
				mapVariables.read(nbt);
				this.data = mapVariables;
			}
		}

		public SavedDataSyncMessage(int type, SavedData data) {
			this.type = type;
			this.data = data;
		}

		/**
		 * Writes the type, then the data's saved tag; when data is null, only the type is written.
		 */
		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeInt(message.type);
			if (message.data != null)
				buffer.m_130079_(message.data.m_7176_(new CompoundTag()));
		}

		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Acts only on the client, and only for type 0. It swaps MapVariables.clientSide
				// for the decoded instance.
				if (!context.getDirection().getReceptionSide().isServer() && message.data != null) {
					if (message.type == 0)
						MapVariables.clientSide = (MapVariables) message.data;
				}
			});
			context.setPacketHandled(true);
		}
	}

	/**
	 * Resolved through a CapabilityToken, whose anonymous subclass keeps the PlayerVariables type
	 * argument; registered by the RegisterCapabilitiesEvent handler above.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	/**
	 * On the Forge game bus: every Player gets its own provider, and so its own PlayerVariables,
	 * under moreblox:player_variables.
	 */
	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("moreblox", "player_variables"), new PlayerVariablesProvider());
		}

		/**
		 * The single instance this provider owns. instance hands it out lazily, and getCapability
		 * returns it only for PLAYER_VARIABLES_CAPABILITY, empty for any other capability.
		 */
		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		/**
		 * Serialisation delegates to writeNBT and readNBT, so the values persist with the player's
		 * saved data.
		 */
		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	/**
	 * Per-player values, defaulting to 0 or false. Callers change the public fields directly, then
	 * call syncPlayerVariables.
	 */
	public static class PlayerVariables {
		public double blockX = 0;
		public double blockY = 0;
		public double blockZ = 0;
		public double curentRecipeNumber = 0;
		public double maxRecipeNumber = 0;
		public double randomTagItemTimer = 0;
		public boolean showRecipeScreenCartTable = false;
		public boolean showRecipeScreenStorageTable = false;

		/**
		 * Only a ServerPlayer gets a packet, so a call on the client or for a non-player entity
		 * does nothing.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				MorebloxMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		/**
		 * Each value goes under a key equal to its field name; readNBT must use the same keys and
		 * types.
		 */
		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("blockX", blockX);
			nbt.m_128347_("blockY", blockY);
			nbt.m_128347_("blockZ", blockZ);
			nbt.m_128347_("curentRecipeNumber", curentRecipeNumber);
			nbt.m_128347_("maxRecipeNumber", maxRecipeNumber);
			nbt.m_128347_("randomTagItemTimer", randomTagItemTimer);
			nbt.m_128379_("showRecipeScreenCartTable", showRecipeScreenCartTable);
			nbt.m_128379_("showRecipeScreenStorageTable", showRecipeScreenStorageTable);
			return nbt;
		}

		public void readNBT(Tag Tag) {
			// Expects the CompoundTag that writeNBT makes; any other Tag type fails this cast.
			CompoundTag nbt = (CompoundTag) Tag;
			blockX = nbt.m_128459_("blockX");
			blockY = nbt.m_128459_("blockY");
			blockZ = nbt.m_128459_("blockZ");
			curentRecipeNumber = nbt.m_128459_("curentRecipeNumber");
			maxRecipeNumber = nbt.m_128459_("maxRecipeNumber");
			randomTagItemTimer = nbt.m_128459_("randomTagItemTimer");
			showRecipeScreenCartTable = nbt.m_128471_("showRecipeScreenCartTable");
			showRecipeScreenStorageTable = nbt.m_128471_("showRecipeScreenStorageTable");
		}
	}

	/**
	 * Sends one player's full PlayerVariables snapshot as a single NBT tag.
	 */
	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		/**
		 * Decodes into a new PlayerVariables, the mirror of buffer() below, which writes the
		 * writeNBT tag.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			this.data.readNBT(buffer.m_130260_());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_((CompoundTag) message.data.writeNBT());
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				if (!context.getDirection().getReceptionSide().isServer()) {
					// On the client, copies each field into the capability of the local player
					// reached through Minecraft, keeping that capability object. If the capability
					// is missing, the values land in an instance that is discarded.
					PlayerVariables variables = ((PlayerVariables) Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
					variables.blockX = message.data.blockX;
					variables.blockY = message.data.blockY;
					variables.blockZ = message.data.blockZ;
					variables.curentRecipeNumber = message.data.curentRecipeNumber;
					variables.maxRecipeNumber = message.data.maxRecipeNumber;
					variables.randomTagItemTimer = message.data.randomTagItemTimer;
					variables.showRecipeScreenCartTable = message.data.showRecipeScreenCartTable;
					variables.showRecipeScreenStorageTable = message.data.showRecipeScreenStorageTable;
				}
			});
			context.setPacketHandled(true);
		}
	}
}
