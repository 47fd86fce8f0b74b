/*
 * Changes a MagispellerEntity in several independent ways, most of them gated by Config.COMMON
 * flags. The changes are a different totem on death, an optional celebration goal, saved
 * custom-death state, extra armor, faster cooldowns, repositioned fireballs, vex handling during
 * one attack, a movement lock during another, and floor-aware spell particles. The
 * canUpdateMovement flag is true only between the head and tail injections of tick, which lets
 * m_20256_ tell movement set by tick from movement pushed in from elsewhere.
 */
package net.eldevia.magispelling.mixin.compat;

import com.yellowbrossproductions.illageandspillage.entities.KaboomerEntity;
import com.yellowbrossproductions.illageandspillage.entities.MagispellerEntity;
import com.yellowbrossproductions.illageandspillage.entities.projectile.MagiFireballEntity;
import com.yellowbrossproductions.illageandspillage.packet.PacketHandler;
import com.yellowbrossproductions.illageandspillage.packet.ParticlePacket;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.PacketDistributor;
import net.eldevia.magispelling.Config;
import net.eldevia.magispelling.entity.MagispellerEntityAccess;
import net.eldevia.magispelling.entity.ai.RaiderCelebrateGoalNoJump;
import net.eldevia.magispelling.item.ModItems;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MagispellerEntity.class)
public abstract class MagispellerEntityMixin extends AbstractIllager implements MagispellerEntityAccess {

    /**
     * Saved under CustomDeathTime next to the IsCustomDeath flag, so both come back together after
     * a reload.
     */
    @Shadow(remap = false) private int customDeathTime;

    /**
     * In extraTick every cooldown here except healCooldown gets an extra decrement.
     */
    @Shadow(remap = false) private int fireballCooldown;
    @Shadow(remap = false) private int lifestealCooldown;
    @Shadow(remap = false) private int fakersCooldown;
    @Shadow(remap = false) private int vexesCooldown;
    @Shadow(remap = false) private int fangrunCooldown;
    @Shadow(remap = false) private int throwPotionsCooldown;
    @Shadow(remap = false) private int crossbowSpinCooldown;
    @Shadow(remap = false) private int crashagerCooldown;
    @Shadow(remap = false) private int dispenserCooldown;
    @Shadow(remap = false) private int healCooldown;
    @Shadow(remap = false) private int kaboomerCooldown;

    @Shadow(remap = false) private MagiFireballEntity fireball;

    @Unique private boolean canUpdateMovement;

    MagispellerEntityMixin(EntityType<? extends AbstractIllager> type, Level level) {
        super(type, level);
    }

    @ModifyArg(
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/item/ItemEntity;setItem(Lnet/minecraft/world/item/ItemStack;)V", ordinal = 0),
            method = "tickDeath()V"
    )
    private ItemStack setCustomTotem(ItemStack original) {
        return ModItems.MAGI_TOTEM.get().m_7968_();
    }

    @Inject(
            at = @At("TAIL"),
            method = "registerGoals"
    )
    private void customGoal(CallbackInfo info) {
        if (Config.COMMON.MAGISPELLER_DANCE.get()) {
            // Walks a copy, so removals through m_25363_ inside the loop cannot disturb the
            // iteration, even if m_148105_ returns the live set.
            for (WrappedGoal goal : new ArrayList<>(this.f_21345_.m_148105_())) {
                if (goal.m_26015_() instanceof Raider.RaiderCelebration) {
                    this.f_21345_.m_25363_(goal.m_26015_());
                }
            }
            // Added with the value 5 once every Raider.RaiderCelebration goal has been removed;
            // with MAGISPELLER_DANCE off the registered goals stay as they were.
            this.f_21345_.m_25352_(5, new RaiderCelebrateGoalNoJump(this));
        }
    }

    @Inject(
            at = @At("TAIL"),
            method = "readAdditionalSaveData"
    )
    private void loadExtraNBT(CompoundTag nbt, CallbackInfo info) {
        this.setCustomDeath(nbt.m_128471_("IsCustomDeath"));
        this.customDeathTime = nbt.m_128451_("CustomDeathTime");
    }

