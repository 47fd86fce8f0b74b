package com.yellowbrossproductions.illageandspillage.util;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Stand-in for the add-on's (com.yellowbrossproductions.illageandspillage) IllageAndSpillageSoundEvents: its sound events, registered by the add-on's mod class. */
public class IllageAndSpillageSoundEvents {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "illageandspillage");

    public static final RegistryObject<SoundEvent> ENTITY_BOSSRANDOMIZER_BOSS = sound("entity.bossrandomizer.boss");
    public static final RegistryObject<SoundEvent> ENTITY_BOSSRANDOMIZER_FINALBOSS = sound("entity.bossrandomizer.finalboss");
    public static final RegistryObject<SoundEvent> ENTITY_MAGISPELLER_ARROWBARRAGE = sound("entity.magispeller.arrowbarrage");
    public static final RegistryObject<SoundEvent> ENTITY_MAGISPELLER_CAST_SPELL = sound("entity.magispeller.cast_spell");
    public static final RegistryObject<SoundEvent> ENTITY_MAGISPELLER_CELEBRATE = sound("entity.magispeller.celebrate");
    public static final RegistryObject<SoundEvent> ENTITY_MAGISPELLER_CROSSBOWSPIN = sound("entity.magispeller.crossbowspin");
    public static final RegistryObject<SoundEvent> ENTITY_MAGISPELLER_DISPENSER = sound("entity.magispeller.dispenser");
    public static final RegistryObject<SoundEvent> ENTITY_MAGISPELLER_DISPENSER_DESTROY = sound("entity.magispeller.dispenser_destroy");
    public static final RegistryObject<SoundEvent> ENTITY_MAGISPELLER_DISPENSER_OPEN = sound("entity.magispeller.dispenser_open");
    public static final RegistryObject<SoundEvent> ENTITY_MAGISPELLER_FANGRUN = sound("entity.magispeller.fangrun");
    public static final RegistryObject<SoundEvent> ENTITY_MAGISPELLER_FANGRUN_START = sound("entity.magispeller.fangrun_start");
    public static final RegistryObject<SoundEvent> ENTITY_MAGISPELLER_FIREBALL = sound("entity.magispeller.fireball");
    public static final RegistryObject<SoundEvent> ENTITY_MAGISPELLER_FIREBALL_START = sound("entity.magispeller.fireball_start");
    public static final RegistryObject<SoundEvent> ENTITY_MAGISPELLER_HEAL = sound("entity.magispeller.heal");
    public static final RegistryObject<SoundEvent> ENTITY_MAGISPELLER_HEAL_INTERRUPT = sound("entity.magispeller.heal_interrupt");
    public static final RegistryObject<SoundEvent> ENTITY_MAGISPELLER_KABOOMER = sound("entity.magispeller.kaboomer");
    public static final RegistryObject<SoundEvent> ENTITY_MAGISPELLER_KABOOMER_EXPLODE = sound("entity.magispeller.kaboomer_explode");
    public static final RegistryObject<SoundEvent> ENTITY_MAGISPELLER_KABOOMER_HISS = sound("entity.magispeller.kaboomer_hiss");
    public static final RegistryObject<SoundEvent> ENTITY_MAGISPELLER_LIFESTEAL = sound("entity.magispeller.lifesteal");
    public static final RegistryObject<SoundEvent> ENTITY_MAGISPELLER_LIFESTEAL_START = sound("entity.magispeller.lifesteal_start");
    public static final RegistryObject<SoundEvent> ENTITY_MAGISPELLER_LOAD = sound("entity.magispeller.load");
    public static final RegistryObject<SoundEvent> ENTITY_MAGISPELLER_POTIONS = sound("entity.magispeller.potions");
    public static final RegistryObject<SoundEvent> ENTITY_MAGISPELLER_POTIONS_START = sound("entity.magispeller.potions_start");
    public static final RegistryObject<SoundEvent> ENTITY_MAGISPELLER_RAVAGER = sound("entity.magispeller.ravager");
    public static final RegistryObject<SoundEvent> ENTITY_MAGISPELLER_RAVAGER_ROAR = sound("entity.magispeller.ravager_roar");
    public static final RegistryObject<SoundEvent> ENTITY_MAGISPELLER_SHOOT = sound("entity.magispeller.shoot");
    public static final RegistryObject<SoundEvent> ENTITY_MAGISPELLER_SUMMON = sound("entity.magispeller.summon");
    public static final RegistryObject<SoundEvent> ENTITY_MAGISPELLER_SWING_BAT = sound("entity.magispeller.swing_bat");

    private static RegistryObject<SoundEvent> sound(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("illageandspillage", name)));
    }
}
