/*
 * A variant of the barrel base with only 10 slots, bound to the CART_TABLE type, that keeps the
 * base's storage, tag handling and side rules but opens CartTableInventoryMenu instead.
 */
package net.rensavo.moreblox.block.entity;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;
import net.rensavo.moreblox.world.inventory.CartTableInventoryMenu;

public class CartTableBlockEntity extends BarrelBlockEntity {
	public CartTableBlockEntity(BlockPos position, BlockState state) {
		// Passing 10 sizes the list to ten slots, so the base exposes indices 0 through 9 on every
		// side.
		super(MorebloxModBlockEntities.CART_TABLE.get(), position, state, 10);
	}

	@Override
	public AbstractContainerMenu m_6555_(int id, Inventory inventory) {
		return new CartTableInventoryMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(this.f_58858_));
	}
}
