package net.minecraft.tags;

import java.util.Arrays;
import java.util.stream.Collectors;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

/** Stand-in for Minecraft's DamageTypeTags: damage type tags with the vanilla damage types each holds. */
public final class DamageTypeTags {
    // BYPASSES_INVULNERABILITY
    public static final TagKey<DamageType> f_268738_ = create("bypasses_invulnerability", "out_of_world", "generic_kill");
    // BYPASSES_ARMOR
    public static final TagKey<DamageType> f_268490_ = create("bypasses_armor", "on_fire", "in_wall", "cramming", "drown",
            "fly_into_wall", "generic", "wither", "dragon_breath", "starve", "fall", "freeze", "stalagmite", "magic",
            "indirect_magic", "out_of_world", "generic_kill", "sonic_boom", "outside_border");
    // IS_PROJECTILE
    public static final TagKey<DamageType> f_268524_ = create("is_projectile",
            "arrow", "trident", "mob_projectile", "unattributed_fireball", "fireball", "wither_skull", "thrown");

    private DamageTypeTags() {
    }

    private static TagKey<DamageType> create(String name, String... members) {
        // The members are fixed here, while a Minecraft TagKey holds only its registry and id and
        // gets its contents from data packs.
        return new TagKey<>(Registries.f_268580_, new ResourceLocation(name),
                Arrays.stream(members).map(ResourceLocation::new).collect(Collectors.toUnmodifiableSet()));
    }
}
