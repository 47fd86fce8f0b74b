package com.yellowbrossproductions.illageandspillage.init;

import com.yellowbrossproductions.illageandspillage.entities.CameraShakeEntity;
import com.yellowbrossproductions.illageandspillage.entities.FakeMagispellerEntity;
import com.yellowbrossproductions.illageandspillage.entities.KaboomerEntity;
import com.yellowbrossproductions.illageandspillage.entities.MagiHealEntity;
import com.yellowbrossproductions.illageandspillage.entities.MagispellerEntity;
import com.yellowbrossproductions.illageandspillage.entities.projectile.MagiArrowEntity;
import com.yellowbrossproductions.illageandspillage.entities.projectile.MagiFireballEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Stand-in for the add-on's ModEntityTypes: its entity types, registered by the add-on's mod class. */
public class ModEntityTypes {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "illageandspillage");

    public static final RegistryObject<EntityType<MagispellerEntity>> Magispeller =
            register("magispeller", MagispellerEntity::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final RegistryObject<EntityType<FakeMagispellerEntity>> FakeMagispeller =
            register("fake_magispeller", FakeMagispellerEntity::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final RegistryObject<EntityType<KaboomerEntity>> Kaboomer =
            register("kaboomer", KaboomerEntity::new, MobCategory.MONSTER, 1.25F, 3.4F);
    public static final RegistryObject<EntityType<MagiHealEntity>> MagiHeal =
            register("magi_heal", MagiHealEntity::new, MobCategory.MISC, 3.0F, 0.5F);
    public static final RegistryObject<EntityType<CameraShakeEntity>> CameraShake =
            register("camera_shake", CameraShakeEntity::new, MobCategory.MISC, 0.0F, 0.0F);
    public static final RegistryObject<EntityType<MagiFireballEntity>> MagiFireball =
            register("magi_fireball", MagiFireballEntity::new, MobCategory.MISC, 1.0F, 1.0F);
    public static final RegistryObject<EntityType<MagiArrowEntity>> MagiArrow =
            register("magi_arrow", MagiArrowEntity::new, MobCategory.MISC, 0.5F, 0.5F);

    private static <T extends Entity> RegistryObject<EntityType<T>> register(String name, EntityType.EntityFactory<T> factory,
            MobCategory category, float width, float height) {
        return ENTITY_TYPES.register(name, () -> EntityType.Builder.m_20704_(factory, category)
                .m_20699_(width, height).m_20712_("illageandspillage:" + name));
    }
}
