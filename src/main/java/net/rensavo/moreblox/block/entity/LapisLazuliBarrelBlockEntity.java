/*
 * Binds BarrelBlockEntity to the LAPIS_LAZULI_BARREL type, which get() fetches on each
 * construction; all other behaviour comes from the base class.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class LapisLazuliBarrelBlockEntity extends BarrelBlockEntity {
	public LapisLazuliBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.LAPIS_LAZULI_BARREL.get(), position, state);
	}
}
