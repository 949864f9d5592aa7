// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.context.BlockPlaceContext: plain, only what moreblox calls.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** Placing a block: at the clicked block when it can be replaced (air, fluid), else in front of the clicked face. */
public class BlockPlaceContext extends UseOnContext {
	private final BlockPos relativePos;
	protected boolean replaceClicked;

	public BlockPlaceContext(UseOnContext context) {
		this(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_());
	}

	protected BlockPlaceContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack itemStack, BlockHitResult hitResult) {
		super(level, player, hand, itemStack, hitResult);
		this.relativePos = hitResult.m_82425_().m_121945_(hitResult.m_82434_());
		this.replaceClicked = replaceable(level.m_8055_(hitResult.m_82425_()));
	}

	/**
	 * Air or any block holding fluid counts here; Minecraft asks the state itself, so tall grass
	 * qualifies and waterlogged stairs do not.
	 */
	private static boolean replaceable(BlockState state) {
		return state.m_60795_() || !state.m_60819_().m_76178_();
	}

	public BlockPos m_8083_() {
		return replaceClicked ? super.m_8083_() : relativePos;
	}

	public boolean m_7059_() {
		return replaceClicked || replaceable(m_43725_().m_8055_(m_8083_()));
	}

	public Direction m_7820_() {
		return m_43723_() == null ? Direction.NORTH : Direction.m_122382_(m_43723_())[0];
	}
}
