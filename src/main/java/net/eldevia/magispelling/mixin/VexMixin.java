/*
 * Gives a vex an owner that is kept as a UUID, written by setOwner or magispelling_setPlayerOwner,
 * and saved and reloaded under the "Owner" key. At the head of every tick the shadowed f_33980_
 * field is cleared. It is then refilled only if EntityTracker resolves ownerId to a Mob in the
 * same level, so a player owner leaves it null and is reached through magispelling_getPlayerOwner
 * instead. Every write and lookup is skipped while the level's f_46443_ flag is true.
 */
package net.eldevia.magispelling.mixin;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.eldevia.magispelling.entity.VexAccess;
import net.eldevia.magispelling.entity.ai.VexAttackGoal;
import net.eldevia.magispelling.entity.ai.VexProtectGoal;
import net.eldevia.magispelling.util.EntityTracker;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Vex.class)
public abstract class VexMixin extends Monster implements VexAccess {

    @Shadow @Nullable private Mob f_33980_;

    /**
     * Null means no owner; this value is read by the tick lookup and by
     * magispelling_getPlayerOwner.
     */
    @Unique
    @Nullable
    private UUID ownerId;

    VexMixin(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Inject(
            at = @At("TAIL"),
            method = "registerGoals"
    )
    private void addGoals(CallbackInfo info) {
        // Both goals are added after the original registerGoals body has run, each with the value
        // 2.
        this.f_21345_.m_25352_(2, new VexAttackGoal((Vex) (Object) this));
        this.f_21345_.m_25352_(2, new VexProtectGoal((Vex) (Object) this));
    }

    @Inject(
            at = @At("TAIL"),
            method = "addAdditionalSaveData"
    )
    private void addNBT(CompoundTag nbt, CallbackInfo info) {
        // An ownerless vex writes no key, so on reload loadNBT finds nothing and leaves ownerId as
        // it was.
        if (ownerId != null) {
            nbt.m_128362_("Owner", ownerId);
        }
    }

    @Inject(
            at = @At("TAIL"),
            method = "readAdditionalSaveData"
    )
    private void loadNBT(CompoundTag nbt, CallbackInfo info) {
        if (!this.m_9236_().f_46443_ && nbt.m_128403_("Owner")) {
            ownerId = nbt.m_128342_("Owner");
        }
    }

    @Inject(
            at = @At("HEAD"),
            method = "tick"
    )
    private void extraTick(CallbackInfo info) {
        if (!this.m_9236_().f_46443_) {
            // Clearing first means an owner that EntityTracker no longer returns, or that sits in
            // another level, drops out on this tick instead of lingering from the last one.
            this.f_33980_ = null;
            if (ownerId != null) {
                Entity entity = EntityTracker.getEntity(ownerId);
                if (entity instanceof Mob mob && mob.m_9236_() == this.m_9236_()) {
                    this.f_33980_ = mob;
                }
            }
        }
    }

    @Inject(
            at = @At("TAIL"),
            method = "setOwner",
            cancellable = true
    )
    private void customOwner(Mob mob, CallbackInfo info) {
        if (!this.m_9236_().f_46443_) {
            ownerId = mob.m_20148_();
        }
    }

    @Nullable
    @Override
    public Player magispelling_getPlayerOwner() {
        if (!this.m_9236_().f_46443_ && ownerId != null) {
            Entity entity = EntityTracker.getEntity(ownerId);
            if (entity instanceof Player player && player.m_9236_() == this.m_9236_()) {
                return player;
            }
        }
        return null;
    }

    @Override
    public void magispelling_setPlayerOwner(@Nullable Player player) {
        if (!this.m_9236_().f_46443_) {
            // Clearing f_33980_ here drops any mob owner at once rather than waiting for the next
            // tick to resolve ownerId again.
            this.ownerId = player != null ? player.m_20148_() : null;
            this.f_33980_ = null;
        }
    }
}
