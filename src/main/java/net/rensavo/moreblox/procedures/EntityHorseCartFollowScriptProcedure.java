/*
 * Links a cart to a nearby horse-tagged mob and keeps the cart trailing it, using three states
 * stored in the cart's persistent data. With followEntity on and hasFollowEntity off, it writes
 * the cart's eCartId onto qualifying mobs and raises hasFollowEntity. With both flags on, it finds
 * the mob carrying the same eCartId and copies that mob's yaw and a position behind it onto the
 * cart. With followEntity off but hasFollowEntity on, it empties that mob's eCartId and drops the
 * flag, so the eCartId string is the only link between cart and mob.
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
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class EntityHorseCartFollowScriptProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Stays 0 except in the trailing branch, where it becomes the multiplier on the mob's
		// m_20154_ x and z parts.
		double direction = 0;
		// Everything below runs only when m_5776_() reports false, so the other side's call does
		// nothing.
		if (!world.m_5776_()) {
			if (entity.getPersistentData().m_128471_("followEntity")) {
				if (!entity.getPersistentData().m_128471_("hasFollowEntity")) {
					{
						Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
						// Candidates come from a box built on the cart's position with
						// m_82400_(10), ordered by m_20238_ against that position, smallest first.
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(10), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("moreblox:carts/entity/horses")))
									&& !entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("moreblox:carts")))) {
								// Every qualifying mob in the box gets this cart's id, not only
								// the first one, and hasFollowEntity is raised on each match so
								// the next call takes the trailing branch.
								if (entityiterator instanceof Mob _mobEnt && _mobEnt.m_21523_()) {
									entityiterator.getPersistentData().m_128359_("eCartId", entity.getPersistentData().m_128461_("eCartId"));
									entity.getPersistentData().m_128379_("hasFollowEntity", true);
								}
							}
						}
					}
				} else {
					{
						Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(10), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("moreblox:carts/entity/horses")))
									&& !entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("moreblox:carts")))) {
								// Each mob whose eCartId equals the cart's runs the body, so with
								// several matches the last one in list order decides the cart's
								// final pose.
								if (entityiterator.getPersistentData().m_128461_("eCartId").equals(entity.getPersistentData().m_128461_("eCartId"))) {
									// Example: with m_20154_ parts x 1 and z 0, the cart lands at
									// the mob's x minus 2.6875, with the mob's y and z unchanged.
									direction = -2.6875;
									{
										Entity _ent = entity;
										// Pitch is forced to 0, and the copied yaw is also written
										// into m_5618_, m_5616_, f_19859_ and, for a LivingEntity,
										// f_20884_ and f_20886_, so all stored angles agree.
										_ent.m_146922_(entityiterator.m_146908_());
										_ent.m_146926_(0);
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
										Entity _ent = entity;
										_ent.m_6021_((entityiterator.m_20185_() + (entityiterator.m_20154_().f_82479_ * direction)), entityiterator.m_20186_(),
												(entityiterator.m_20189_() + (entityiterator.m_20154_().f_82481_ * direction)));
										// A ServerPlayer also receives the same coordinates and
										// angles through f_8906_.m_9774_.
										if (_ent instanceof ServerPlayer _serverPlayer)
											_serverPlayer.f_8906_.m_9774_((entityiterator.m_20185_() + (entityiterator.m_20154_().f_82479_ * direction)),
													entityiterator.m_20186_(), (entityiterator.m_20189_() + (entityiterator.m_20154_().f_82481_ * direction)), _ent.m_146908_(), _ent.m_146909_());
									}
									// Reversed by m_20242_(false) in the release branch.
									entity.m_20242_(true);
								}
							}
						}
					}
				}
			} else {
				if (entity.getPersistentData().m_128471_("hasFollowEntity")) {
					{
						Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(10), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("moreblox:carts/entity/horses")))
									&& !entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("moreblox:carts")))) {
								// On release the matched mob's eCartId becomes empty so it stops
								// matching this cart, and hasFollowEntity drops so this branch is
								// not entered again.
								if (entityiterator.getPersistentData().m_128461_("eCartId").equals(entity.getPersistentData().m_128461_("eCartId"))) {
									entityiterator.getPersistentData().m_128359_("eCartId", "");
									entity.getPersistentData().m_128379_("hasFollowEntity", false);
									entity.m_20242_(false);
								}
							}
						}
					}
				}
			}
		}
	}
}
