/*
 * Fills up to three passenger slots on a cart from tagged mobs inside an m_82400_(5) box, but only
 * while at least one of isSlotOccupied1..3 is false. Each adopted entity gets the cart's eCartId
 * plus one cartEntitySlotN flag, and the cart sets the matching isSlotOccupiedN, which the occupy
 * procedure then reads to place the entity. Candidates are taken in m_20238_ order, smallest
 * first, so slot 1 goes to the first eligible entity.
 */
package net.rensavo.moreblox.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class EntityHorseCartLoadScriptProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			// The whole search is skipped once all three slots are taken.
			if (!entity.getPersistentData().m_128471_("isSlotOccupied1") || !entity.getPersistentData().m_128471_("isSlotOccupied2")
					|| !entity.getPersistentData().m_128471_("isSlotOccupied3")) {
				{
					Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(5), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// The else-if chain offers each entity only the lowest free slot, so an
						// entity failing that slot's inner checks is not tried for a higher one in
						// the same pass. Example: with slots 1 and 2 free, the first eligible
						// entity takes slot 1, and the next one sees isSlotOccupied1 true and
						// falls through to slot 2.
						if (!entity.getPersistentData().m_128471_("isSlotOccupied1")
								&& entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("moreblox:carts/entity/entities")))
								&& !entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("moreblox:carts")))) {
							// An empty eCartId marks an entity not bound to any cart, and entities
							// already carrying an id are passed over.
							if (entityiterator.getPersistentData().m_128461_("eCartId").equals("")) {
								if (entityiterator instanceof Mob _mobEnt && _mobEnt.m_21523_()) {
									// Requiring that no cartEntitySlot flag is set yet keeps one
									// entity from holding two slots.
									if (!entityiterator.getPersistentData().m_128471_("cartEntitySlot1") && !entityiterator.getPersistentData().m_128471_("cartEntitySlot2")
											&& !entityiterator.getPersistentData().m_128471_("cartEntitySlot3")) {
										// The id, the slot flag and the cart's occupancy flag are
										// written together so both sides agree when occupy runs.
										entityiterator.getPersistentData().m_128359_("eCartId", entity.getPersistentData().m_128461_("eCartId"));
										entityiterator.getPersistentData().m_128379_("cartEntitySlot1", true);
										entity.getPersistentData().m_128379_("isSlotOccupied1", true);
									}
								}
							}
						} else if (!entity.getPersistentData().m_128471_("isSlotOccupied2")
								&& entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("moreblox:carts/entity/entities")))
								&& !entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("moreblox:carts")))) {
							if (entityiterator.getPersistentData().m_128461_("eCartId").equals("")) {
								if (entityiterator instanceof Mob _mobEnt && _mobEnt.m_21523_()) {
									if (!entityiterator.getPersistentData().m_128471_("cartEntitySlot1") && !entityiterator.getPersistentData().m_128471_("cartEntitySlot2")
											&& !entityiterator.getPersistentData().m_128471_("cartEntitySlot3")) {
										entityiterator.getPersistentData().m_128359_("eCartId", entity.getPersistentData().m_128461_("eCartId"));
										entityiterator.getPersistentData().m_128379_("cartEntitySlot2", true);
										entity.getPersistentData().m_128379_("isSlotOccupied2", true);
									}
								}
							}
						} else if (!entity.getPersistentData().m_128471_("isSlotOccupied3")
								&& entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("moreblox:carts/entity/entities")))
								&& !entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("moreblox:carts")))) {
							if (entityiterator.getPersistentData().m_128461_("eCartId").equals("")) {
								if (entityiterator instanceof Mob _mobEnt && _mobEnt.m_21523_()) {
									if (!entityiterator.getPersistentData().m_128471_("cartEntitySlot1") && !entityiterator.getPersistentData().m_128471_("cartEntitySlot2")
											&& !entityiterator.getPersistentData().m_128471_("cartEntitySlot3")) {
										entityiterator.getPersistentData().m_128359_("eCartId", entity.getPersistentData().m_128461_("eCartId"));
										entityiterator.getPersistentData().m_128379_("cartEntitySlot3", true);
										entity.getPersistentData().m_128379_("isSlotOccupied3", true);
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
