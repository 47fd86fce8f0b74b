package net.minecraft.world.entity.monster;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's Pillager: a plain raider of the game's raids that can lead one (no AI or weapon of its own). */
public class Pillager extends AbstractIllager {
    private static final SoundEvent CELEBRATE = SoundEvent.m_262824_(new ResourceLocation("minecraft", "entity.pillager.celebrate"));

    public Pillager(EntityType<? extends Pillager> type, Level level) {
        super(type, level);
    }

    @Override
    public SoundEvent m_7930_() { // getCelebrateSound
        return CELEBRATE;
    }
}
