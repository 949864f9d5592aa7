package net.rensavo.moreblox.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class EntityHorseCartUnloadScriptProcedure {
	/**
	 * Releases the entities seated on this cart: each one within 5 that carries this cart's eCartId
	 * and the slot's cartEntitySlot flag loses both and gets its gravity back, and the slot is freed.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			for (int index0 = 1; index0 <= 3; index0++) {
				if (entity.getPersistentData().m_128471_("isSlotOccupied" + index0)) {
					{
						Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(5), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (entityiterator != entity && entityiterator.getPersistentData().m_128471_("cartEntitySlot" + index0)
									&& entityiterator.getPersistentData().m_128461_("eCartId").equals(entity.getPersistentData().m_128461_("eCartId"))) {
								entityiterator.getPersistentData().m_128359_("eCartId", "");
								entityiterator.getPersistentData().m_128379_("cartEntitySlot" + index0, false);
								entityiterator.m_20242_(false);
							}
						}
					}
					entity.getPersistentData().m_128379_("isSlotOccupied" + index0, false);
				}
			}
		}
	}
}
