package net.minecraft.world.phys.shapes;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

/** Stand-in for Minecraft's VoxelShape: a block's collision shape as one box in block units (0..1), or empty. */
public class VoxelShape {
    private final AABB box;

    /** box null: the empty shape. */
    public VoxelShape(AABB box) {
        this.box = box;
    }

    // isEmpty
    public boolean m_83281_() {
        return box == null;
    }

    // max along an axis: 0 for the empty shape
    public double m_83297_(Direction.Axis axis) {
        if (box == null) return 0;
        return switch (axis) {
            case X -> box.f_82291_;
            case Y -> box.f_82292_;
            case Z -> box.f_82293_;
        };
    }

    // bounds: null for the empty shape
    public AABB m_83215_() {
        return box;
    }
}
