/*
 * Works like the add-to-entity variant, from the game-rule, "breedingEnabled" and "attractTimer"
 * checks through the barrels.json lookup to attracting tagged mobs within 64 blocks. The
 * difference is in how items leave the block: for each tagged entity within 1.5 blocks, the first
 * non-empty slot of the block's 27 gives up to "amount" items. These items are spawned as an
 * ItemEntity at that entity's position and taken out of the slot, with no check of the entity's
 * own inventory. Each such drop resets the persistent timer to a random multiple of 240, and
 * otherwise the timer is counted down by one per call.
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
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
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

public class OpenBarrelUpdateTickAttractDropAtEntityScriptProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, CommandContext<CommandSourceStack> arguments) {
		ItemStack myItemstack = ItemStack.f_41583_;
		File config = new File("");
		JsonObject jsonConfig = new JsonObject();
		JsonObject blockConfig = new JsonObject();
		boolean valid = false;
		double nx = 0;
		double ny = 0;
		double nz = 0;
		double index = 0;
		double block = 0;
		String sTag = "";
		// Nothing runs unless world.m_5776_() is false.
		if (!world.m_5776_()) {
			OpenBarrelUpdateTickProcedure.execute(world, x, y, z);
			if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46132_)) {
				nx = x + 0.5;
				ny = y + 0.5;
				nz = z + 0.5;
				if (new Object() {
					public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128471_(tag);
						return false;
					}
				}.getValue(world, BlockPos.m_274561_(nx, ny, nz), "breedingEnabled") == false) {
					if (!(new Object() {
						public double getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128459_(tag);
							return -1;
						}
					}.getValue(world, BlockPos.m_274561_(nx, ny, nz), "attractTimer") > 0)) {
						config = new File((FMLPaths.GAMEDIR.get().toString() + "/config/moreblox"), File.separator + ("barrels" + ".json"));
						if (config.exists()) {
							try {
								{
									BufferedReader bf = new BufferedReader(new FileReader(config));
									StringBuilder jsonstringbuilder = new StringBuilder();
									String line;
									while ((line = bf.readLine()) != null) {
										jsonstringbuilder.append(line);
									}
									bf.close();
									// An empty file parses to null and is replaced by an empty
									// object, so no entry matches and valid stays false.
									jsonConfig = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
									if (jsonConfig == null)
										jsonConfig = new JsonObject();
									// Entries are keyed "1", "2", ...; find the one whose open block is this block
									index = 1;
									for (int i = 0; i < jsonConfig.size(); i++) {
										// Keys are built from the double index: 1.0 formats as
										// "1". At most size() entries are probed, in key order.
										blockConfig = (jsonConfig.get(new DecimalFormat("##").format(index))).getAsJsonObject();
										if (world.m_8055_(BlockPos.m_274561_(nx, ny, nz)).m_60734_() == ForgeRegistries.BLOCKS
												.getValue(new ResourceLocation(blockConfig.get("open").getAsString().toLowerCase(Locale.ENGLISH)))) {
											sTag = blockConfig.get("attract_mob_tag").getAsString();
											valid = true;
											break;
										} else {
											index = index + 1;
										}
									}
								}
							} catch (IOException | JsonParseException exception) {
								// Read and parse errors are printed, and the call then stops
								// because valid is still false.
								exception.printStackTrace();
							}
							if (valid) {
								Vec3 _center = new Vec3(nx, ny, nz);
								List<Entity> _entfound = world
										.m_6443_(Entity.class,
												new AABB(_center, _center).m_82400_(64d), e -> true)
										.stream().sorted(Comparator
												.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
										.toList();
								for (Entity entity : _entfound) {
									if (entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_,
											new ResourceLocation(sTag.toLowerCase(Locale.ENGLISH))))) {
										if (entity instanceof Mob _mobEnt) {
											_mobEnt.m_21573_().m_26519_(nx, ny, nz, (float) 1d);
										}
									}
								}
								Vec3 _center2 = new Vec3(nx, ny, nz);
								// Only tagged entities inside the 1.5-inflated box around the
								// block centre get drops. Each of them is served in turn, nearest
								// first.
								List<Entity> _entfound2 = world.m_6443_(Entity.class, new AABB(_center2, _center2).m_82400_(1.5), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center2))).toList();
								for (Entity entity : _entfound2) {
									if (entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation(sTag.toLowerCase(Locale.ENGLISH))))) {
										block = 0;
										for (int index1 = 0; index1 < 27; index1++) {
											myItemstack = new Object() {
												public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
													AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
													BlockEntity _ent = world.m_7702_(pos);
													if (_ent != null)
														_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
																.ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
													return _retval.get();
												}
											}.getItemStack(world, BlockPos.m_274561_(nx, ny, nz), (int) block);
											if (myItemstack.m_41720_() != ItemStack.f_41583_.m_41720_()) {
												// With 40 items in the slot and an "amount" of 16,
												// the spawned stack holds 16; with only 5 in the
												// slot it holds 5.
												if (myItemstack.m_41613_() >= DoubleArgumentType.getDouble(arguments, "amount")) {
													myItemstack.m_41764_((int) DoubleArgumentType.getDouble(arguments, "amount"));
												} else {
													myItemstack.m_41764_(myItemstack.m_41613_());
												}
												if (world instanceof ServerLevel _level) {
													// The item appears at the receiving entity's
													// coordinates. m_32010_ is called with 10 before the
													// entity is added to the level.
													ItemEntity entityToSpawn = new ItemEntity(_level, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), myItemstack);
													entityToSpawn.m_32010_((int) 10);
													_level.m_7967_(entityToSpawn);
												}
												{
													BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(nx, ny, nz));
													if (_ent != null) {
														final int _sltid = (int) block;
														final int _amount = myItemstack.m_41613_();
														_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
															if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
																ItemStack _stk = _modHandlerEnt.getStackInSlot(_sltid).m_41777_();
																// The block slot is reduced by the count that was
																// just spawned, so items are not duplicated.
																_stk.m_41774_(_amount);
																_modHandlerEnt.setStackInSlot(_sltid, _stk);
															}
														});
													}
												}
												if (!world.m_5776_()) {
													BlockPos _bp = BlockPos.m_274561_(nx, ny, nz);
													BlockEntity _blockEntity = world.m_7702_(_bp);
													BlockState _bs = world.m_8055_(_bp);
													if (_blockEntity != null)
														_blockEntity.getPersistentData().m_128347_("attractTimer", 240 * Mth.m_216271_(RandomSource.m_216327_(), 1, 5));
													if (world instanceof Level _level)
														_level.m_7260_(_bp, _bs, _bs, 3);
												}
												// This ends the slot scan after the first non-empty
												// slot, so each entity gets at most one drop per
												// call.
												break;
											}
											block = block + 1;
										}
									}
								}
							}
						}
					} else {
						// Counts the timer down by one per call while it is above zero; once it
						// reaches 0, the next call attracts and drops again.
						if (!world.m_5776_()) {
							BlockPos _bp = BlockPos.m_274561_(nx, ny, nz);
							BlockEntity _blockEntity = world.m_7702_(_bp);
							BlockState _bs = world.m_8055_(_bp);
							if (_blockEntity != null)
								_blockEntity.getPersistentData().m_128347_("attractTimer", new Object() {
									public double getValue(LevelAccessor world, BlockPos pos, String tag) {
										BlockEntity blockEntity = world.m_7702_(pos);
										if (blockEntity != null)
											return blockEntity.getPersistentData().m_128459_(tag);
										return -1;
									}
								}.getValue(world, BlockPos.m_274561_(nx, ny, nz), "attractTimer") + -1);
							if (world instanceof Level _level)
								_level.m_7260_(_bp, _bs, _bs, 3);
						}
					}
				}
			}
		}
	}
}
