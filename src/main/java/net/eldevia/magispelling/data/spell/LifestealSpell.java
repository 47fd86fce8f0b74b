/*
 * Channelled spell that draws nearby entities toward the caster and steals health from those that
 * get close. For ticks 1 to 29 it shows start particles and a flickering white glow, and tick 31
 * fixes the glow to white. From tick 36 on, the pull strength grows every tick, shaking builds up,
 * and each eligible entity is pulled and drained by a reusable helper. canPull and
 * isMobNotInCreativeMode decide which entities are affected, and onEnd resets the animation, shake
 * and glow.
 */
package net.eldevia.magispelling.data.spell;

import com.yellowbrossproductions.illageandspillage.util.IllageAndSpillageSoundEvents;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.eldevia.magispelling.data.GlowState;
import net.eldevia.magispelling.data.PlayerAnimation;
import net.eldevia.magispelling.data.Spell;
import net.eldevia.magispelling.entity.PlayerAccess;
import net.eldevia.magispelling.entity.misc.PlayerHealEntity;

public class LifestealSpell implements ISpell {

    @Override
    public ItemStack getIcon() {
        return Blocks.f_50310_.m_5456_().m_7968_();
    }

    @Override
    public Component getDisplayName() {
        return Component.m_237115_("magispelling.spell.lifesteal");
    }

    @Override
    public int getCastingTime() {
        return 35;
    }

    @Override
    public int getDuration() {
        return 104;
    }

