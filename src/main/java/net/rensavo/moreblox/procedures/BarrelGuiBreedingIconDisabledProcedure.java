/*
 * Reads a block position from blockX, blockY and blockZ in the entity's PlayerVariables capability
 * and looks up the block entity there. It returns true unless m_128471_ reads true for the key
 * breedingEnabled in that block entity's persistent data. A missing block entity also gives true,
 * which makes it the opposite of the enabled check in the same package. A null entity gives false
 * in both.
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.rensavo.moreblox.network.MorebloxModVariables;

public class BarrelGuiBreedingIconDisabledProcedure {
    public static boolean execute(LevelAccessor world, Entity entity) {
        if (entity == null)
            return false;
        double x = 0;
        double y = 0;
        double z = 0;
        // Without the capability, a new PlayerVariables supplies the coordinates, and all three
        // reads fall back the same way.
        x = entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MorebloxModVariables.PlayerVariables()).blockX;
        y = entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MorebloxModVariables.PlayerVariables()).blockY;
        z = entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MorebloxModVariables.PlayerVariables()).blockZ;
        BlockEntity blockEntity = world.m_7702_(BlockPos.m_274561_(x, y, z));
        if (blockEntity != null)
            return (blockEntity.getPersistentData().m_128471_("breedingEnabled") != true);
        return true;
    }
}
