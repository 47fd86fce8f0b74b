/*
 * Runs a line of evoker fangs outward from the caster toward a point 16 blocks along its view,
 * only on the server. tick drives it by time: ticks 6 to 48 call spawnFangs with particle set, so
 * placeFangs only marks each column with particles. Tick 6 also starts the sounds, camera shake,
 * first push and gold glow. From tick 49 on, every tick spawns real EvokerFangs entities and
 * pushes again. onStart and onEnd set and then clear the animation, the custom item display and
 * the glow through PlayerAccess and PlayerAnimation.
 */
package net.eldevia.magispelling.data.spell;

import com.yellowbrossproductions.illageandspillage.entities.CameraShakeEntity;
import com.yellowbrossproductions.illageandspillage.util.IllageAndSpillageSoundEvents;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.eldevia.magispelling.Config;
import net.eldevia.magispelling.data.GlowState;
import net.eldevia.magispelling.data.PlayerAnimation;
import net.eldevia.magispelling.data.Spell;
import net.eldevia.magispelling.entity.PlayerAccess;

public class FangsSpell implements ISpell {

    @Override
    public ItemStack getIcon() {
        return Items.f_42562_.m_7968_();
    }

    @Override
    public Component getDisplayName() {
        return Component.m_237115_("magispelling.spell.fangrun");
    }

    @Override
    public int getCastingTime() {
        return 48;
    }

    @Override
    public int getDuration() {
        return 61;
    }

    @Override
    public boolean useConditions(Player player) {
        // A multiplier of zero or less blocks the cast; spawnFangs multiplies the column count by
        // it, so such a value would produce no fangs anyway.
        return Config.COMMON.FANGRUN_RANGE_MULTIPLIER.get() > 0.0 && ISpell.super.useConditions(player);
    }

    @Override
    public void tick(Player player, int time) {
        if (player.m_9236_().f_46443_) return;

        // Recomputed each tick, so the line follows where the player faces now. Only this point's
        // Y bounds the floor scan, and its horizontal offset from the player sets the yaw.
        Vec3 targetPos = player.m_146892_().m_82549_(player.m_20154_().m_82490_(16.0));

        // The preview window covers 43 ticks, 6 through 48; 49 is one past getCastingTime's 48,
        // where the real fangs begin.
        if (time >= 6 && time < 49) {
            spawnFangs(player, targetPos, true);

            // Nested inside the preview window, so this one-shot block fires exactly once per
            // cast.
            if (time == 6) {
                playTickableSound(player, IllageAndSpillageSoundEvents.ENTITY_MAGISPELLER_FANGRUN_START.get(), 1.0f, 1.0f, Spell.FANGRUN);
                playTickableSound(player, IllageAndSpillageSoundEvents.ENTITY_MAGISPELLER_FANGRUN.get(), 2f, 1.0f, Spell.FANGRUN);
                spawnFangRunParticles(player);
                CameraShakeEntity.cameraShake(player.m_9236_(), player.m_20182_(), 30.0f, 0.3f, 0, 20);
                pushEntities(player);
                PlayerAccess.setGlowState(player, GlowState.GOLD);
            }
        }

        // No upper bound, so a fresh line of fangs with staggered delays is spawned on every
        // remaining tick until the spell ends.
        if (time >= 49) {
            spawnFangs(player, targetPos, false);
            playSound(player, SoundEvents.f_11865_, 1.0f, player.m_6100_());
            pushEntities(player);
        }
    }

    @Override
    public void onStart(Player player) {
        PlayerAnimation.setAnimation(player, PlayerAnimation.HEAL);
        PlayerAccess.setDisplayCustomItem(player, true);
    }

    @Override
    public void onEnd(Player player, boolean isFull) {
        PlayerAnimation.setAnimation(player, PlayerAnimation.NONE);
        PlayerAccess.setDisplayCustomItem(player, false);
        PlayerAccess.setGlowState(player, GlowState.NONE);
    }

