// Stand-in for FML's FMLCommonSetupEvent: the common setup step, posted on the mod bus after registration and config loading.
package net.neoforged.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
