/*
 * Ties the shared BarrelBlockEntity behaviour to the POISONOUS_POTATO_BARREL type, fetched with
 * get() on every construction; nothing else is added.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class PoisonousPotatoBarrelBlockEntity extends BarrelBlockEntity {
	public PoisonousPotatoBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.POISONOUS_POTATO_BARREL.get(), position, state);
	}
}
