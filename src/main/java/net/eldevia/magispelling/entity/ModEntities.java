/*
 * Registers five entity types in the magispelling namespace through one Forge deferred register.
 * Each type is built lazily by its supplier when the register fires, so ENTITY_TYPES has to be
 * attached to the mod event bus before any of the RegistryObject fields can resolve. Every builder
 * uses MobCategory.MISC and ends by passing the full namespaced id string to m_20712_.
 */
package net.eldevia.magispelling.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.eldevia.magispelling.entity.misc.PlayerHealEntity;
import net.eldevia.magispelling.entity.summon.PlayerCrashagerEntity;
import net.eldevia.magispelling.entity.summon.PlayerDispenserEntity;
import net.eldevia.magispelling.entity.summon.PlayerIllashooterEntity;
import net.eldevia.magispelling.entity.summon.PlayerKaboomerEntity;

public class ModEntities {

    /**
     * The registry names below are joined to this namespace. The same namespace and path are
     * repeated inside each builder's ResourceLocation, so renaming an entry means changing both
     * strings.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "magispelling");

    /**
     * Both m_20699_ arguments are 0.5 here. The ResourceLocation's toString yields
     * "magispelling:player_heal", which is the string handed to m_20712_.
     */
    public static final RegistryObject<EntityType<PlayerHealEntity>> PLAYER_HEAL = ENTITY_TYPES.register("player_heal",
            () -> EntityType.Builder.<PlayerHealEntity>m_20704_(PlayerHealEntity::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F).m_20712_(new ResourceLocation("magispelling", "player_heal").toString()));

    /**
     * Only this builder and the kaboomer builder chain m_20719_; the other three leave it out.
     */
    public static final RegistryObject<EntityType<PlayerCrashagerEntity>> PLAYER_CRASHAGER = ENTITY_TYPES.register("player_crashager",
            () -> EntityType.Builder.<PlayerCrashagerEntity>m_20704_(PlayerCrashagerEntity::new, MobCategory.MISC)
                    .m_20699_(1.95F, 2.2F).m_20719_().m_20712_(new ResourceLocation("magispelling", "player_crashager").toString()));

    public static final RegistryObject<EntityType<PlayerKaboomerEntity>> PLAYER_KABOOMER = ENTITY_TYPES.register("player_kaboomer",
            () -> EntityType.Builder.<PlayerKaboomerEntity>m_20704_(PlayerKaboomerEntity::new, MobCategory.MISC)
                    .m_20699_(1.25F, 3.4F).m_20719_().m_20712_(new ResourceLocation("magispelling", "player_kaboomer").toString()));

    /**
     * Both m_20699_ values are 1.0 for this type.
     */
    public static final RegistryObject<EntityType<PlayerDispenserEntity>> PLAYER_DISPENSER = ENTITY_TYPES.register("player_dispenser",
            () -> EntityType.Builder.<PlayerDispenserEntity>m_20704_(PlayerDispenserEntity::new, MobCategory.MISC)
                    .m_20699_(1.0F, 1.0F).m_20712_(new ResourceLocation("magispelling", "player_dispenser").toString()));

    /**
     * Takes m_20699_ values of 0.5 and 1.0, the only ones here where the two differ by exactly
     * double.
     */
    public static final RegistryObject<EntityType<PlayerIllashooterEntity>> PLAYER_ILLASHOOTER = ENTITY_TYPES.register("player_illashooter",
            () -> EntityType.Builder.<PlayerIllashooterEntity>m_20704_(PlayerIllashooterEntity::new, MobCategory.MISC)
                    .m_20699_(0.5F, 1.0F).m_20712_(new ResourceLocation("magispelling", "player_illashooter").toString()));

}
