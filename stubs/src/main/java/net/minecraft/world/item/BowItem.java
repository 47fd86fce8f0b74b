package net.minecraft.world.item;

import net.minecraft.world.entity.projectile.AbstractArrow;

/** Stand-in for Minecraft's BowItem (with Forge's customArrow hook): the bow; a plain bow keeps the arrow as is. */
public class BowItem extends Item {
    public BowItem(Properties properties) {
        super(properties);
    }

    /** Forge: lets a bow replace the arrow it fires. */
    public AbstractArrow customArrow(AbstractArrow arrow) {
        return arrow;
    }
}
