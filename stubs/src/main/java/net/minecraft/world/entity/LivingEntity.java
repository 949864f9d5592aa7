// Stand-in for Minecraft 1.20.1 / Forge 47 net.minecraft.world.entity.LivingEntity: plain, only what moreblox calls.
package net.minecraft.world.entity;

import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;

/** A living entity: attributes, health, the two hands and four armour slots (Forge's item handler over them). */
public abstract class LivingEntity extends Entity {
	private final AttributeSupplier attributes;
	private final NonNullList<ItemStack> handItems = NonNullList.m_122780_(2, ItemStack.f_41583_);
	private final NonNullList<ItemStack> armorItems = NonNullList.m_122780_(4, ItemStack.f_41583_);
	private final LazyOptional<IItemHandlerModifiable> equipmentHandler = LazyOptional.of(() -> new EquipmentHandler());
	private float health;
	public float f_20883_;
	public float f_20884_;
	public float f_20885_;
	public float f_20886_;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = DefaultAttributes.m_22297_(type);
		this.health = m_21233_();
	}

	public static AttributeSupplier.Builder m_21183_() {
		return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
	}

	public double m_21133_(Attribute attribute) {
		// An attribute missing from the supplier yields its default here, whereas Minecraft throws
		// an IllegalArgumentException for it.
		return attributes != null && attributes.m_22258_(attribute) ? attributes.m_22245_(attribute) : attribute.m_22082_();
	}

	public float m_21233_() {
		return (float) m_21133_(Attributes.f_22276_);
	}

	public boolean m_6084_() {
		return super.m_6084_() && health > 0f;
	}

	public void m_5618_(float yBodyRot) {
		this.f_20883_ = yBodyRot;
	}

	public void m_5616_(float yHeadRot) {
		this.f_20885_ = yHeadRot;
	}

	public void m_6075_() {
		this.f_20884_ = f_20883_;
		this.f_20886_ = f_20885_;
		super.m_6075_();
	}

	public void m_8119_() {
		super.m_8119_();
		this.m_8107_();
	}

	/** Moves by the entity's motion each tick. */
	public void m_8107_() {
		net.minecraft.world.phys.Vec3 motion = m_20184_();
		// Motion is added unchanged, with no gravity, drag or block collision, and it never
		// decays, unlike Minecraft's aiStep and travel.
		if (motion.f_82479_ != 0 || motion.f_82480_ != 0 || motion.f_82481_ != 0)
			this.m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
	}

	public ItemStack m_6844_(EquipmentSlot slot) {
		return slot.m_20743_() == EquipmentSlot.Type.HAND ? handItems.get(slot.m_20749_()) : armorItems.get(slot.m_20749_());
	}

	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		if (slot.m_20743_() == EquipmentSlot.Type.HAND)
			handItems.set(slot.m_20749_(), stack);
		else
			armorItems.set(slot.m_20749_(), stack);
	}

	public ItemStack m_21120_(InteractionHand hand) {
		return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public ItemStack m_21205_() {
		return m_6844_(EquipmentSlot.MAINHAND);
	}

	public ItemStack m_21206_() {
		return m_6844_(EquipmentSlot.OFFHAND);
	}

	/** Forge: the item handler joins the hands (slots 0-1) and the armour (slots 2-5), for any side given as null. */
	public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction facing) {
		// Every side gets the joined handler here, whereas Forge gives it only for null, the hands
		// for up and down, and the armour for horizontal sides.
		if (capability == ForgeCapabilities.ITEM_HANDLER && this.m_6084_())
			return equipmentHandler.cast();
		return super.getCapability(capability, facing);
	}

	private class EquipmentHandler implements IItemHandlerModifiable {
		private EquipmentSlot slot(int i) {
			return i < 2 ? (i == 0 ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND) : EquipmentSlot.values()[i];
		}

		public int getSlots() {
			return 6;
		}

		public ItemStack getStackInSlot(int i) {
			// An index outside 0..5 gives an empty stack here, whereas Forge's equipment wrapper
			// throws an IllegalArgumentException.
			return i >= 0 && i < 6 ? m_6844_(slot(i)) : ItemStack.f_41583_;
		}

		public void setStackInSlot(int i, ItemStack stack) {
			if (i >= 0 && i < 6)
				m_8061_(slot(i), stack);
		}

		public ItemStack extractItem(int i, int amount, boolean simulate) {
			ItemStack existing = getStackInSlot(i);
			if (amount <= 0 || existing.m_41619_())
				return ItemStack.f_41583_;
			int moved = Math.min(amount, existing.m_41613_());
			if (!simulate)
				setStackInSlot(i, moved == existing.m_41613_() ? ItemStack.f_41583_ : existing.m_255036_(existing.m_41613_() - moved));
			return existing.m_255036_(moved);
		}

		public int getSlotLimit(int i) {
			return i < 2 ? 64 : 1;
		}

		public boolean isItemValid(int i, ItemStack stack) {
			return true;
		}
	}
}
