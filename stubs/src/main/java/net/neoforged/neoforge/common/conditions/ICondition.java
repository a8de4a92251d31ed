// Stand-in for NeoForge's ICondition: a load condition on a data entry (the mod's entries carry none).
package net.neoforged.neoforge.common.conditions;

public interface ICondition {
}
