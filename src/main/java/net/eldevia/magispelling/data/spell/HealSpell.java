/*
 * Runs an 80-tick heal that the caster must hold still through, server side only. onStart zeroes
 * the damage counter in PlayerAccess. Each tick, tick checks whether more than 30 damage has built
 * up since then; if so, it cancels the spell and puts half the scaled cooldown on the totem. On
 * tick 1 it spawns a PlayerHealEntity owned by the player. Every tick it also zeroes the caster's
 * horizontal motion, sends particles and nudges nearby mobs and players away. onEnd grants the
 * heal and a 400-tick effect only when isFull is true.
 */
package net.eldevia.magispelling.data.spell;

import com.yellowbrossproductions.illageandspillage.util.IllageAndSpillageSoundEvents;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.phys.Vec3;
import net.eldevia.magispelling.Config;
import net.eldevia.magispelling.data.GlowState;
import net.eldevia.magispelling.data.PlayerAnimation;
import net.eldevia.magispelling.data.Spell;
import net.eldevia.magispelling.entity.ModEntities;
import net.eldevia.magispelling.entity.PlayerAccess;
import net.eldevia.magispelling.entity.misc.PlayerHealEntity;
import net.eldevia.magispelling.item.ModItems;

public class HealSpell implements ISpell {

    /**
     * Built once in the static block, so every getIcon call returns this same stack instance.
     */
    private static final ItemStack ICON;

    static {
        ItemStack itemStack = new ItemStack(Items.f_42589_);
        PotionUtils.m_43549_(itemStack, Potions.f_43623_);
        ICON = itemStack;
    }

    @Override
    public ItemStack getIcon() {
        return ICON;
    }

    @Override
    public Component getDisplayName() {
        return Component.m_237115_("magispelling.spell.heal");
    }

    @Override
    public int getCastingTime() {
        return 80;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public void tick(Player player, int time) {
        if (player.m_9236_().f_46443_) return;

        // More than 30.0 cancels the spell. The tick does not return afterwards, so the motion,
        // particle and push steps below still run this tick.
        if (PlayerAccess.getDamageTaken(player) > 30.0f) {
            PlayerAccess.setSpell(player, null);
            PlayerAccess.setDamageTaken(player, 0.0f);
            player.m_5810_();
            // Half of getCooldown scaled by the config multiplier, then truncated. Example: 200
            // with multiplier 1.5 gives 200 / 2 * 1.5 = 150 ticks. A multiplier of 0 gives 0, and
            // the check below then applies no cooldown.
            int cooldown = (int) (getCooldown(player) / 2 * Config.COMMON.SPELL_COOLDOWN_MULTIPLIER.get());
            if (cooldown > 0) {
                player.m_36335_().m_41524_(ModItems.MAGI_TOTEM.get(), cooldown);
            }

            spawnFailedParticles(player);
            playSound(player, IllageAndSpillageSoundEvents.ENTITY_MAGISPELLER_HEAL_INTERRUPT.get(), 2f, 1f);
        }

        if (time == 1) {
            PlayerHealEntity heal = new PlayerHealEntity(ModEntities.PLAYER_HEAL.get(), player.m_9236_());
            heal.m_146884_(player.m_20182_());
            heal.setOwner(player);
            player.m_9236_().m_7967_(heal);
            playTickableSound(player, IllageAndSpillageSoundEvents.ENTITY_MAGISPELLER_HEAL.get(), 2f, 1f, Spell.HEAL);
        }

        // Only x and z are zeroed, so vertical motion such as falling continues. The motion packet
        // goes out through serverPlayer.f_8906_ so the client sees the stop as well.
        player.m_20334_(0.0, player.m_20184_().f_82480_, 0.0);
        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(player));
        }

