// Stand-in for Forge 47 net.minecraftforge.client.event.RegisterColorHandlersEvent: plain, only what moreblox calls.
package net.minecraftforge.client.event;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.world.level.ItemLike;

public abstract class RegisterColorHandlersEvent extends net.minecraftforge.eventbus.api.Event {
	/** Posted on the mod bus to register block tints. */
	public static class Block extends RegisterColorHandlersEvent {
		private final BlockColors blockColors;

		public Block(BlockColors blockColors) {
			this.blockColors = blockColors;
		}

		public BlockColors getBlockColors() {
			return blockColors;
		}
	}

	/** Posted on the mod bus to register item tints. */
	public static class Item extends RegisterColorHandlersEvent {
		private final ItemColors itemColors;

		public Item(ItemColors itemColors, BlockColors blockColors) {
			this.itemColors = itemColors;
		}

		public ItemColors getItemColors() {
			return itemColors;
		}

		public void register(ItemColor itemColor, ItemLike... items) {
			itemColors.m_92689_(itemColor, items);
		}
	}
}
