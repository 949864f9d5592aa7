package net.rensavo.moreblox.procedures;

import java.util.UUID;

import net.minecraft.world.level.LevelAccessor;

public class MyIdGeneratorProcedure {
	public static String execute(LevelAccessor world) {
		//a random UUID is unique for every call
		return UUID.randomUUID().toString();
	}
}