        spawnProgressParticles(player);
        spawnSpellParticles(player);
        List<Entity> nearbyEntities = player.m_9236_().m_45933_(player, player.m_20191_().m_82400_(15.0));
        for (Entity nearbyEntity : nearbyEntities) {
            if (this.canPush(player, nearbyEntity) && nearbyEntity.m_6084_()) {
                double dx = player.m_20185_() - nearbyEntity.m_20185_();
                double dy = player.m_20186_() - nearbyEntity.m_20186_();
                double dz = player.m_20189_() - nearbyEntity.m_20189_();
                double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
                // Candidates come from a box inflated by 15, but only those under 10 by m_20270_
                // are moved. Creative or m_5833_ players and the caster are skipped. Example: an
                // entity 4 blocks off along x at equal height gets 4 / 4 * 0.015 = 0.015 added to
                // its x motion on each tick.
                if (player.m_20270_(nearbyEntity) < 10.0f && this.isMobNotInCreativeMode(nearbyEntity) && nearbyEntity != player) {
                    nearbyEntity.f_19864_ = true;
                    nearbyEntity.m_20256_(nearbyEntity.m_20184_().m_82520_(-dx / distance * 0.015, -dy / distance * 0.03, -dz / distance * 0.015));
                }
            }
        }
    }

    /**
     * Any non-player passes; a player passes only when neither m_7500_ nor m_5833_ holds.
     */
    protected boolean isMobNotInCreativeMode(Entity entity) {
        if (!(entity instanceof Player)) {
            return true;
        }
        return !((Player) entity).m_7500_() && !entity.m_5833_();
    }

    /**
     * Unlike FangsSpell's version, a teamless PlayerHealEntity is excluded here, so the heal
     * entity spawned on tick 1 is not pushed. When teams are set, only a shared team reference
     * blocks the push.
     */
    protected boolean canPush(Player player, Entity entity) {
        if (player.m_5647_() == null && entity.m_5647_() == null) {
            return !(entity instanceof PlayerHealEntity);
        } else {
            return player.m_5647_() != entity.m_5647_();
        }
    }

    @Override
    public void onStart(Player player) {
        PlayerAnimation.setAnimation(player, PlayerAnimation.HEAL);
        PlayerAccess.setDisplayCustomItem(player, true);
        // Reset here, so the 30-damage threshold in tick counts only damage taken during this
        // cast.
        PlayerAccess.setDamageTaken(player, 0.0f);
        PlayerAccess.setGlowState(player, GlowState.PINK);
    }

    @Override
    public void onEnd(Player player, boolean isFull) {
        PlayerAnimation.setAnimation(player, PlayerAnimation.NONE);
        PlayerAccess.setDisplayCustomItem(player, false);
        PlayerAccess.setGlowState(player, GlowState.NONE);
        // Grants 8.0 through m_5634_ and effect f_19605_ for 400 ticks at amplifier 2, only when
        // isFull is true. The damage cancel in tick therefore yields no heal from onEnd.
        if (isFull) {
            spawnHealParticles(player);
            player.m_5634_(8.0f);
            player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 400, 2));
        }
    }

    protected void spawnSpellParticles(Player player) {
        spawnParticles(player.m_9236_(), player.m_20182_(), packet -> {
            // f_20883_ is converted from degrees to radians, then one particle goes on each side,
            // 0.6 out along the cos and sin of that angle at height 1.8.
            float bodyYaw = player.f_20883_ * ((float) Math.PI / 180F);
            float cos = Mth.m_14089_(bodyYaw);
            float sin = Mth.m_14031_(bodyYaw);

            packet.queueParticle(ParticleTypes.f_123811_, false, player.m_20185_() + cos * 0.6D, player.m_20186_() + 1.8D, player.m_20189_() + sin * 0.6D, 0.1D, 0.1D, 0.2D);
            packet.queueParticle(ParticleTypes.f_123811_, false, player.m_20185_() - cos * 0.6D, player.m_20186_() + 1.8D, player.m_20189_() - sin * 0.6D, 0.1D, 0.1D, 0.2D);
        });
    }

    protected void spawnProgressParticles(Player player) {
        spawnParticles(player.m_9236_(), player.m_20182_(), packet -> {
            RandomSource random = player.m_217043_();

            for (int i = 0; i < 1; i++) {
                double offsetX = (-0.5 + random.m_188583_()) / 4;
                double offsetY = (-0.5 + random.m_188583_()) / 4;
                double offsetZ = (-0.5 + random.m_188583_()) / 4;

                // The spawn point is jittered around the player, with random terms scaled by 2.5
                // on x and z and by 1.5 on y. The heal and failed particle bursts use the same
                // spread, 50 at a time.
                packet.queueParticle(ParticleTypes.f_123748_, false, new Vec3(player.m_20208_(1.0D) + (-0.5D + random.m_188500_()) * 2.5D, player.m_20187_() + (-0.5D + random.m_188500_()) * 1.5, player.m_20262_(1.D) + (-0.5D + random.m_188500_()) * 2.5D), new Vec3(offsetX, offsetY, offsetZ));
            }
        });
    }

    protected void spawnHealParticles(Player player) {
        spawnParticles(player.m_9236_(), player.m_20182_(), packet -> {
            RandomSource random = player.m_217043_();

            for (int i = 0; i < 50; i++) {
                double offsetX = (-0.5 + random.m_188583_()) / 4;
                double offsetY = (-0.5 + random.m_188583_()) / 4;
                double offsetZ = (-0.5 + random.m_188583_()) / 4;
                packet.queueParticle(ParticleTypes.f_123750_, false, new Vec3(player.m_20208_(1.0D) + (-0.5D + random.m_188500_()) * 2.5D, player.m_20187_() + (-0.5D + random.m_188500_()) * 1.5, player.m_20262_(1.D) + (-0.5D + random.m_188500_()) * 2.5D), new Vec3(offsetX, offsetY, offsetZ));
            }
        });
    }

    protected void spawnFailedParticles(Player player) {
        spawnParticles(player.m_9236_(), player.m_20182_(), packet -> {
            RandomSource random = player.m_217043_();

            for (int i = 0; i < 50; i++) {
                double offsetX = (-0.5 + random.m_188583_()) / 4;
                double offsetY = (-0.5 + random.m_188583_()) / 4;
                double offsetZ = (-0.5 + random.m_188583_()) / 4;
                packet.queueParticle(ParticleTypes.f_123792_, false, new Vec3(player.m_20208_(1.0D) + (-0.5D + random.m_188500_()) * 2.5D, player.m_20187_() + (-0.5D + random.m_188500_()) * 1.5, player.m_20262_(1.D) + (-0.5D + random.m_188500_()) * 2.5D), new Vec3(offsetX, offsetY, offsetZ));
            }
        });
    }

    @Override
    public void addDescription(List<Component> desc) {
        desc.add(Component.m_237115_("magispelling.spell.heal.info"));
    }
}
