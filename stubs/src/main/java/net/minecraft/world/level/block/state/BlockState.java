package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Stand-in for Minecraft's BlockState: a block as placed (blocks here have one state), with its collision shape. */
public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    // isAir
    public boolean m_60795_() {
        return block == Blocks.f_50016_;
    }

    // getCollisionShape
    public VoxelShape m_60812_(Level level, BlockPos pos) {
        return block.collisionShape();
    }

    // isFaceSturdy: only a full block has a sturdy face
    public boolean m_60783_(Level level, BlockPos pos, Direction direction) {
        AABB box = block.collisionShape().m_83215_();
        return box != null && box.f_82288_ <= 0 && box.f_82289_ <= 0 && box.f_82290_ <= 0
                && box.f_82291_ >= 1 && box.f_82292_ >= 1 && box.f_82293_ >= 1;
    }

    @Override
    public String toString() {
        return "Block{" + block + "}";
    }
}
