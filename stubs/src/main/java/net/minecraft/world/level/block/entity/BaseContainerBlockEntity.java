// Stand-in for Minecraft 1.20.1 / Forge 47 net.minecraft.world.level.block.entity.BaseContainerBlockEntity: plain, only what moreblox calls.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.Nameable;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

/** A block entity that is a container and a menu provider; Forge hands out an InvWrapper over it as ITEM_HANDLER, for any side. */
public abstract class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider, Nameable {
	private LazyOptional<?> itemHandler = LazyOptional.of(() -> createUnSidedHandler());

	protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	/**
	 * Custom names are not kept here, so this always gives m_6820_, unlike Minecraft, which gives
	 * a set custom name first.
	 */
	public Component m_7755_() {
		return this.m_6820_();
	}

	public Component m_5446_() {
		return this.m_7755_();
	}

	protected abstract Component m_6820_();

	@Nullable
	public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
		// No lock check here, unlike Minecraft, which returns null when the player cannot open a
		// locked container.
		return this.m_6555_(containerId, inventory);
	}

	protected abstract AbstractContainerMenu m_6555_(int containerId, Inventory inventory);

	/** Forge */
	protected IItemHandler createUnSidedHandler() {
		return new InvWrapper(this);
	}

	/** Forge */
	public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
		if (!this.f_58859_ && cap == ForgeCapabilities.ITEM_HANDLER)
			return itemHandler.cast();
		return super.getCapability(cap, side);
	}

	/** Forge */
	public void invalidateCaps() {
		super.invalidateCaps();
		itemHandler.invalidate();
	}

	/** Forge */
	public void reviveCaps() {
		super.reviveCaps();
		itemHandler = LazyOptional.of(() -> createUnSidedHandler());
	}
}
