package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Stand-in for Minecraft's Blocks: the vanilla blocks of the flat world and those the mod names. */
public final class Blocks {
    // AIR
    public static final Block f_50016_ = register("air", new Block(new VoxelShape(null)));
    // STONE
    public static final Block f_50069_ = register("stone", new Block(new VoxelShape(new AABB(0, 0, 0, 1, 1, 1))));
    // SKELETON_SKULL
    public static final Block f_50310_ = register("skeleton_skull", new Block(new VoxelShape(new AABB(0.25, 0, 0.25, 0.75, 0.5, 0.75))));

    private Blocks() {
    }

    private static Block register(String name, Block block) {
        return BuiltInRegistries.f_256975_.register(new ResourceLocation(name), block);
    }
}
