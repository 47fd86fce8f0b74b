package net.minecraft.world.entity.raid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Stand-in for Minecraft's Raid: waves of raiders spawned around a centre, a leader per wave and a
 * boss bar for the players near it. The game calls m_37811_ (tick) every server tick; m_37755_ then
 * m_37743_ spawn a wave at once.
 */
public class Raid {
    private static final SoundEvent RAID_HORN = SoundEvent.m_262824_(new ResourceLocation("minecraft", "event.raid.horn"));
    private static final double RANGE = 96.0;
    private static final int WAVE_COOLDOWN = 300;

    private enum Status { ONGOING, VICTORY, LOSS }

    private final Map<Integer, Raider> leaders = new HashMap<>();
    private final Map<Integer, Set<Raider>> raiders = new HashMap<>();
    private final ServerLevel f_37675_; // level
    private final BlockPos center;
    private final ServerBossEvent f_37682_ = new ServerBossEvent(Component.m_237115_("event.minecraft.raid")); // raidEvent
    private final RandomSource f_37685_ = RandomSource.m_216327_(); // random
    private final int numGroups = 5;
    private int f_37681_; // groupsSpawned
    private int raidCooldownTicks = WAVE_COOLDOWN;
    private final int badOmenLevel;
    private Status status = Status.ONGOING;

    public Raid(ServerLevel level, BlockPos center, int badOmenLevel) {
        this.f_37675_ = level;
        this.center = center;
        this.badOmenLevel = badOmenLevel;
    }

    public boolean m_37768_() { // isLoss
        return status == Status.LOSS;
    }

    /** Boss bar for near players; lost when none is left near; the next wave 300 ticks after one is cleared. */
    public void m_37811_() { // tick
        if (status != Status.ONGOING) {
            return;
        }
        Vec3 middle = Vec3.m_82512_(center);
        for (ServerPlayer player : new ArrayList<>(f_37675_.m_6907_())) {
            if (player.m_6084_() && player.m_20238_(middle) < RANGE * RANGE) {
                f_37682_.m_6543_(player);
            } else {
                f_37682_.m_6539_(player);
            }
        }
        // raiders that may join (spawned bosses) join the current wave, as vanilla's Raider.aiStep does
        for (Raider raider : f_37675_.m_45976_(Raider.class, new AABB(0, 0, 0, 0, 0, 0).m_82383_(middle).m_82400_(RANGE))) {
            if (raider.canJoinRaid && raider.m_37885_() == null && raider.m_6084_()) joinRaid(f_37681_, raider, null);
        }
        int alive = totalRaidersAlive();
        if (f_37681_ > 0 && alive > 0 && f_37682_.m_8324_().isEmpty()) {
            status = Status.LOSS;
        } else if (alive == 0) {
            if (f_37681_ < numGroups || m_37702_()) {
                if (f_37681_ == 0 || --raidCooldownTicks <= 0) {
                    spawnWave();
                }
            } else {
                status = Status.VICTORY;
            }
        }
    }

    /** The next wave, 20 blocks from the centre in a random direction, with its horn. */
    public void spawnWave() {
        double angle = f_37685_.m_188500_() * Math.PI * 2.0;
        BlockPos pos = center.m_7918_((int) (Math.cos(angle) * 20.0), 0, (int) (Math.sin(angle) * 20.0));
        m_37755_(pos);
        m_37743_(pos);
        raidCooldownTicks = WAVE_COOLDOWN;
    }

    private int totalRaidersAlive() {
        int alive = 0;
        for (Set<Raider> wave : raiders.values()) {
            for (Raider raider : wave) {
                if (raider.m_6084_() && !raider.m_213877_()) {
                    alive++;
                }
            }
        }
        return alive;
    }

    boolean m_37702_() { // shouldSpawnBonusGroup
        return f_37681_ == numGroups && badOmenLevel > 1 && totalRaidersAlive() == 0;
    }

