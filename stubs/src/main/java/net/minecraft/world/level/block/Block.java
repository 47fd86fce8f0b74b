package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Stand-in for Minecraft's Block: a kind of block, its collision shape, its one state and its item. */
public class Block implements ItemLike {
    private final VoxelShape collisionShape;
    private final BlockState defaultState = new BlockState(this);

    public Block(VoxelShape collisionShape) {
        this.collisionShape = collisionShape;
    }

    public VoxelShape collisionShape() {
        return collisionShape;
    }

    // defaultBlockState
    public BlockState m_49966_() {
        return defaultState;
    }

    // asItem: the item of the block's id, made and registered the first time it is asked for
    @Override
    public Item m_5456_() {
        ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_(this);
        Item item = BuiltInRegistries.f_257033_.m_7745_(id);
        return item != null ? item : BuiltInRegistries.f_257033_.register(id, new Item(new Item.Properties()));
    }

    @Override
    public String toString() {
        return String.valueOf(BuiltInRegistries.f_256975_.m_7981_(this));
    }
}
