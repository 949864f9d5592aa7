/*
 * Ties the shared BarrelBlockEntity behaviour to the ENCHANTED_GOLDEN_APPLE_BARREL type, fetched
 * with get() on every construction; nothing else is added.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class EnchantedGoldenAppleBarrelBlockEntity extends BarrelBlockEntity {
	public EnchantedGoldenAppleBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.ENCHANTED_GOLDEN_APPLE_BARREL.get(), position, state);
	}
}