    /** Spawns the next wave at pos: each raider type's count for the wave, the first able raider leads. */
    public void m_37755_(BlockPos pos) { // spawnGroup
        boolean hasLeader = false;
        int wave = f_37681_ + 1;
        boolean bonus = m_37702_();
        for (RaiderType type : RaiderType.VALUES) {
            int count = m_37730_(type, wave, bonus);
            for (int i = 0; i < count; i++) {
                Raider raider = type.entityType.get().m_20615_(f_37675_);
                if (raider == null) {
                    break;
                }
                if (!hasLeader && raider.m_7490_()) {
                    raider.m_33075_(true);
                    m_37710_(wave, raider);
                    hasLeader = true;
                }
                joinRaid(wave, raider, pos);
            }
        }
        f_37681_++;
    }

    private void joinRaid(int wave, Raider raider, BlockPos pos) {
        raiders.computeIfAbsent(wave, w -> new HashSet<>()).add(raider);
        raider.m_37851_(this);
        raider.m_37897_(true);
        if (pos == null) return;
        raider.m_20035_(pos.m_7494_(), 0.0F, 0.0F);
        raider.m_6518_(f_37675_, f_37675_.m_6436_(pos), MobSpawnType.EVENT, null, null);
        f_37675_.m_7967_(raider);
    }

    void m_37710_(int wave, Raider raider) { // setLeader
        leaders.put(wave, raider);
    }

    /** Whether the raider leads one of this raid's waves (the console marks it). */
    public boolean isLeader(Raider raider) {
        return leaders.containsValue(raider);
    }

    int m_37730_(RaiderType type, int wave, boolean bonus) { // getDefaultNumSpawns
        int index = Math.min(bonus ? numGroups : wave, type.spawnsPerWave.length - 1);
        return type.spawnsPerWave[index];
    }

    /** The raid horn, sent to every player within 64 blocks of the wave. */
    public void m_37743_(BlockPos pos) { // playSound
        long seed = f_37685_.m_188505_();
        Vec3 at = Vec3.m_82512_(pos);
        for (ServerPlayer player : f_37675_.m_6907_()) {
            if (player.m_20238_(at) <= 64.0 * 64.0) {
                player.f_8906_.m_9829_(new ClientboundSoundPacket(Holder.m_205709_(RAID_HORN), SoundSource.NEUTRAL,
                        at.f_82479_, at.f_82480_, at.f_82481_, 64.0F, 1.0F, seed));
            }
        }
    }

    @Override
    public String toString() {
        return "raid at " + center.m_123341_() + " " + center.m_123342_() + " " + center.m_123343_() + ": wave " + f_37681_ + "/" + numGroups
                + ", " + totalRaidersAlive() + " raiders alive, leaders " + leaders.keySet() + ", " + status.name().toLowerCase();
    }

    /** Stand-in for the raider kinds and how many of each spawn per wave (index = wave number). */
    public static final class RaiderType {
        private static final List<RaiderType> VALUES = new ArrayList<>();
        // the game's own raiders come before the ones mods add
        public static final RaiderType VINDICATOR = create("VINDICATOR", () -> EntityType.f_20493_, new int[]{0, 0, 2, 0, 1, 4, 2, 5});
        public static final RaiderType PILLAGER = create("PILLAGER", () -> EntityType.f_20513_, new int[]{0, 4, 3, 3, 4, 4, 4, 2});
        private final String name;
        private final Supplier<? extends EntityType<? extends Raider>> entityType;
        private final int[] spawnsPerWave;

        private RaiderType(String name, Supplier<? extends EntityType<? extends Raider>> entityType, int[] spawnsPerWave) {
            this.name = name;
            this.entityType = entityType;
            this.spawnsPerWave = spawnsPerWave;
        }

        /** Adds a raider type (Forge's extension point). */
        public static RaiderType create(String name, Supplier<? extends EntityType<? extends Raider>> entityType, int[] spawnsPerWave) {
            RaiderType type = new RaiderType(name, entityType, spawnsPerWave);
            VALUES.add(type);
            return type;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
