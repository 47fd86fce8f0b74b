package net.minecraft.world.item.alchemy;

/** Stand-in for Minecraft's PotionUtils. */
public class PotionUtils {
}
