package com.yellowbrossproductions.illageandspillage.entities.projectile;

import com.yellowbrossproductions.illageandspillage.init.ModEntityTypes;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

/** Stand-in for the add-on's MagiArrowEntity: the magispeller's arrow. */
public class MagiArrowEntity extends AbstractArrow {
    public MagiArrowEntity(EntityType<? extends MagiArrowEntity> type, Level level) {
        super(type, level);
    }

    public MagiArrowEntity(Level level, LivingEntity shooter) {
        super(ModEntityTypes.MagiArrow.get(), shooter, level);
    }
}
