/*
 * Runs the barrel's regular update tick and then, on the server while the boolean game rule at
 * GameRules.f_46132_ is on and the block's "breedingEnabled" flag is off, either counts down the
 * "attractTimer" stored on the block entity or, once it reaches zero, looks up the block in
 * config/moreblox/barrels.json. A matching entry names an entity type tag. Mobs with that tag
 * within 64 blocks are sent walking to the barrel. Each one within 1.5 blocks removes up to
 * "amount" items from the first non-empty slot and restarts the timer at a random multiple of 240.
 */
package net.rensavo.moreblox.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.ForgeRegistries;

public class OpenBarrelUpdateTickAttractRemoveFromBlockScriptProcedure {
	/**
	 * x, y, z are the barrel's block coordinates, and arguments must carry a double argument named
	 * "amount", which is read only when items are taken out.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, CommandContext<CommandSourceStack> arguments) {
		
		//make variables for script
		ItemStack myItemstack = ItemStack.f_41583_;
		File file = new File("");
		JsonObject mainObject = new JsonObject();
		JsonObject subObject = new JsonObject();
		// Stays false unless a config entry matches this block, and it gates both the mob pull and
		// the item removal.
		boolean foundBlock = false;
		double posX = 0;
		double posY = 0;
		double posZ = 0;
		double slot = 0;
		double objectCounter = 0;
		String attractMobTag = "";
		
		// All of the logic runs only on the server side.
		if (!world.m_5776_()) {
			//run necessary procedures first
			OpenBarrelUpdateTickProcedure.execute(world, x, y, z);
			if ((world.m_6106_().m_5470_()).m_46207_(GameRules.f_46132_)) {
				// Adding 0.5 targets the block centre for the mob searches, while
				// BlockPos.m_274561_ floors back to the same block, e.g. x = 10 gives 10.5 and
				// then block 10.
				posX = (x + 0.5);
				posY = (y + 0.5);
				posZ = (z + 0.5);
				// A missing block entity reads as false here, so the attract logic still proceeds.
				if (!new Object() {
					public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128471_(tag);
						return false;
					}
				}.getValue(world, BlockPos.m_274561_(posX, posY, posZ), "breedingEnabled")) {
					// A missing block entity reads as -1, which skips the countdown and goes to
					// the config lookup.
					if (new Object() {
						public double getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128459_(tag);
							return -1;
						}
					}.getValue(world, BlockPos.m_274561_(posX, posY, posZ), "attractTimer") > 0) {
						//count the cooldown down before attracting again
						if (!world.m_5776_()) {
							// Decrements by one per call, e.g. 240 becomes 239, so after 240 calls
							// the timer is 0 and the next call takes the else branch.
							BlockPos _bp = BlockPos.m_274561_(posX, posY, posZ);
							BlockEntity _blockEntity = world.m_7702_(_bp);
							BlockState _bs = world.m_8055_(_bp);
							if (_blockEntity != null)
								_blockEntity.getPersistentData().m_128347_("attractTimer", (new Object() {
									public double getValue(LevelAccessor world, BlockPos pos, String tag) {
										BlockEntity blockEntity = world.m_7702_(pos);
										if (blockEntity != null)
											return blockEntity.getPersistentData().m_128459_(tag);
										return -1;
									}
								}.getValue(world, BlockPos.m_274561_(posX, posY, posZ), "attractTimer") - 1));
							// Flag 3 notifies neighbours and sends the block to clients so the new
							// timer value is synced.
							if (world instanceof Level _level)
								_level.m_7260_(_bp, _bs, _bs, 3);
						}
					} else {
						file = new File((FMLPaths.GAMEDIR.get().toString() + "/config/moreblox"), File.separator + "barrels.json");
						if (file.exists()) {
							try {
								// Reads the file line by line and joins the lines with no
								// separator, which is harmless for JSON.
								BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
								StringBuilder jsonstringbuilder = new StringBuilder();
								String line;
								while ((line = bufferedReader.readLine()) != null) {
									jsonstringbuilder.append(line);
								}
								bufferedReader.close();
								// Gson yields null for an empty file, so the check below keeps
								// mainObject usable as an empty object.
								mainObject = (new Gson()).fromJson(jsonstringbuilder.toString(),JsonObject.class);
								if (mainObject == null)
									mainObject = new JsonObject();
								// Keys are built by formatting the counter with "##", giving "1",
								// "2", ... "12", so entries must be keyed consecutively from "1"
								// and each needs string fields "open" and "attract_mob_tag".
								objectCounter = 1;
								for (int index0 = 0; index0 < mainObject.size(); index0++) {
									subObject = mainObject.get(new DecimalFormat("##").format(objectCounter)).getAsJsonObject();
									// Compares the block at the barrel with the registry block
									// named by the lowercased "open" id, and the first match wins.
									if (world.m_8055_(BlockPos.m_274561_(posX, posY, posZ)).m_60734_() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation(
											(subObject.get("open").getAsString()).toLowerCase(Locale.ENGLISH)))) {
										attractMobTag = subObject.get("attract_mob_tag").getAsString();
										foundBlock = true;
										break;
									}
									objectCounter += 1;
								}
							} catch (IOException | JsonParseException e) {
								e.printStackTrace();
							}
							if (foundBlock) {
								//pull matching mobs toward the barrel
								{
									Vec3 _center = new Vec3(posX, posY, posZ);
									// Inflating a zero-size box by 64 gives a 128-block cube
									// around the centre, with the results sorted nearest first.
									List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(64), e -> true).stream()
											.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
									for (Entity entityiterator : _entfound) {
										if (entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation((attractMobTag).toLowerCase(Locale.ENGLISH))))) {
											// Only Mob instances have navigation, and they are
											// told to path to the barrel centre at speed 1.
											if (entityiterator instanceof Mob _entity)
												_entity.m_21573_().m_26519_(posX, posY, posZ, 1);
										}
									}
								}
								//take items out of the barrel when a matching mob is close
								{
									Vec3 _center = new Vec3(posX, posY, posZ);
									// Only entities within 1.5 blocks of the centre may take
									// items.
									List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1.5), e -> true).stream()
											.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
									for (Entity entityiterator : _entfound) {
										if (entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation((attractMobTag).toLowerCase(Locale.ENGLISH))))) {
											// The slot index resets for each matching entity, and
											// the scan covers slots 0 to 26 and stops at the first
											// non-empty one.
											slot = 0;
											for (int index1 = 0; index1 < 27; index1++) {
												// Returns a copy of the slot's stack, or the empty
												// stack if there is no block entity or item handler.
												myItemstack = new Object() {
													public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
														AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
														BlockEntity _ent = world.m_7702_(pos);
														if (_ent != null)
															_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(_itemHandler -> _retval.set(_itemHandler.getStackInSlot(slotid).m_41777_()));
														return _retval.get();
													}
												}.getItemStack(world, BlockPos.m_274561_(posX, posY, posZ), (int) slot);
												if ((myItemstack).m_41720_() != (ItemStack.f_41583_).m_41720_()) {
													// Caps the removal at "amount", e.g. with amount 4 a
													// slot of 10 loses 4 and keeps 6, while a slot of 3
													// loses all 3; a fractional amount is truncated by
													// the int cast.
													if ((myItemstack).m_41613_() >= DoubleArgumentType.getDouble(arguments, "amount"))
														(myItemstack).m_41764_((int) DoubleArgumentType.getDouble(arguments, "amount"));
													else
														(myItemstack).m_41764_((myItemstack).m_41613_());
													{
														BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(posX, posY, posZ));
														if (_ent != null) {
															final int _slotid = (int) slot;
															final int _amount = (myItemstack).m_41613_();
															_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
																// Only a modifiable handler has its slot shrunk, but
																// the timer below is reset either way.
																if (capability instanceof IItemHandlerModifiable _modIH) {
																	ItemStack _stk = _modIH.getStackInSlot(_slotid).m_41777_();
																	_stk.m_41774_(_amount);
																	_modIH.setStackInSlot(_slotid, _stk);
																}
															});
														}
													}
													if (!world.m_5776_()) {
														BlockPos _bp = BlockPos.m_274561_(posX, posY, posZ);
														BlockEntity _blockEntity = world.m_7702_(_bp);
														BlockState _bs = world.m_8055_(_bp);
														// Mth.m_216271_ picks 1 to 5 inclusive, so the
														// cooldown becomes 240, 480, 720, 960 or 1200.
														if (_blockEntity != null)
															_blockEntity.getPersistentData().m_128347_("attractTimer", (240 * Mth.m_216271_(RandomSource.m_216327_(), 1, 5)));
														if (world instanceof Level _level)
															_level.m_7260_(_bp, _bs, _bs, 3);
													}
													// Each matching entity takes from only one slot, but
													// every further matching entity in range takes again
													// and re-rolls the timer.
													break;
												}
												slot = slot + 1;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