    @Inject(
            at = @At("TAIL"),
            method = "addAdditionalSaveData"
    )
    private void addExtraNBT(CompoundTag nbt, CallbackInfo info) {
        nbt.m_128379_("IsCustomDeath", this.isCustomDeath());
        nbt.m_128405_("CustomDeathTime", this.customDeathTime);
    }

    @Override
    public int m_21230_() {
        int armor = super.m_21230_();
        if (Config.COMMON.STRONGER_MAGISPELLER.get()) {
            armor += 10;
        }
        return armor;
    }

    @Inject(
            at = @At("HEAD"),
            method = "tick"
    )
    private void extraTick(CallbackInfo info) {
        this.canUpdateMovement = true;

        // The condition needs STRONGER_MAGISPELLER on, attack type 0, and m_21223_ / m_21233_
        // under 0.5, for example 40 of 100. When it holds, each positive cooldown below loses one
        // extra point this tick and stops at zero.
        if (Config.COMMON.STRONGER_MAGISPELLER.get() && this.getAttackType() == 0 && this.m_21223_() / this.m_21233_() < 0.5) {
            if (fireballCooldown > 0) fireballCooldown--;
            if (lifestealCooldown > 0) lifestealCooldown--;
            // The fakers cooldown holds while isFaking is true, and the crashager and kaboomer
            // cooldowns hold while isRidingIllusion is true.
            if (fakersCooldown > 0 && !this.isFaking()) fakersCooldown--;
            if (vexesCooldown > 0) vexesCooldown--;
            if (fangrunCooldown > 0) fangrunCooldown--;
            if (throwPotionsCooldown > 0) throwPotionsCooldown--;
            if (crossbowSpinCooldown > 0) crossbowSpinCooldown--;
            if (crashagerCooldown > 0 && !this.isRidingIllusion()) crashagerCooldown--;
            if (dispenserCooldown > 0) dispenserCooldown--;
            if (kaboomerCooldown > 0 && !this.isRidingIllusion()) kaboomerCooldown--;
        }
    }

    @Inject(
            at = @At(value = "FIELD", target = "Lcom/yellowbrossproductions/illageandspillage/entities/MagispellerEntity;fireball:Lcom/yellowbrossproductions/illageandspillage/entities/projectile/MagiFireballEntity;", opcode = Opcodes.PUTFIELD, shift = At.Shift.AFTER, remap = false),
            method = "tick"
    )
    private void fireballFix(CallbackInfo info) {
        float handOffset = 1.1F;
        double x = this.m_20185_() + 0.8 * Math.sin(-this.m_146908_() * Math.PI / 180) + handOffset * Math.sin(-this.f_20885_ * Math.PI / 180) * Math.cos(-this.m_146909_() * Math.PI / 180);
        double y = this.m_20186_() + 1.3 + handOffset * Math.sin(-this.m_146909_() * Math.PI / 180);
        double z = this.m_20189_() + 0.8 * Math.cos(-this.m_146908_() * Math.PI / 180) + handOffset * Math.cos(-this.f_20885_ * Math.PI / 180) * Math.cos(-this.m_146909_() * Math.PI / 180);
        this.fireball.f_19864_ = true;
        this.fireball.m_6034_(x, y, z);
        // Through the head injection in MagiFireballEntityMixin, this also passes this entity to
        // m_5602_.
        this.fireball.setMagispeller(this);
    }

    @Inject(
            at = @At("TAIL"),
            method = "tick"
    )
    private void extraTickEnd(CallbackInfo info) {
        // Closing the window here means any m_20256_ call made outside tick is subject to the
        // attack-7 lock.
        this.canUpdateMovement = false;

        if (!this.m_9236_().f_46443_ && this.getAttackType() == 4 && (this.getAttackTicks() == 20 || this.getAttackTicks() == 21)) {
            for (Vex vex : this.m_9236_().m_45976_(Vex.class, this.m_20191_().m_82400_(4.0))) {
                // Applies only on attack ticks 20 and 21 of attack type 4. Each vex in the
                // m_20191_().m_82400_(4.0) box is given m_21153_ of its own m_21223_, passed
                // through Mth.m_14036_ between 0 and its m_21233_.
                vex.m_21153_(Mth.m_14036_(vex.m_21223_(), 0.0F, vex.m_21233_()));
            }
        }
    }

