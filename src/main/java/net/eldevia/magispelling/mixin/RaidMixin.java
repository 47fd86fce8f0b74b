/*
 * Replaces a raid's boss-randomizer raiders with bosses drawn from the imported CommonConfig lists
 * whenever this mod's BOSS_RANDOMIZER_TWEAK is on. Right after spawnGroup calls
 * shouldSpawnBonusGroup, spawnExtra asks m_37730_ how many randomizers the wave would have and
 * summons that many bosses itself. At all other times, removeBossRandomizer reports zero for that
 * raider type. The fields disable, hasLeader and spawnedBoss carry state between these hooks:
 * hasLeader keeps setLeader from replacing a boss leader, and spawnedBoss lets the next playSound
 * call send a boss sound instead of the raid's own.
 */
package net.eldevia.magispelling.mixin;

import com.yellowbrossproductions.illageandspillage.init.RaidWaveMembers;
import com.yellowbrossproductions.illageandspillage.util.IllageAndSpillageSoundEvents;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.eldevia.magispelling.Config;
import net.eldevia.magispelling.Magispelling;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Raid.class)
public abstract class RaidMixin {

    @Shadow @Final private ServerLevel f_37675_;
    @Shadow @Final private ServerBossEvent f_37682_;
    @Shadow @Final private RandomSource f_37685_;

    /**
     * Shadowed so the hooks can compute the wave as f_37681_ + 1 and choose a sound from f_37681_.
     */
    @Shadow private int f_37681_;

    /**
     * Set when at least one summonMob succeeds in spawnExtra, and cleared at the end of every
     * playSound call.
     */
    @Unique private boolean spawnedBoss;
    /**
     * Set by summonMob when a boss becomes leader, and reset at the start of each spawnExtra, so
     * it covers one group.
     */
    @Unique private boolean hasLeader;
    /**
     * Starts false, so the first getDefaultNumSpawns query passes through; removeBossRandomizer
     * sets it to true after every call.
     */
    @Unique private boolean disable;

