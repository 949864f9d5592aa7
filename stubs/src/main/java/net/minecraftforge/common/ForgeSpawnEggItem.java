// Stand-in for Forge 47 net.minecraftforge.common.ForgeSpawnEggItem: plain, only what moreblox calls.
package net.minecraftforge.common;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** A spawn egg whose entity type is read from a supplier only when used (so it may be registered later than the item). */
public class ForgeSpawnEggItem extends SpawnEggItem {
	private static final List<ForgeSpawnEggItem> MOD_EGGS = new ArrayList<>();
	private final Supplier<? extends EntityType<? extends Mob>> typeSupplier;

	public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties props) {
		super(null, backgroundColor, highlightColor, props);
		this.typeSupplier = type;
		MOD_EGGS.add(this);
	}

	@Override
	public EntityType<?> m_43228_(CompoundTag tag) {
		EntityType<?> type = super.m_43228_(tag);
		return type != null ? type : typeSupplier.get();
	}

	/** Forge's own client subscriber: every mod egg is tinted with its two colours. */
	public static void registerSpawnEggColors(RegisterColorHandlersEvent.Item event) {
		for (ForgeSpawnEggItem egg : MOD_EGGS)
			event.register((stack, layer) -> egg.m_43211_(layer), egg);
	}
}
