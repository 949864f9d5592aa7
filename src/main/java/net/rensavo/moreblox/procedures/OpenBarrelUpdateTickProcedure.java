/*
 * On each server-side call for a barrel whose block entity has breedingEnabled set, finds the
 * barrel's block in config/moreblox/barrels.json to get that entry's breed_mob_tag. It then steers
 * every mob carrying that entity type tag within 64 of the barrel toward it. Each tagged adult
 * animal within 1.5 that can fall in love takes one item from the first non-empty barrel slot and
 * is set in love. The file is read again on every call, and nothing happens when it is missing,
 * unreadable or has no matching entry.
 */
package net.rensavo.moreblox.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.ForgeRegistries;

public class OpenBarrelUpdateTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {

		//make variables for script
		ItemStack myItemstack = ItemStack.f_41583_;
		File file = new File("");
		JsonObject mainObject = new JsonObject();
		JsonObject subObject = new JsonObject();
		boolean foundBlock = false;
		double posX = 0;
		double posY = 0;
		double posZ = 0;
		double slot = 0;
		double objectCounter = 0;
		String breedMobTag = "";

		if (!world.m_5776_()) {
			// The half-block offsets give the block's centre for the entity searches; building a
			// BlockPos from them rounds down to the same block.
			posX = (x + 0.5);
			posY = (y + 0.5);
			posZ = (z + 0.5);
			//breed only while the barrel's breeding flag is set
			if (new Object() {
				// A missing block entity counts as breeding disabled.
				public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128471_(tag);
					return false;
				}
			}.getValue(world, BlockPos.m_274561_(posX, posY, posZ), "breedingEnabled")) {
				file = new File((FMLPaths.GAMEDIR.get().toString() + "/config/moreblox"), File.separator + "barrels.json");
				if (file.exists()) {
					try {
						BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
						StringBuilder jsonstringbuilder = new StringBuilder();
						String line;
						while ((line = bufferedReader.readLine()) != null) {
							jsonstringbuilder.append(line);
						}
						bufferedReader.close();
						// An empty file parses to null; the empty object stands in for it, so the
						// loop below runs zero times.
						mainObject = (new Gson()).fromJson(jsonstringbuilder.toString(), JsonObject.class);
						if (mainObject == null)
							mainObject = new JsonObject();
						//find the entry whose open block is this block
						objectCounter = 1;
						// Entries must be keyed "1" up to the entry count, with no gaps, because
						// the counter picks each key rather than the key set. With three entries
						// the loop reads "1", "2" and "3"; DecimalFormat("##") prints 12 as "12".
						for (int index0 = 0; index0 < mainObject.size(); index0++) {
							subObject = mainObject.get(new DecimalFormat("##").format(objectCounter)).getAsJsonObject();
							// The config's open id is lowercased before the registry lookup, so
							// mixed-case ids still match the block.
							if (world.m_8055_(BlockPos.m_274561_(posX, posY, posZ)).m_60734_() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation(
									(subObject.get("open").getAsString()).toLowerCase(Locale.ENGLISH)))) {
								breedMobTag = subObject.get("breed_mob_tag").getAsString();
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
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(64), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
							for (Entity entityiterator : _entfound) {
								// The configured tag id is lowercased and used as an entity type
								// tag; only Mob instances among the matches can be steered.
								if (entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation((breedMobTag).toLowerCase(Locale.ENGLISH))))) {
									if (entityiterator instanceof Mob _entity)
										_entity.m_21573_().m_26519_(posX, posY, posZ, 1);
								}
							}
						}
						//an adult animal (age 0) next to the barrel that can fall in love eats one item and is set in love
						{
							Vec3 _center = new Vec3(posX, posY, posZ);
							// Only entities within 1.5 of the centre are fed, nearest first.
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1.5), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if (entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation((breedMobTag).toLowerCase(Locale.ENGLISH))))) {
									// Age 0 means an adult that is not on breeding cooldown, and
									// being able to fall in love excludes animals already in love,
									// so none is fed twice.
									if (entityiterator instanceof Animal _animal && _animal.m_146764_() == 0 && _animal.m_5957_()) {
										slot = 0;
										// Slots 0 to 26 are scanned until the first non-empty one.
										// Each animal costs at most one item, and an animal finds
										// nothing when every slot is empty.
										for (int index1 = 0; index1 < 27; index1++) {
											myItemstack = new Object() {
												public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
													// A copy of the slot is returned, so the check
													// changes nothing; a block entity without an item
													// handler reads as empty.
													AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
													BlockEntity _ent = world.m_7702_(pos);
													if (_ent != null)
														_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(_itemHandler -> _retval.set(_itemHandler.getStackInSlot(slotid).m_41777_()));
													return _retval.get();
												}
											}.getItemStack(world, BlockPos.m_274561_(posX, posY, posZ), (int) slot);
											if ((myItemstack).m_41720_() != (ItemStack.f_41583_).m_41720_()) {
												{
													BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(posX, posY, posZ));
													if (_ent != null) {
														final int _slotid = (int) slot;
														_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
															if (capability instanceof IItemHandlerModifiable _modIH) {
																// The stack is copied, shrunk by one and written
																// back, so a stack of 1 becomes empty.
																ItemStack _stk = _modIH.getStackInSlot(_slotid).m_41777_();
																_stk.m_41774_(1);
																_modIH.setStackInSlot(_slotid, _stk);
															}
														});
													}
												}
												// Sets the animal in love with no player as the
												// cause.
												_animal.m_27595_(null);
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
