// Stand-in for Forge 47 net.minecraftforge.event.entity.player.PlayerInteractEvent: plain, only what moreblox calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.eventbus.api.Cancelable;

public class PlayerInteractEvent extends PlayerEvent {
	private final InteractionHand hand;
	private final BlockPos pos;
	private InteractionResult cancellationResult = InteractionResult.PASS;

	/**
	 * The face argument is dropped. Unlike Forge's event, this stub keeps no face and has no
	 * getFace.
	 */
	protected PlayerInteractEvent(Player player, InteractionHand hand, BlockPos pos, Direction face) {
		super(player);
		this.hand = hand;
		this.pos = pos;
	}

	public InteractionHand getHand() {
		return hand;
	}

	public BlockPos getPos() {
		return pos;
	}

	public Level getLevel() {
		return getEntity().m_9236_();
	}

	public InteractionResult getCancellationResult() {
		return cancellationResult;
	}

	public void setCancellationResult(InteractionResult result) {
		this.cancellationResult = result;
	}

	/** Posted when a player right-clicks a block, before the block's use and the item's useOn. */
	@Cancelable
	public static class RightClickBlock extends PlayerInteractEvent {
		/**
		 * There are no setters here, unlike Forge's setUseBlock and setUseItem. So only
		 * setCanceled(true) moves these two values off DEFAULT, to DENY.
		 */
		private Result useBlock = Result.DEFAULT;
		private Result useItem = Result.DEFAULT;

		public RightClickBlock(Player player, InteractionHand hand, BlockPos pos, BlockHitResult hitVec) {
			super(player, hand, pos, hitVec.m_82434_());
		}

		public Result getUseBlock() {
			return useBlock;
		}

		public Result getUseItem() {
			return useItem;
		}

		@Override
		public void setCanceled(boolean canceled) {
			super.setCanceled(canceled);
			if (canceled) {
				useBlock = Result.DENY;
				useItem = Result.DENY;
			}
		}
	}

	/** Posted when a player right-clicks an entity, before the entity's interact. */
	@Cancelable
	public static class EntityInteract extends PlayerInteractEvent {
		public EntityInteract(Player player, InteractionHand hand, Entity target) {
			super(player, hand, target.m_20183_(), null);
		}
	}
}
