package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft's ClipContext: a ray from one point to another, for Level.clip against block shapes. */
public class ClipContext {
    private final Vec3 from;
    private final Vec3 to;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
    }

    // getFrom
    public Vec3 m_45702_() {
        return from;
    }

    // getTo
    public Vec3 m_45693_() {
        return to;
    }

    /** Which block shapes stop the ray (all use the collision shape here). */
    public enum Block {
        COLLIDER, OUTLINE, VISUAL
    }

    /** Which fluids stop the ray (the flat world has none). */
    public enum Fluid {
        NONE, SOURCE_ONLY, ANY
    }
}
