// Stand-in for Forge 47 net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent: plain, only what moreblox calls.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
