package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's Arrow: the plain arrow. */
public class Arrow extends AbstractArrow {
    /**
     * Carries no potion effects here, unlike the game's Arrow, which holds a tipped arrow's
     * effects and applies them on hit.
     */
    public Arrow(EntityType<? extends Arrow> type, Level level) {
        super(type, level);
    }

    public Arrow(Level level, LivingEntity shooter) {
        super(EntityType.f_20548_, shooter, level);
    }
}
