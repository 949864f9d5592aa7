/*
 * A behaviourless Item whose constructor fixes its properties with the value 64 and Rarity.COMMON.
 */
package net.rensavo.moreblox.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class EntityHorseCartPartsItem extends Item {
	public EntityHorseCartPartsItem() {
		super(new Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
