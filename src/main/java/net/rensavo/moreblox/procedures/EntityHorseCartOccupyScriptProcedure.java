/*
 * Pins the entities bound to a cart onto it on each call. For every slot whose isSlotOccupiedN
 * flag is set, it searches an m_82400_(5) box for tagged entities whose cartEntitySlotN flag is
 * set and whose eCartId equals the cart's, then turns and places them. The slots differ only in
 * the multiplier applied to the cart's m_20154_ x and z parts: 1 for slot 1, -1 for slot 2 and 0
 * for slot 3, with y raised by 0.75 for all. Each placed entity also gets m_20242_(true) and its
 * damage-timer keys reset, and the three blocks run independently in slot order.
 */
package net.rensavo.moreblox.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class EntityHorseCartOccupyScriptProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Reassigned in each slot block before use, so this starting 0 is never read by the
		// placement code.
		double direction = 0;
		if (!world.m_5776_()) {
			if (entity.getPersistentData().m_128471_("isSlotOccupied1")) {
				{
					Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
					// Every entity passing the checks is moved to the slot position, so duplicates
					// sharing a slot flag and id would stack on the same spot.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(5), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("moreblox:carts/entity/entities")))
								&& !entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("moreblox:carts")))) {
							if (entityiterator.getPersistentData().m_128471_("cartEntitySlot1")) {
								if (entityiterator.getPersistentData().m_128461_("eCartId").equals(entity.getPersistentData().m_128461_("eCartId"))) {
									// Example: a cart at (10, 64, 10) with m_20154_ parts x 1 and
									// z 0 puts slot 1 at (11, 64.75, 10).
									direction = 1;
									{
										Entity _ent = entityiterator;
										// Yaw is the cart's plus 90 while pitch stays the entity's
										// own; both are then copied into m_5618_, m_5616_,
										// f_19859_, f_19860_ and, for a LivingEntity, f_20884_ and
										// f_20886_, so all stored angles agree.
										_ent.m_146922_(entity.m_146908_() + 90);
										_ent.m_146926_(entityiterator.m_146909_());
										_ent.m_5618_(_ent.m_146908_());
										_ent.m_5616_(_ent.m_146908_());
										_ent.f_19859_ = _ent.m_146908_();
										_ent.f_19860_ = _ent.m_146909_();
										if (_ent instanceof LivingEntity _entity) {
											_entity.f_20884_ = _entity.m_146908_();
											_entity.f_20886_ = _entity.m_146908_();
										}
									}
									{
										Entity _ent = entityiterator;
										_ent.m_6021_((entity.m_20185_() + (entity.m_20154_().f_82479_ * direction)), (entity.m_20186_() + 0.75),
												(entity.m_20189_() + (entity.m_20154_().f_82481_ * direction)));
										// A ServerPlayer also receives the same coordinates and
										// angles through f_8906_.m_9774_.
										if (_ent instanceof ServerPlayer _serverPlayer)
											_serverPlayer.f_8906_.m_9774_((entity.m_20185_() + (entity.m_20154_().f_82479_ * direction)), (entity.m_20186_() + 0.75),
													(entity.m_20189_() + (entity.m_20154_().f_82481_ * direction)), _ent.m_146908_(), _ent.m_146909_());
									}
									entityiterator.m_20242_(true);
									// These keys are rewritten on every call while the slot flag
									// holds, so noDamageTime is held at 200 and startNoDamageTime
									// at false for as long as the entity stays bound.
									entityiterator.getPersistentData().m_128379_("startNoDamageTime", false);
									entityiterator.getPersistentData().m_128347_("noDamageTime", 200);
								}
							}
						}
					}
				}
			}
			if (entity.getPersistentData().m_128471_("isSlotOccupied2")) {
				{
					Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(5), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("moreblox:carts/entity/entities")))
								&& !entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("moreblox:carts")))) {
							if (entityiterator.getPersistentData().m_128471_("cartEntitySlot2")) {
								if (entityiterator.getPersistentData().m_128461_("eCartId").equals(entity.getPersistentData().m_128461_("eCartId"))) {
									// The same example cart puts slot 2 at (9, 64.75, 10),
									// mirroring slot 1.
									direction = -1;
									{
										Entity _ent = entityiterator;
										_ent.m_146922_(entity.m_146908_() + 90);
										_ent.m_146926_(entityiterator.m_146909_());
										_ent.m_5618_(_ent.m_146908_());
										_ent.m_5616_(_ent.m_146908_());
										_ent.f_19859_ = _ent.m_146908_();
										_ent.f_19860_ = _ent.m_146909_();
										if (_ent instanceof LivingEntity _entity) {
											_entity.f_20884_ = _entity.m_146908_();
											_entity.f_20886_ = _entity.m_146908_();
										}
									}
									{
										Entity _ent = entityiterator;
										_ent.m_6021_((entity.m_20185_() + (entity.m_20154_().f_82479_ * direction)), (entity.m_20186_() + 0.75),
												(entity.m_20189_() + (entity.m_20154_().f_82481_ * direction)));
										if (_ent instanceof ServerPlayer _serverPlayer)
											_serverPlayer.f_8906_.m_9774_((entity.m_20185_() + (entity.m_20154_().f_82479_ * direction)), (entity.m_20186_() + 0.75),
													(entity.m_20189_() + (entity.m_20154_().f_82481_ * direction)), _ent.m_146908_(), _ent.m_146909_());
									}
									entityiterator.m_20242_(true);
									entityiterator.getPersistentData().m_128379_("startNoDamageTime", false);
									entityiterator.getPersistentData().m_128347_("noDamageTime", 200);
								}
							}
						}
					}
				}
			}
			if (entity.getPersistentData().m_128471_("isSlotOccupied3")) {
				{
					Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(5), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("moreblox:carts/entity/entities")))
								&& !entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("moreblox:carts")))) {
							if (entityiterator.getPersistentData().m_128471_("cartEntitySlot3")) {
								if (entityiterator.getPersistentData().m_128461_("eCartId").equals(entity.getPersistentData().m_128461_("eCartId"))) {
									// A multiplier of 0 puts slot 3 directly over the cart, at
									// (10, 64.75, 10) in the same example.
									direction = 0;
									{
										Entity _ent = entityiterator;
										_ent.m_146922_(entity.m_146908_() + 90);
										_ent.m_146926_(entityiterator.m_146909_());
										_ent.m_5618_(_ent.m_146908_());
										_ent.m_5616_(_ent.m_146908_());
										_ent.f_19859_ = _ent.m_146908_();
										_ent.f_19860_ = _ent.m_146909_();
										if (_ent instanceof LivingEntity _entity) {
											_entity.f_20884_ = _entity.m_146908_();
											_entity.f_20886_ = _entity.m_146908_();
										}
									}
									{
										Entity _ent = entityiterator;
										_ent.m_6021_((entity.m_20185_() + (entity.m_20154_().f_82479_ * direction)), (entity.m_20186_() + 0.75),
												(entity.m_20189_() + (entity.m_20154_().f_82481_ * direction)));
										if (_ent instanceof ServerPlayer _serverPlayer)
											_serverPlayer.f_8906_.m_9774_((entity.m_20185_() + (entity.m_20154_().f_82479_ * direction)), (entity.m_20186_() + 0.75),
													(entity.m_20189_() + (entity.m_20154_().f_82481_ * direction)), _ent.m_146908_(), _ent.m_146909_());
									}
									entityiterator.m_20242_(true);
									entityiterator.getPersistentData().m_128379_("startNoDamageTime", false);
									entityiterator.getPersistentData().m_128347_("noDamageTime", 200);
								}
							}
						}
					}
				}
			}
		}
	}
}