    /**
     * The search box is inflated by 15, but only entities whose m_20280_ to the player is under 3
     * * 3 = 9 are moved; the wide box just gathers candidates.
     */
    protected void pushEntities(Player player) {
        List<Entity> nearbyEntities = player.m_9236_().m_45933_(player, player.m_20191_().m_82400_(15.0));

        for (Entity nearbyEntity : nearbyEntities) {
            if (this.canPush(player, nearbyEntity) && nearbyEntity.m_6084_() && nearbyEntity != player) {
                double dx = player.m_20185_() - nearbyEntity.m_20185_();
                double dy = player.m_20186_() - nearbyEntity.m_20186_();
                double dz = player.m_20189_() - nearbyEntity.m_20189_();
                // Dividing by distance makes a unit vector pointing from the player to the entity,
                // scaled by 3 across and 0.5 up. Example: an entity 2 blocks away along x at equal
                // height gives dx = -2, distance 2, so its x motion becomes 2 / 2 * 3 = 3.
                double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);

                if (player.m_20280_(nearbyEntity) < 3 * 3) {
                    nearbyEntity.f_19864_ = true;
                    nearbyEntity.m_20334_(-dx / distance * 3, -dy / distance * 0.5, -dz / distance * 3);
                    nearbyEntity.m_6001_(-dx / distance * 3, -dy / distance * 0.5, -dz / distance * 3);
                }
            }
        }
    }

    protected void spawnFangRunParticles(Player player) {
        spawnParticles(player.m_9236_(), player.m_20182_(), packet -> {
            RandomSource random = player.m_217043_();

            for (int i = 0; i < 75; i++) {
                double offsetX = (-0.5 + random.m_188583_()) / 4;
                double offsetY = (-0.5 + random.m_188583_()) / 4;
                double offsetZ = (-0.5 + random.m_188583_()) / 4;
                packet.queueParticle(ParticleTypes.f_175830_, false, new Vec3(player.m_20208_(1.0D), player.m_20187_(), player.m_20262_(1.0D)), new Vec3(offsetX, offsetY, offsetZ));
            }
        });
    }

    /**
     * Teams are compared by reference. If neither has a team, the push is allowed. A caster with
     * no team and an entity with a team, or two different teams, also allow it. Only a shared team
     * blocks the push.
     */
    protected boolean canPush(Player player, Entity entity) {
        if (player.m_5647_() == null && entity.m_5647_() == null) {
            return true;
        } else {
            return player.m_5647_() != entity.m_5647_();
        }
    }

    protected void spawnFangs(Player player, Vec3 pos, boolean particle) {
        double x = player.m_20185_();
        double z = player.m_20189_();
        double minY = Math.min(pos.f_82480_, player.m_20186_());
        // One above the higher of the target Y and the player Y, so the downward scan in
        // placeFangs starts above both.
        double maxY = Math.max(pos.f_82480_, player.m_20186_()) + 1.0;
        float yaw = (float) Mth.m_14136_(pos.f_82481_ - z, pos.f_82479_ - x);
        // The result is truncated toward zero. Example: 13 columns at multiplier 1.5 gives 19.5,
        // so 19 columns, the last one 19 * 1.25 = 23.75 blocks out. At 0.05 it gives 0.65, so
        // none.
        int count = (int) ((player.m_6047_() ? 7 : 13) * Config.COMMON.FANGRUN_RANGE_MULTIPLIER.get());

        for (int i = 0; i < count; i++) {
            // Columns sit 1.25 apart, starting 1.25 from the player. The index i also becomes the
            // fang delay, so farther columns get larger delays.
            double distance = 1.25 * (i + 1);
            this.placeFangs(player, x + Mth.m_14089_(yaw) * distance, player.m_20189_() + Mth.m_14031_(yaw) * distance, minY, maxY, yaw, i, particle);
        }
    }

    protected void placeFangs(Player player, double x, double z, double minY, double maxY, float yaw, int delay, boolean particle) {
        Level level = player.m_9236_();
        // Starts at maxY and walks down one block per pass, testing the block underneath with
        // m_60783_ against UP. It stops at the first hit or once Y drops below floor(minY) - 1.
        // Example: minY 64.3 lets the scan reach Y 63 and no lower.
        BlockPos blockPos = BlockPos.m_274561_(x, maxY, z);
        boolean foundFloor = false;
        double blockY = 0.0;

        do {
            BlockPos below = blockPos.m_7495_();
            BlockState blockState = level.m_8055_(below);
            if (blockState.m_60783_(level, below, Direction.UP)) {
                if (!level.m_46859_(blockPos)) {
                    BlockState standingState = level.m_8055_(blockPos);
                    VoxelShape voxelShape = standingState.m_60812_(level, blockPos);
                    // When the standing block has a non-empty shape, blockY lifts the fang to that
                    // shape's top instead of the block's base.
                    if (!voxelShape.m_83281_()) {
                        blockY = voxelShape.m_83297_(Direction.Axis.Y);
                    }
                }

                foundFloor = true;
                break;
            }

            blockPos = blockPos.m_7495_();
        } while (blockPos.m_123342_() >= Mth.m_14107_(minY) - 1);

        // foundFloor stays false when no floor lies in range, which skips this column entirely.
        if (foundFloor) {
            // The preview branch sends eight particles at the found height with random horizontal
            // jitter around the column and spawns no entity.
            if (particle) {
                // blockPos and blockY are reassigned in the loop, so the lambda gets final copies.
                BlockPos particlePos = blockPos;
                double particleY = blockY;
                spawnParticles(level, player.m_20182_(), packet -> {
                    RandomSource random = player.m_217043_();

                    for (int i = 0; i < 8; i++) {
                        double offsetX = (-0.5 + random.m_188583_()) / 4;
                        double offsetY = (-0.5 + random.m_188583_()) / 4;
                        double offsetZ = (-0.5 + random.m_188583_()) / 4;

                        packet.queueParticle(ParticleTypes.f_123797_, false, new Vec3(x + random.m_188501_() - 0.5, particlePos.m_123342_() + particleY, z + random.m_188501_() - 0.5), new Vec3(offsetX, offsetY, offsetZ));
                    }
                });
            } else {
                // The height is the floor block's Y plus blockY, which stays 0.0 unless the
                // standing block had a non-empty shape.
                EvokerFangs evokerFangs = new EvokerFangs(level, x, blockPos.m_123342_() + blockY, z, yaw, delay, player);
                evokerFangs.m_20225_(true);
                level.m_7967_(evokerFangs);
            }
        }
    }

    @Override
    public void addDescription(List<Component> desc) {
        desc.add(Component.m_237115_("magispelling.spell.fangrun.info"));
        desc.add(Component.m_237115_("magispelling.spell.fangrun.info2"));
    }
}
