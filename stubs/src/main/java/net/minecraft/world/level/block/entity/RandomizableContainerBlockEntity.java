// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity: plain, only what moreblox calls.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/** A container block entity whose slots are its item list (m_7086_); it keeps the loot table named in its tag (loot itself is not modelled). */
public abstract class RandomizableContainerBlockEntity extends BaseContainerBlockEntity {
	@Nullable
	protected ResourceLocation f_59605_;
	protected long f_59606_;

	protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	protected boolean m_59631_(CompoundTag tag) {
		if (tag.m_128425_("LootTable", 8)) {
			this.f_59605_ = new ResourceLocation(tag.m_128461_("LootTable"));
			this.f_59606_ = tag.m_128454_("LootTableSeed");
			return true;
		}
		return false;
	}

	protected boolean m_59634_(CompoundTag tag) {
		if (this.f_59605_ == null)
			return false;
		tag.m_128359_("LootTable", this.f_59605_.toString());
		if (this.f_59606_ != 0L)
			tag.m_128356_("LootTableSeed", this.f_59606_);
		return true;
	}

	protected abstract NonNullList<ItemStack> m_7086_();

	protected abstract void m_6520_(NonNullList<ItemStack> items);

	/**
	 * Reading, taking or setting a slot never fills it from the loot table here, unlike Minecraft,
	 * which unpacks the loot table into the slots first on each of these calls.
	 */
	public ItemStack m_8020_(int slot) {
		return this.m_7086_().get(slot);
	}

	public ItemStack m_7407_(int slot, int amount) {
		ItemStack taken = ContainerHelper.m_18969_(this.m_7086_(), slot, amount);
		if (!taken.m_41619_())
			this.m_6596_();
		return taken;
	}

	public void m_6836_(int slot, ItemStack stack) {
		this.m_7086_().set(slot, stack);
		if (stack.m_41613_() > this.m_6893_())
			stack.m_41764_(this.m_6893_());
		this.m_6596_();
	}
}