    @Override
    public void m_20256_(Vec3 movement) {
        // Movement is dropped only when the call comes from outside tick, shouldLockMovement is
        // true and STRONGER_MAGISPELLER is on. For example, during attack type 7 a push at tick 45
        // is ignored, while one at tick 60 is applied.
        if (this.canUpdateMovement || !this.shouldLockMovement() || !Config.COMMON.STRONGER_MAGISPELLER.get()) {
            super.m_20256_(movement);
        }
    }

    @Unique
    private boolean shouldLockMovement() {
        // Covers the twenty attack ticks 40 through 59 of attack type 7.
        return this.getAttackType() == 7 && this.getAttackTicks() >= 40 && this.getAttackTicks() <= 59;
    }

    @Inject(
            at = @At("HEAD"),
            method = "createSpellParticles",
            cancellable = true,
            remap = false
    )
    private void fangsParticleOffsetFix(double x, double z, double minY, double maxY, CallbackInfo info) {
        info.cancel();

        BlockPos pos = BlockPos.m_274561_(x, maxY, z);
        boolean foundFloor = false;
        double blockY = 0.0;
        // Steps downward from the position built from (x, maxY, z) and stops at the first position
        // whose block below passes m_60783_ for Direction.UP. If m_14107_(minY) is 64 and the
        // start Y is 70, positions 70 down to 63 are tried.
        do {
            BlockPos below = pos.m_7495_();
            BlockState block = this.m_9236_().m_8055_(below);
            if (block.m_60783_(this.m_9236_(), below, Direction.UP)) {
                // A block at the found position that is not m_46859_ lifts the particles to the
                // top Y of its m_60812_ shape, unless that shape is m_83281_. Otherwise blockY
                // stays 0 and the particles sit at the position's own Y.
                if (!this.m_9236_().m_46859_(pos)) {
                    BlockState standingState = this.m_9236_().m_8055_(pos);
                    VoxelShape shape = standingState.m_60812_(this.m_9236_(), pos);
                    if (!shape.m_83281_()) {
                        blockY = shape.m_83297_(Direction.Axis.Y);
                    }
                }
                foundFloor = true;
                break;
            }
            pos = pos.m_7495_();
        } while(pos.m_123342_() >= Mth.m_14107_(minY) - 1);

        // If no floor is found in range, no packets are sent at all.
        if (foundFloor && this.m_9236_() instanceof ServerLevel serverLevel) {
            for (ServerPlayer serverPlayer : serverLevel.m_6907_()) {
                // Each player in m_6907_ gets a separate packet of 8 particles, with positions and
                // vectors drawn from f_19796_ afresh for every player.
                ParticlePacket packet = new ParticlePacket();

                for (int i = 0; i < 8; ++i) {
                    double offsetX = (-0.5 + this.f_19796_.m_188583_()) / 4;
                    double offsetY = (-0.5 + this.f_19796_.m_188583_()) / 4;
                    double offsetZ = (-0.5 + this.f_19796_.m_188583_()) / 4;
                    packet.queueParticle(
                            ParticleTypes.f_123797_,
                            false,
                            new Vec3(
                                    x + this.f_19796_.m_188501_() - 0.5,
                                    pos.m_123342_() + blockY,
                                    z + this.f_19796_.m_188501_() - 0.5
                            ),
                            new Vec3(offsetX, offsetY, offsetZ)
                    );
                }

                PacketHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> serverPlayer), packet);
            }
        }
    }

    @Shadow(remap = false) abstract boolean isCustomDeath();

    @Shadow(remap = false) abstract void setCustomDeath(boolean customDeath);

    @Shadow(remap = false) abstract boolean isFaking();

    @Shadow(remap = false) abstract boolean isRidingIllusion();

    @Shadow(remap = false) abstract int getAttackType();

    @Shadow(remap = false) abstract int getAttackTicks();

    @Override
    public boolean magispelling_shouldReduceDamage() {
        // Returns true only during an attack (getAttackTicks above 0) whose type is not 10 and
        // while the m_20202_ entity is not a KaboomerEntity.
        if (this.getAttackTicks() > 0) {
            return this.getAttackType() != 10 && !(this.m_20202_() instanceof KaboomerEntity);
        }
        return false;
    }
}