    @Override
    public void tick(Player player, int ticks) {
        if (player.m_9236_().f_46443_) {
            return;
        }
        if (ticks == 1) {
            playTickableSound(player, IllageAndSpillageSoundEvents.ENTITY_MAGISPELLER_LIFESTEAL_START.get(), 2.0F, 1.0F, Spell.LIFESTEAL);
        }

        // Tick 30 is skipped by both glow branches, so it keeps whatever random state tick 29
        // chose.
        if (ticks < 30) {
            spawnStartParticles(player);
            PlayerAccess.setGlowState(player, player.m_217043_().m_188499_() ? GlowState.WHITE : GlowState.NONE);
        }
        if (ticks == 31) {
            PlayerAccess.setGlowState(player, GlowState.WHITE);
        }

        if (ticks == 36) {
            playTickableSound(player, IllageAndSpillageSoundEvents.ENTITY_MAGISPELLER_LIFESTEAL.get(), 2.0F, 1.0F, Spell.LIFESTEAL);
        }
        if (ticks >= 36) {
            // pullPower starts at 1 on tick 36 and rises by 1 each tick; tick 104 gives 69.
            int pullPower = ticks - 35;
            if (ticks % 3 == 1) {
                // Shaking grows only on ticks 37, 40, 43 and so on, so one tick in three.
                PlayerAccess.setShakeAmount(player, PlayerAccess.getShakeAmount(player) + 1.0F);
            }
            spawnActiveParticles(player);
            // Every entity returned for the caster's box, grown by 15, is checked against canPull,
            // m_6084_() and isMobNotInCreativeMode before it is moved.
            for (Entity entity : player.m_9236_().m_45933_(player, player.m_20191_().m_82400_(15.0))) {
                if (canPull(player, entity) && entity.m_6084_() && isMobNotInCreativeMode(entity)) {
                    double x = player.m_20185_() - entity.m_20185_();
                    double y = player.m_20186_() - entity.m_20186_();
                    double z = player.m_20189_() - entity.m_20189_();
                    double distance = Math.sqrt(x * x + y * y + z * z);
                    // At tick 50, power = 15 / 103 ≈ 0.146, so the velocity gains 0.146 * 0.2 ≈
                    // 0.029 along the unit vector toward the caster.
                    float power = pullPower / 103.0F;
                    double motionX = entity.m_20184_().f_82479_ + (x / distance) * power * 0.2;
                    double motionY = entity.m_20184_().f_82480_ + (y / distance) * power * 0.2;
                    double motionZ = entity.m_20184_().f_82481_ + (z / distance) * power * 0.2;
                    // The current motion is kept and only added to, so the pull builds up over
                    // successive ticks.
                    entity.f_19864_ = true;
                    entity.m_20334_(motionX, motionY, motionZ);
                    entity.m_6001_(motionX, motionY, motionZ);
                    spawnPullParticles(player, entity);

                    // Close targets lose health to the caster and get flung away
                    if (player.m_20280_(entity) < 9.0) {
                        if (entity instanceof LivingEntity living) {
                            // Entities with f_20916_ above 0 or m_20147_() true lose nothing that
                            // tick but are still flung.
                            if (living.f_20916_ <= 0 && !entity.m_20147_()) {
                                // The stolen amount is (m_21233_() − m_21223_()) / 3 + 1, so it is
                                // at least 1: a gap of 12 steals 5, and a gap of 30 would give 11,
                                // which is capped at 10.
                                float healthStolen = (living.m_21233_() - living.m_21223_()) / 3.0F + 1.0F;

                                if (healthStolen > 10.0F) {
                                    healthStolen = 10.0F;
                                }
                                // The caster gains exactly the amount the target is dealt, and
                                // only when the hit lands.
                                if (entity.m_6469_(player.m_269291_().m_269104_(player, player), healthStolen)) {
                                    player.m_5634_(healthStolen);
                                }
                            }

                            // The velocity is replaced, not added to; −x / distance points from
                            // the caster to the entity, so it is thrown away at speed 2.
                            entity.f_19864_ = true;
                            entity.m_20334_(-x / distance * 2.0D, -y / distance * 2.0D, -z / distance * 2.0D);
                            entity.m_6001_(-x / distance * 2.0D, -y / distance * 2.0D, -z / distance * 2.0D);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onStart(Player player) {
        PlayerAnimation.setAnimation(player, PlayerAnimation.HEAL);
        PlayerAccess.setDisplayCustomItem(player, true);
    }

    @Override
    public void onEnd(Player player, boolean finished) {
        PlayerAnimation.setAnimation(player, PlayerAnimation.NONE);
        PlayerAccess.setDisplayCustomItem(player, false);
        PlayerAccess.setShakeAmount(player, 0.0F);
        PlayerAccess.setGlowState(player, GlowState.NONE);
    }

    protected void spawnActiveParticles(Player player) {
        // Six particles start at random offsets around the caster, and each moves toward the
        // caster by a quarter of its offset.
        spawnParticles(player.m_9236_(), player.m_20182_(), packet -> {
            RandomSource random = player.m_217043_();
            for (int i = 0; i < 6; i++) {
                double randomX = player.m_20185_() - 5.0D + random.m_188503_(10);
                double randomY = player.m_20186_() - 5.0D + random.m_188503_(10);
                double randomZ = player.m_20189_() - 5.0D + random.m_188503_(10);
                double velocityX = (player.m_20185_() - randomX) / 4.0D;
                double velocityY = (player.m_20186_() - randomY) / 4.0D;
                double velocityZ = (player.m_20189_() - randomZ) / 4.0D;
                packet.queueParticle(ParticleTypes.f_175830_, false, new Vec3(randomX, randomY, randomZ), new Vec3(velocityX, velocityY, velocityZ));
            }
        });
    }

    protected void spawnStartParticles(Player player) {
        // Same pattern as spawnActiveParticles, with two particles of a different type.
        spawnParticles(player.m_9236_(), player.m_20182_(), packet -> {
            RandomSource random = player.m_217043_();
            for (int i = 0; i < 2; i++) {
                double randomX = player.m_20185_() - 5.0D + random.m_188503_(10);
                double randomY = player.m_20186_() - 5.0D + random.m_188503_(10);
                double randomZ = player.m_20189_() - 5.0D + random.m_188503_(10);
                double velocityX = (player.m_20185_() - randomX) / 4.0D;
                double velocityY = (player.m_20186_() - randomY) / 4.0D;
                double velocityZ = (player.m_20189_() - randomZ) / 4.0D;
                packet.queueParticle(ParticleTypes.f_123759_, false, new Vec3(randomX, randomY, randomZ), new Vec3(velocityX, velocityY, velocityZ));
            }
        });
    }

    protected void spawnPullParticles(Player player, Entity entity) {
        // The packets go to players near the caster, not near the pulled entity, while the two
        // particles appear at the entity with zero velocity.
        spawnParticles(player.m_9236_(), player.m_20182_(), packet -> {
            for (int i = 0; i < 2; i++) {
                packet.queueParticle(ParticleTypes.f_123797_, false, new Vec3(entity.m_20208_(0.5D), entity.m_20187_(), entity.m_20262_(0.5D)), Vec3.f_82478_);
            }
        });
    }

    protected boolean isMobNotInCreativeMode(Entity entity) {
        // Non-player entities always qualify; players qualify only when m_7500_() and m_5833_()
        // are both false.
        if (!(entity instanceof Player)) {
            return true;
        }

        return !((Player) entity).m_7500_() && !entity.m_5833_();
    }

    protected boolean canPull(Player player, Entity entity) {
        // With no team on either side, everything but a PlayerHealEntity is pulled; otherwise only
        // entities whose team differs from the caster's, including a teamless entity when the
        // caster has a team.
        if (player.m_5647_() == null && entity.m_5647_() == null) {
            return !(entity instanceof PlayerHealEntity);
        }
        return player.m_5647_() != entity.m_5647_();
    }

    @Override
    public void addDescription(List<Component> texts) {
        texts.add(Component.m_237115_("magispelling.spell.lifesteal.info"));
        texts.add(Component.m_237115_("magispelling.spell.lifesteal.info2"));
    }
}