    @Inject(
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/raid/Raid;shouldSpawnBonusGroup()Z",
                    shift = At.Shift.AFTER
            ),
            method = "spawnGroup"
    )
    private void spawnExtra(BlockPos pos, CallbackInfo info) {
        // Reset even when the tweak is off, so values from an earlier group never carry over.
        this.spawnedBoss = false;
        this.hasLeader = false;

        if (Config.COMMON.BOSS_RANDOMIZER_TWEAK.get()) {
            // For example, with f_37681_ at 2 the bosses are counted for wave 3, and since 3 < 8
            // the regular boss list is used; from f_37681_ at 7 onward the wave is at least 8 and
            // the final-boss list is chosen.
            int wave = this.f_37681_ + 1;
            boolean bonus = this.m_37702_();

            // let the real boss randomizer count through once, then suppress it again
            this.disable = false;
            int amount = this.m_37730_(RaidWaveMembers.BOSS_RANDOMIZER, wave, bonus);
            this.disable = true;

            List<String> list = wave < 8 ? (List) com.yellowbrossproductions.illageandspillage.Config.CommonConfig.bossrandomizer_bosstypes.get() :
                    (List) com.yellowbrossproductions.illageandspillage.Config.CommonConfig.bossrandomizer_finalbosstypes.get();

            // Each summonMob call picks independently, so the same boss type can appear more than
            // once; a failure only logs a warning and the loop goes on.
            for (int i = 0; i < amount; i++) {
                if (this.summonMob(list, pos)) {
                    this.spawnedBoss = true;
                } else {
                    Magispelling.LOGGER.warn("failed to spawn raid boss");
                }
            }
        }
    }

    @Inject(
            at = @At("HEAD"),
            method = "setLeader",
            cancellable = true
    )
    private void customSetLeader(int wave, Raider raider, CallbackInfo info) {
        // Once summonMob has made a boss the leader, later setLeader calls are cancelled, and the
        // raider passed in gets m_33075_(false) instead.
        if (Config.COMMON.BOSS_RANDOMIZER_TWEAK.get() && this.hasLeader) {
            info.cancel();
            raider.m_33075_(false);
        }
    }

    @Inject(
            at = @At("HEAD"),
            method = "getDefaultNumSpawns",
            cancellable = true
    )
    private void removeBossRandomizer(Raid.RaiderType type, int wave, boolean bonus, CallbackInfoReturnable<Integer> info){
        // Only BOSS_RANDOMIZER queries are zeroed, and only while disable is true; every other
        // raider type gets its normal count.
        if (type == RaidWaveMembers.BOSS_RANDOMIZER && Config.COMMON.BOSS_RANDOMIZER_TWEAK.get() && this.disable) {
            info.cancel();
            info.setReturnValue(0);
        }
        // Set after every call, so the false written in spawnExtra lets only the next query
        // through.
        this.disable = true;
    }

    @Inject(
            at = @At("HEAD"),
            method = "playSound",
            cancellable = true
    )
    private void playCustomSound(BlockPos pos, CallbackInfo info) {
        // The raid's sound is replaced only when the imported broadcast option, this mod's tweak
        // and spawnedBoss are all true.
        boolean broadcast = com.yellowbrossproductions.illageandspillage.Config.CommonConfig.bossrandomizer_broadcastBossSpawn.get();

        if (Config.COMMON.BOSS_RANDOMIZER_TWEAK.get() && broadcast && this.spawnedBoss) {
            info.cancel();

            Collection<ServerPlayer> players = this.f_37682_.m_8324_();
            // A single seed is drawn from f_37685_ and passed in every packet sent below.
            long seed = this.f_37685_.m_188505_();
            SoundEvent sound = this.getSound(this.f_37681_);

            for (ServerPlayer player : this.f_37675_.m_6907_()) {
                Vec3 playerPos = player.m_20182_();
                Vec3 raidPos = Vec3.m_82512_(pos);
                // Only x and z enter the distance; height is ignored.
                double distance = Math.sqrt((raidPos.f_82479_ - playerPos.f_82479_) * (raidPos.f_82479_ - playerPos.f_82479_) +
                        (raidPos.f_82481_ - playerPos.f_82481_) * (raidPos.f_82481_ - playerPos.f_82481_));
                // Places the sound 13 units from the player along the horizontal line toward the
                // raid, at the player's own height. For example, a player at x 0, z 0 with the
                // raid point at x 100, z 0 gets distance 100 and hears the sound at x 13, z 0.
                double soundX = playerPos.f_82479_ + 13.0 / distance * (raidPos.f_82479_ - playerPos.f_82479_);
                double soundZ = playerPos.f_82481_ + 13.0 / distance * (raidPos.f_82481_ - playerPos.f_82481_);
                // A player is reached if within 64 horizontally or listed in f_37682_.m_8324_(),
                // so far-off players in that collection still hear it.
                if (distance <= 64.0 || players.contains(player)) {
                    Holder<SoundEvent> soundHolder = Holder.m_205709_(sound);
                    player.f_8906_.m_9829_(new ClientboundSoundPacket(soundHolder, SoundSource.NEUTRAL,
                            soundX, player.m_20186_(), soundZ, 64.0F, 1.0F, seed));
                }
            }
        }

        // Reset even when the sound was not replaced, so one spawnExtra leads to at most one
        // custom sound.
        this.spawnedBoss = false;
    }

    @Unique
    private SoundEvent getSound(int wave) {
        // Uses the final-boss sound once the value passed in reaches 8.
        return wave < 8 ? IllageAndSpillageSoundEvents.ENTITY_BOSSRANDOMIZER_BOSS.get() :
                IllageAndSpillageSoundEvents.ENTITY_BOSSRANDOMIZER_FINALBOSS.get();
    }

    @Shadow abstract boolean m_37702_();
    @Shadow abstract int m_37730_(Raid.RaiderType type, int wave, boolean bonus);
    @Shadow abstract void m_37710_(int wave, Raider raider);

    @Unique
    private boolean summonMob(List<String> list, BlockPos pos) {
        // An empty list counts as a failed spawn.
        if (list.isEmpty()) {
            return false;
        }

        Collections.shuffle(list);
        // The index comes from the raid's own RandomSource f_37685_.
        int index = this.f_37685_.m_188503_(list.size());
        String id = list.get(index);
        EntityType<?> entityType = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id));

        // An id with no entry in ForgeRegistries.ENTITY_TYPES gives null and counts as a failed
        // spawn.
        if (entityType == null) {
            return false;
        }

        Entity entity = entityType.m_20615_(this.f_37675_);

        // A type whose created entity is not a Mob also counts as failed.
        if (entity instanceof Mob mob) {
            // Difficulty is sampled at the same pos.m_7494_() position the mob is moved to, and
            // the mob is finalized with MobSpawnType.EVENT.
            DifficultyInstance difficulty = this.f_37675_.m_6436_(pos.m_7494_());
            mob.m_20035_(pos.m_7494_(), 0.0F, 0.0F);
            mob.m_6518_(this.f_37675_, difficulty, MobSpawnType.EVENT, null, null);

            if (mob instanceof Raider raider) {
                raider.m_37897_(true);

                // Only the first boss for which m_7490_() holds becomes leader for wave f_37681_ +
                // 1. hasLeader then blocks any further boss here and the raid's own setLeader.
                if (raider.m_7490_() && !this.hasLeader) {
                    raider.m_33075_(true);
                    this.m_37710_(this.f_37681_ + 1, raider);
                    this.hasLeader = true;
                }
            }

            // The result of adding the mob to f_37675_ is the success value that spawnExtra
            // counts.
            return this.f_37675_.m_7967_(mob);
        }

        return false;
    }
}
