/*
 * The constructor hooks registries and two listeners onto the mod event bus; attributes are then
 * put for three entity types, and common setup registers raid wave members.
 */
package com.yellowbrossproductions.illageandspillage;

import com.yellowbrossproductions.illageandspillage.entities.FakeMagispellerEntity;
import com.yellowbrossproductions.illageandspillage.entities.KaboomerEntity;
import com.yellowbrossproductions.illageandspillage.entities.MagispellerEntity;
import com.yellowbrossproductions.illageandspillage.init.ModEntityTypes;
import com.yellowbrossproductions.illageandspillage.init.RaidWaveMembers;
import com.yellowbrossproductions.illageandspillage.util.IllageAndSpillageSoundEvents;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** Stand-in for the add-on's mod class: registers its entity types, sounds and attributes when the loader constructs it. */
@Mod("illageandspillage")
public class IllageAndSpillage {
    public IllageAndSpillage() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModEntityTypes.ENTITY_TYPES.register(bus);
        IllageAndSpillageSoundEvents.SOUND_EVENTS.register(bus);
        bus.addListener(this::createAttributes);
        bus.addListener(this::commonSetup);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        RaidWaveMembers.registerWaveMembers();
    }

    private void createAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntityTypes.Magispeller.get(), MagispellerEntity.createAttributes());
        event.put(ModEntityTypes.FakeMagispeller.get(), FakeMagispellerEntity.createAttributes());
        event.put(ModEntityTypes.Kaboomer.get(), KaboomerEntity.createAttributes());
    }
}
