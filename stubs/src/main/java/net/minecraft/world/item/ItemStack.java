// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.ItemStack: plain, only what moreblox calls.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagLoader;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

/** A count of one item, with an optional tag. */
public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack((Void) null);
	private int f_41587_;
	@Nullable
	private final Item f_41589_;
	@Nullable
	private CompoundTag f_41590_;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.f_41589_ = item == null ? null : item.m_5456_();
		this.f_41587_ = count;
	}

	private ItemStack(@Nullable Void empty) {
		this.f_41589_ = null;
	}

	private ItemStack(CompoundTag tag) {
		this.f_41589_ = ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.m_128461_("id")));
		this.f_41587_ = tag.m_128445_("Count");
		if (tag.m_128425_("tag", 10))
			this.f_41590_ = tag.m_128469_("tag").m_6426_();
	}

	public static ItemStack m_41712_(CompoundTag tag) {
		try {
			return new ItemStack(tag);
		} catch (RuntimeException e) {
			return f_41583_;
		}
	}

	public CompoundTag m_41739_(CompoundTag tag) {
		ResourceLocation id = ForgeRegistries.ITEMS.getKey(this.m_41720_());
		tag.m_128359_("id", id == null ? "minecraft:air" : id.toString());
		tag.m_128344_("Count", (byte) this.f_41587_);
		if (this.f_41590_ != null)
			tag.m_128365_("tag", this.f_41590_.m_6426_());
		return tag;
	}

	public boolean m_41619_() {
		return this == f_41583_ || this.f_41589_ == null || this.f_41589_ == Items.f_41852_ || this.f_41587_ <= 0;
	}

	public Item m_41720_() {
		return this.m_41619_() ? Items.f_41852_ : this.f_41589_;
	}

	public boolean m_150930_(Item item) {
		return this.m_41720_() == item;
	}

	/** True when the item's registry id is in the tag (data/<ns>/tags/items/<path>.json). */
	public boolean m_204117_(TagKey<Item> tag) {
		ResourceLocation id = ForgeRegistries.ITEMS.getKey(this.m_41720_());
		return id != null && TagLoader.resolve(tag).contains(id);
	}

	public int m_41613_() {
		return this.m_41619_() ? 0 : this.f_41587_;
	}

	public void m_41764_(int count) {
		this.f_41587_ = count;
	}

	public void m_41769_(int amount) {
		this.m_41764_(this.f_41587_ + amount);
	}

	public void m_41774_(int amount) {
		this.m_41769_(-amount);
	}

	public int m_41741_() {
		return this.m_41720_().getMaxStackSize(this);
	}

	/**
	 * Ignores damage, unlike Minecraft, where a damaged damageable item is not stackable.
	 */
	public boolean m_41753_() {
		return this.m_41741_() > 1;
	}

	public ItemStack m_41777_() {
		if (this.m_41619_())
			return f_41583_;
		ItemStack copy = new ItemStack(this.m_41720_(), this.f_41587_);
		if (this.f_41590_ != null)
			copy.f_41590_ = this.f_41590_.m_6426_();
		return copy;
	}

	public ItemStack m_255036_(int count) {
		if (this.m_41619_())
			return f_41583_;
		ItemStack copy = this.m_41777_();
		copy.m_41764_(count);
		return copy;
	}

	public ItemStack m_41620_(int amount) {
		int taken = Math.min(amount, this.m_41613_());
		ItemStack split = this.m_255036_(taken);
		this.m_41774_(taken);
		return split;
	}

	@Nullable
	public CompoundTag m_41783_() {
		return f_41590_;
	}

	/**
	 * Calls the item directly, while Minecraft first refuses adventure-mode players without a
	 * matching place tag and records an item-use stat when the action is consumed.
	 */
	public net.minecraft.world.InteractionResult m_41661_(net.minecraft.world.item.context.UseOnContext context) {
		return this.m_41720_().m_6225_(context);
	}

	/**
	 * Always gives the item's name here, while Minecraft first shows a custom name stored under
	 * the tag's display compound.
	 */
	public Component m_41786_() {
		return this.m_41720_().m_7626_(this);
	}

	public static boolean m_41728_(ItemStack a, ItemStack b) {
		return a == b || a.m_41613_() == b.m_41613_() && m_150942_(a, b);
	}

	public static boolean m_41656_(ItemStack a, ItemStack b) {
		return a.m_150930_(b.m_41720_());
	}

	public static boolean m_150942_(ItemStack a, ItemStack b) {
		if (!a.m_150930_(b.m_41720_()))
			return false;
		if (a.m_41619_() && b.m_41619_())
			return true;
		return java.util.Objects.equals(a.f_41590_, b.f_41590_);
	}

	public String toString() {
		return this.m_41613_() + " " + this.m_41720_();
	}
}
