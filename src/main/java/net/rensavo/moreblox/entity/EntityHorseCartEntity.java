/*
 * A PathfinderMob whose spawn setup, right-click and per-tick behaviour are delegated to three
 * EntityHorseCart procedures, each called after the matching super method. Both constructors end
 * at the typed one, which sets f_21364_ to 0 and calls m_21557_(false). init registers ground
 * spawn placement, and createAttributes builds the base attribute set starting from Mob.m_21552_.
 */
package net.rensavo.moreblox.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.network.PlayMessages;
import net.rensavo.moreblox.init.MorebloxModEntities;
import net.rensavo.moreblox.procedures.EntityHorseCartOnEntityTickUpdateProcedure;
import net.rensavo.moreblox.procedures.EntityHorseCartOnInitialEntitySpawnProcedure;
import net.rensavo.moreblox.procedures.EntityHorseCartRightClickedOnEntityProcedure;

public class EntityHorseCartEntity extends PathfinderMob {
	/**
	 * Used when the entity arrives from a spawn packet; the packet is ignored and the type always
	 * comes from ENTITY_HORSE_CART.
	 */
	public EntityHorseCartEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(MorebloxModEntities.ENTITY_HORSE_CART.get(), world);
	}

	public EntityHorseCartEntity(EntityType<EntityHorseCartEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(false);
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		EntityHorseCartOnInitialEntitySpawnProcedure.execute(world, this);
		return retval;
	}

	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		// The held stack is read before super runs, so the procedure gets the stack object held at
		// click time even if super changes that hand.
		ItemStack itemstack = sourceentity.m_21120_(hand);
		// The result depends only on m_5776_() of the entity's level; super's own result is
		// discarded, so the return value is the same whatever the procedure does.
		InteractionResult retval = InteractionResult.m_19078_(this.m_9236_().m_5776_());
		super.m_6071_(sourceentity, hand);
		Entity entity = this;
		Level world = this.m_9236_();

		EntityHorseCartRightClickedOnEntityProcedure.execute(world, entity, itemstack);
		return retval;
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		EntityHorseCartOnEntityTickUpdateProcedure.execute(this.m_9236_(), this);
	}

	public static void init() {
		// Spawns are placed on the ground using the MOTION_BLOCKING_NO_LEAVES heightmap, and the
		// placement check simply delegates to Mob.m_217057_ with no extra conditions.
		SpawnPlacements.m_21754_(MorebloxModEntities.ENTITY_HORSE_CART.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> Mob.m_217057_(entityType, world, reason, pos, random));
	}

	public static AttributeSupplier.Builder createAttributes() {
		// m_22268_ returns the builder, and each result is reassigned so the five attribute values
		// accumulate on one builder returned at the end.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		return builder;
	}
}
