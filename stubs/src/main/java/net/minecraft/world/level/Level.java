package net.minecraft.world.level;

import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.common.MinecraftForge;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.scores.Scoreboard;

/**
 * Stand-in for Minecraft's Level: one dimension of the world. It holds its entities by id and answers queries
 * by box and class; the ground is flat (stone below y=64, air above) plus the blocks placed on it; sounds,
 * particles and explosions are recorded in public lists for the console to print.
 */
public abstract class Level {
    // OVERWORLD
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    // NETHER
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_nether"));
    public static final int GROUND_Y = 64;

    // isClientSide
    public final boolean f_46443_;
    // random
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final ResourceKey<Level> dimension;
    protected final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockState> placedBlocks = new HashMap<>();
    private final Scoreboard scoreboard = new Scoreboard();
    private final DamageSources damageSources = new DamageSources();
    protected long gameTime;
    /** Sounds played here, as "id source at x y z (volume v, pitch p)". */
    public final List<String> sounds = new ArrayList<>();
    /** Particles added here, as "id at x y z (dx dy dz)". */
    public final List<String> particles = new ArrayList<>();
    /** Explosions that went off here. */
    public final List<Explosion> explosions = new ArrayList<>();

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
    }

    // dimension
    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    // getGameTime
    public long m_46467_() {
        return gameTime;
    }

    // damageSources
    public DamageSources m_269111_() {
        return damageSources;
    }

    // getScoreboard
    public Scoreboard m_6188_() {
        return scoreboard;
    }

    // getCurrentDifficultyAt
    public DifficultyInstance m_6436_(BlockPos pos) {
        return new DifficultyInstance();
    }

    // addFreshEntity
    public boolean m_7967_(Entity entity) {
        entity.m_284535_(this);
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity))) return false;
        entities.put(entity.m_19879_(), entity);
        return true;
    }

    // getEntity: null when no live entity has that id
    public Entity m_6815_(int id) {
        Entity entity = entities.get(id);
        return entity == null || entity.m_213877_() ? null : entity;
    }

    /** Every live entity in the level, in the order added. */
    public List<Entity> entityList() {
        return entities.values().stream().filter(entity -> !entity.m_213877_()).toList();
    }

    // players
    public List<? extends Player> m_6907_() {
        return entityList().stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
    }

    // getNearestPlayer: the nearest living player within the distance (any distance when negative), or null
    public Player m_45930_(Entity entity, double distance) {
        Player nearest = null;
        double best = distance < 0 ? Double.MAX_VALUE : distance * distance;
        for (Player player : m_6907_()) {
            double d = player.m_20280_(entity);
            if (player.m_6084_() && d < best) {
                best = d;
                nearest = player;
            }
        }
        return nearest;
    }

    private <T extends Entity> List<T> inBox(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entityList()) {
            if (type.isInstance(entity) && entity.m_20191_().m_82381_(box) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    // getEntities: those whose box meets the area, except one
    public List<Entity> m_45933_(Entity except, AABB box) {
        return inBox(Entity.class, box, entity -> entity != except);
    }

    // getEntitiesOfClass
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return inBox(type, box, entity -> true);
    }

    /** Drops entities that have been removed (as the game does after each tick). */
    public void removeRemovedEntities() {
        for (Entity entity : List.copyOf(entities.values())) {
            if (entity.m_213877_() || entity.m_9236_() != this) {
                entities.remove(entity.m_19879_());
                MinecraftForge.EVENT_BUS.post(new EntityLeaveLevelEvent(entity));
                if (entity.m_213877_()) entity.onRemovedFromWorld();
            }
        }
    }

    // getBlockState: a placed block, else the flat world's stone or air
    public BlockState m_8055_(BlockPos pos) {
        BlockState placed = placedBlocks.get(pos);
        if (placed != null) return placed;
        return (pos.m_123342_() < GROUND_Y ? Blocks.f_50069_ : Blocks.f_50016_).m_49966_();
    }

    // setBlock
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        placedBlocks.put(pos, state);
        return true;
    }

    // isEmptyBlock
    public boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }

    private boolean blocks(BlockPos pos, AABB box) {
        AABB shape = m_8055_(pos).m_60812_(this, pos).m_83215_();
        return shape != null && shape.m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()).m_82381_(box);
    }

    // noCollision: no block shape meets the box
    public boolean m_45756_(Entity entity, AABB box) {
        for (int x = (int) Math.floor(box.f_82288_); x < box.f_82291_; x++) {
            for (int y = (int) Math.floor(box.f_82289_); y < box.f_82292_; y++) {
                for (int z = (int) Math.floor(box.f_82290_); z < box.f_82293_; z++) {
                    if (blocks(new BlockPos(x, y, z), box)) return false;
                }
            }
        }
        return true;
    }

    // clip: walks the ray in 1/64 block steps to the first block shape it enters, then narrows down the entry point
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.m_45702_();
        Vec3 delta = context.m_45693_().m_82546_(from);
        int steps = Math.max(1, (int) Math.ceil(delta.m_82553_() * 64));
        BlockPos last = BlockPos.m_274561_(from.f_82479_, from.f_82480_, from.f_82481_);
        for (int i = 0; i <= steps; i++) {
            BlockPos pos = solidAt(from.m_82549_(delta.m_82490_(i / (double) steps)));
            if (pos != null) {
                double outside = Math.max(0, i - 1) / (double) steps;
                double inside = i / (double) steps;
                for (int n = 0; n < 20 && i > 0; n++) {
                    double mid = (outside + inside) / 2;
                    if (solidAt(from.m_82549_(delta.m_82490_(mid))) != null) inside = mid;
                    else outside = mid;
                }
                return new BlockHitResult(from.m_82549_(delta.m_82490_(inside)), face(last, pos), pos, i == 0);
            }
            last = BlockPos.m_274561_(from.f_82479_ + delta.f_82479_ * i / steps, from.f_82480_ + delta.f_82480_ * i / steps, from.f_82481_ + delta.f_82481_ * i / steps);
        }
        Vec3 to = context.m_45693_();
        return BlockHitResult.m_82426_(to, Direction.UP, BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_));
    }

    /** The block whose shape holds the point, or null. */
    private BlockPos solidAt(Vec3 point) {
        BlockPos pos = BlockPos.m_274561_(point.f_82479_, point.f_82480_, point.f_82481_);
        AABB tiny = new AABB(point.f_82479_, point.f_82480_, point.f_82481_, point.f_82479_ + 1.0E-7, point.f_82480_ + 1.0E-7, point.f_82481_ + 1.0E-7);
        return blocks(pos, tiny) ? pos : null;
    }

    private static Direction face(BlockPos outside, BlockPos hit) {
        int dy = outside.m_123342_() - hit.m_123342_();
        int dx = outside.m_123341_() - hit.m_123341_();
        int dz = outside.m_123343_() - hit.m_123343_();
        if (dy != 0) return dy > 0 ? Direction.UP : Direction.DOWN;
        if (dx != 0) return dx > 0 ? Direction.EAST : Direction.WEST;
        return dz > 0 ? Direction.SOUTH : dz < 0 ? Direction.NORTH : Direction.UP;
    }

    // playSound: heard by everyone near but the given player, whose own client plays it
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(String.format(Locale.ROOT, "%s %s at %.2f %.2f %.2f (volume %.2f, pitch %.2f)",
                sound.m_11660_(), source.name().toLowerCase(Locale.ROOT), x, y, z, volume, pitch));
    }

    // playLocalSound: a sound only this client hears
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        m_6263_(null, x, y, z, sound, source, volume, pitch);
    }

    // addParticle
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(String.format(Locale.ROOT, "%s at %.2f %.2f %.2f (%.2f %.2f %.2f)",
                BuiltInRegistries.f_257034_.m_7981_(particle.m_6012_()), x, y, z, dx, dy, dz));
    }

    // addParticle, shown however far away when forced
    public void m_6493_(ParticleOptions particle, boolean force, double x, double y, double z, double dx, double dy, double dz) {
        m_7106_(particle, x, y, z, dx, dy, dz);
    }

    // broadcastEntityEvent: only the server sends these on
    public void m_7605_(Entity entity, byte event) {
    }

    // explode
    public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        return m_254877_(source, null, null, x, y, z, radius, false, interaction);
    }

    // explode
    public Explosion m_254877_(Entity source, DamageSource damageSource, ExplosionDamageCalculator calculator, double x, double y, double z,
                               float radius, boolean fire, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(this, source, damageSource, x, y, z, radius);
        explosion.m_46061_();
        return explosion;
    }

    /** What an explosion may do to blocks (nothing is broken in this world). */
    public enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT
    }
}
