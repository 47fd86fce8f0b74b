package net.minecraft.world.inventory.tooltip;

/** Stand-in for Minecraft's TooltipComponent: an image part of a tooltip (none are used here). */
public interface TooltipComponent {
}
