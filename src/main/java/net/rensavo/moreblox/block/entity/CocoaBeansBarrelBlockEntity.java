/*
 * Binds BarrelBlockEntity to the COCOA_BEANS_BARREL type, which get() fetches on each
 * construction; all other behaviour comes from the base class.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class CocoaBeansBarrelBlockEntity extends BarrelBlockEntity {
	public CocoaBeansBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.COCOA_BEANS_BARREL.get(), position, state);
	}
}
