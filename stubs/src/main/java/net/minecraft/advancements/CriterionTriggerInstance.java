// Stand-in for Minecraft's CriterionTriggerInstance: the conditions of one criterion, decoded by its trigger's codec.
package net.minecraft.advancements;

public interface CriterionTriggerInstance {
}
