// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.Blocks: plain, only what moreblox calls.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
	public static final Block f_50016_ = register("air", new AirBlock(Properties.m_284310_().m_60910_().m_60996_()));
	public static final Block f_49990_ = register("water", new LiquidBlock(Fluids.f_76193_, Properties.m_284310_().m_60910_().m_60978_(100.0F).m_278166_(PushReaction.DESTROY)));
	public static final Block f_49991_ = register("lava", new LiquidBlock(Fluids.f_76195_, Properties.m_284310_().m_60910_().m_60978_(100.0F).m_60953_(state -> 15).m_278166_(PushReaction.DESTROY)));
	/**
	 * Fire and soul fire are plain Block here, unlike Minecraft's FireBlock and SoulFireBlock, so
	 * they never spread, burn out or hurt entities.
	 */
	public static final Block f_50083_ = register("fire", new Block(Properties.m_284310_().m_60910_().m_60978_(0.0F).m_60953_(state -> 15).m_278166_(PushReaction.DESTROY)));
	public static final Block f_50084_ = register("soul_fire", new Block(Properties.m_284310_().m_60910_().m_60978_(0.0F).m_60953_(state -> 10).m_278166_(PushReaction.DESTROY)));

	/** Vanilla blocks go in the block registry under "minecraft:" as soon as this class loads (Bootstrap). */
	private static Block register(String name, Block block) {
		ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
		return block;
	}
}
