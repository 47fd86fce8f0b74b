/*
 * Each call builds a fresh DamageSource from a key made by name, whereas Minecraft's DamageSources
 * looks its types up in the damage-type registry and keeps one shared instance for entity-less
 * sources such as fall, starve, generic kill and out of world.
 */
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Fireball;

/** Stand-in for Minecraft's DamageSources: makes the damage sources the game and the mod deal. */
public class DamageSources {
    private static final ResourceKey<DamageType> FALL = DamageTypes.m_269012_("fall");
    private static final ResourceKey<DamageType> GENERIC_KILL = DamageTypes.m_269012_("generic_kill");
    private static final ResourceKey<DamageType> MOB_ATTACK = DamageTypes.m_269012_("mob_attack");
    private static final ResourceKey<DamageType> INDIRECT_MAGIC = DamageTypes.m_269012_("indirect_magic");
    private static final ResourceKey<DamageType> EXPLOSION = DamageTypes.m_269012_("explosion");
    private static final ResourceKey<DamageType> PLAYER_EXPLOSION = DamageTypes.m_269012_("player_explosion");
    private static final ResourceKey<DamageType> STARVE = DamageTypes.m_269012_("starve");
    private static final ResourceKey<DamageType> ARROW = DamageTypes.m_269012_("arrow");
    private static final ResourceKey<DamageType> FIREBALL = DamageTypes.m_269012_("fireball");
    private static final ResourceKey<DamageType> UNATTRIBUTED_FIREBALL = DamageTypes.m_269012_("unattributed_fireball");

    public DamageSource m_268989_() { // fall
        return new DamageSource(FALL, null, null);
    }

    public DamageSource m_287172_() { // genericKill
        return new DamageSource(GENERIC_KILL, null, null);
    }

    public DamageSource m_269341_() { // fellOutOfWorld
        return new DamageSource(DamageTypes.f_268724_, null, null);
    }

    public DamageSource m_269075_(Player attacker) { // playerAttack
        return new DamageSource(DamageTypes.m_269012_("player_attack"), attacker, attacker);
    }

    public DamageSource m_269333_(LivingEntity attacker) { // mobAttack
        return new DamageSource(MOB_ATTACK, attacker, attacker);
    }

    public DamageSource m_269104_(Entity direct, Entity causing) { // indirectMagic
        return new DamageSource(INDIRECT_MAGIC, direct, causing);
    }

    public DamageSource m_269036_(Entity direct, Entity causing) { // explosion
        return new DamageSource(direct != null && causing != null ? PLAYER_EXPLOSION : EXPLOSION, direct, causing);
    }

    public DamageSource m_269064_() { // starve
        return new DamageSource(STARVE, null, null);
    }

    public DamageSource m_269418_(AbstractArrow arrow, Entity shooter) { // arrow
        return new DamageSource(ARROW, arrow, shooter);
    }

    public DamageSource m_269453_(Fireball fireball, Entity shooter) { // fireball
        return new DamageSource(shooter == null ? UNATTRIBUTED_FIREBALL : FIREBALL, fireball, shooter == null ? fireball : shooter);
    }
}
