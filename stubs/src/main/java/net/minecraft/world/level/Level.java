// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.Level: plain, only what moreblox calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;

/**
 * A world kept in memory: block states (air where none is set), block entities, entities, scheduled
 * block ticks, game rules and game time. A client level made from a server level shares that
 * server level's world, as the integrated server's client sees the same world.
 */
public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
	public final RandomSource f_46441_ = RandomSource.m_216327_();
	public final boolean f_46443_;
	private final World world;

	protected Level(boolean clientSide, Level sameWorldAs) {
		this.f_46443_ = clientSide;
		this.world = sameWorldAs == null ? new World() : sameWorldAs.world;
	}

	public boolean m_5776_() {
		return f_46443_;
	}

	public MinecraftServer m_7654_() {
		return null;
	}

	public LevelData m_6106_() {
		return world.levelData;
	}

	public GameRules m_46469_() {
		return world.levelData.m_5470_();
	}

	public long m_46467_() {
		return world.levelData.m_6793_();
	}

	public BlockState m_8055_(BlockPos pos) {
		BlockState state = world.blocks.get(pos);
		return state == null ? Blocks.f_50016_.m_49966_() : state;
	}

	public FluidState m_6425_(BlockPos pos) {
		return m_8055_(pos).m_60819_();
	}

	public BlockEntity m_7702_(BlockPos pos) {
		return world.blockEntities.get(pos);
	}

	/** Puts a block entity at its position when the block there has one; it joins this level. */
	public void m_151523_(BlockEntity blockEntity) {
		BlockPos pos = blockEntity.m_58899_();
		if (!m_8055_(pos).m_155947_())
			return;
		blockEntity.m_142339_(this);
		BlockEntity old = world.blockEntities.put(pos, blockEntity);
		if (old != null && old != blockEntity)
			old.m_7651_();
	}

	public void m_46747_(BlockPos pos) {
		BlockEntity removed = world.blockEntities.remove(pos);
		if (removed != null)
			removed.m_7651_();
	}

	public boolean m_46597_(BlockPos pos, BlockState state) {
		return m_7731_(pos, state, 3);
	}

	/**
	 * Flags as in Minecraft: 1 notifies neighbours (neighborChanged), 16 skips the neighbours' shape
	 * update, 64 means the block is moved. The old block's onRemove and the new block's onPlace run
	 * on the server; a block entity is made for a new EntityBlock.
	 */
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		BlockState old = m_8055_(pos);
		if (old == state)
			return false;
		if (state.m_60795_())
			world.blocks.remove(pos);
		else
			world.blocks.put(pos, state);
		boolean moving = (flags & 64) != 0;
		if (!f_46443_)
			old.m_60753_(this, pos, state, moving);
		else if ((!old.m_60713_(state.m_60734_()) || !state.m_155947_()) && old.m_155947_())
			m_46747_(pos);
		if (!m_8055_(pos).m_60713_(state.m_60734_()))
			return false;
		if (!f_46443_)
			state.m_60696_(this, pos, old, moving);
		if (state.m_155947_()) {
			BlockEntity blockEntity = m_7702_(pos);
			if (blockEntity == null) {
				blockEntity = ((EntityBlock) state.m_60734_()).m_142194_(pos, state);
				if (blockEntity != null)
					m_151523_(blockEntity);
			} else {
				blockEntity.m_155250_(state);
			}
		}
		if (m_8055_(pos) != state)
			return true;
		if ((flags & 1) != 0) {
			for (Direction direction : Direction.values())
				m_8055_(pos.m_121945_(direction)).m_60690_(this, pos.m_121945_(direction), state.m_60734_(), pos, false);
			if (!f_46443_ && state.m_60807_())
				m_46717_(pos, state.m_60734_());
		}
		if ((flags & 16) == 0) {
			for (Direction direction : Direction.values()) {
				BlockPos neighbourPos = pos.m_121945_(direction);
				BlockState neighbour = m_8055_(neighbourPos);
				BlockState updated = neighbour.m_60728_(direction.m_122424_(), state, this, neighbourPos, pos);
				if (updated != neighbour)
					m_7731_(neighbourPos, updated, (flags & ~1) | 16);
			}
		}
		return true;
	}

	public boolean m_7471_(BlockPos pos, boolean moving) {
		return m_7731_(pos, m_6425_(pos).m_76188_(), 3 | (moving ? 64 : 0));
	}

	/** Nothing to send: the client level shares this world. */
	public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}

	/** Tells the blocks around pos that its comparator output may have changed. */
	public void m_46717_(BlockPos pos, Block block) {
		for (Direction direction : Direction.values()) {
			BlockPos neighbourPos = pos.m_121945_(direction);
			BlockState neighbour = m_8055_(neighbourPos);
			if (!neighbour.m_60795_())
				neighbour.m_60690_(this, neighbourPos, block, pos, false);
		}
	}

	/** Scheduled on the server only; a tick already pending for this block at pos is kept as it is. */
	public void m_186460_(BlockPos pos, Block block, int delay) {
		if (f_46443_)
			return;
		for (ScheduledTick tick : world.ticks)
			if (tick.pos.equals(pos) && tick.block == block)
				return;
		world.ticks.add(new ScheduledTick(pos, block, m_46467_() + delay, world.tickOrder++));
	}

	/** Fluids do not flow in the stand-in, so fluid ticks have nothing to do. */
	public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
	}

	public boolean m_7967_(Entity entity) {
		if (!world.entities.contains(entity))
			world.entities.add(entity);
		return true;
	}

	public <T extends Entity> List<T> m_6443_(Class<T> clazz, AABB area, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity entity : world.entities)
			if (clazz.isInstance(entity) && !entity.m_213877_() && entity.m_20191_().m_82381_(area) && filter.test(clazz.cast(entity)))
				found.add(clazz.cast(entity));
		return found;
	}

	public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
		return m_255391_(source, x, y, z, radius, false, interaction);
	}

	public Explosion m_255391_(Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
		Explosion.BlockInteraction blockInteraction = switch (interaction) {
			case NONE -> Explosion.BlockInteraction.KEEP;
			case BLOCK -> Explosion.BlockInteraction.DESTROY_WITH_DECAY;
			case MOB -> m_46469_().m_46207_(GameRules.f_46132_) ? Explosion.BlockInteraction.DESTROY_WITH_DECAY : Explosion.BlockInteraction.KEEP;
			case TNT -> Explosion.BlockInteraction.DESTROY;
		};
		Explosion explosion = new Explosion(this, source, x, y, z, radius, fire, blockInteraction);
		explosion.m_46061_();
		explosion.m_46075_(true);
		return explosion;
	}

	/** One game tick of the world: time, then due block ticks, then entity ticks (ServerLevel runs it). */
	protected void tickWorld() {
		world.levelData.gameTime++;
		long now = world.levelData.gameTime;
		List<ScheduledTick> due = new ArrayList<>();
		for (ScheduledTick tick : world.ticks)
			if (tick.time <= now)
				due.add(tick);
		due.sort((a, b) -> a.time != b.time ? Long.compare(a.time, b.time) : Long.compare(a.order, b.order));
		world.ticks.removeAll(due);
		for (ScheduledTick tick : due) {
			BlockState state = m_8055_(tick.pos);
			if (state.m_60713_(tick.block) && this instanceof net.minecraft.server.level.ServerLevel serverLevel)
				tick.block.m_213897_(state, serverLevel, tick.pos, f_46441_);
		}
		for (Entity entity : new ArrayList<>(world.entities))
			if (!entity.m_213877_())
				entity.m_8119_();
		world.entities.removeIf(Entity::m_213877_);
	}

	public enum ExplosionInteraction {
		NONE, BLOCK, MOB, TNT
	}

	private record ScheduledTick(BlockPos pos, Block block, long time, long order) {
	}

	private static final class Data implements LevelData {
		private final GameRules gameRules = new GameRules();
		private long gameTime;

		public GameRules m_5470_() {
			return gameRules;
		}

		public long m_6793_() {
			return gameTime;
		}
	}

	private static final class World {
		final Map<BlockPos, BlockState> blocks = new HashMap<>();
		final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
		final List<Entity> entities = new ArrayList<>();
		final List<ScheduledTick> ticks = new ArrayList<>();
		final Data levelData = new Data();
		long tickOrder;
	}
}
