/*
 * Declares an item with no extra behavior, built with m_41487_(1) and common rarity.
 */
package net.rensavo.moreblox.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class LoadKeyItem extends Item {
    public LoadKeyItem() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.COMMON));
    }
}
