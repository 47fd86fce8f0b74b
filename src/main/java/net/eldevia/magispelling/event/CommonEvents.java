/*
 * Server and common gameplay rules for the mod, run through Forge event listeners. It registers
 * attributes for the five summon entities and keeps EntityTracker in step as entities join and
 * leave server levels and as those levels unload. It routes owner clicks to the Crashager and
 * Kaboomer, stops vexes and Illashooters from targeting their owners, and clears a player's spell
 * state and fireball when the player leaves a server level. It also rescales XP for big-brain
 * players, soaks damage while the heal spell is active, and applies the stronger-Magispeller
 * config to hits dealt by or to a Magispeller.
 */
package net.eldevia.magispelling.event;

import com.yellowbrossproductions.illageandspillage.entities.MagispellerEntity;
import com.yellowbrossproductions.illageandspillage.entities.projectile.MagiFireballEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.eldevia.magispelling.Config;
import net.eldevia.magispelling.data.Spell;
import net.eldevia.magispelling.entity.ISummonedVehicle;
import net.eldevia.magispelling.entity.MagispellerEntityAccess;
import net.eldevia.magispelling.entity.ModEntities;
import net.eldevia.magispelling.entity.PlayerAccess;
import net.eldevia.magispelling.entity.VexAccess;
import net.eldevia.magispelling.entity.misc.PlayerHealEntity;
import net.eldevia.magispelling.entity.summon.PlayerCrashagerEntity;
import net.eldevia.magispelling.entity.summon.PlayerDispenserEntity;
import net.eldevia.magispelling.entity.summon.PlayerIllashooterEntity;
import net.eldevia.magispelling.entity.summon.PlayerKaboomerEntity;
import net.eldevia.magispelling.item.MagiTotemItem;
import net.eldevia.magispelling.util.EntityTracker;
import net.eldevia.magispelling.util.EntityUtil;

@Mod.EventBusSubscriber(modid = "magispelling")
public class CommonEvents
{
    @Mod.EventBusSubscriber(modid = "magispelling", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class CommonModEvents
    {
        @SubscribeEvent
        public static void createEntityAttributes(EntityAttributeCreationEvent event)
        {
            // Every entity type built with ModEntities needs its attributes supplied here before
            // it can spawn. Each summon uses its own createAttributes.
            event.put(ModEntities.PLAYER_HEAL.get(), PlayerHealEntity.createAttributes());
            event.put(ModEntities.PLAYER_CRASHAGER.get(), PlayerCrashagerEntity.createAttributes());
            event.put(ModEntities.PLAYER_KABOOMER.get(), PlayerKaboomerEntity.createAttributes());
            event.put(ModEntities.PLAYER_DISPENSER.get(), PlayerDispenserEntity.createAttributes());
            event.put(ModEntities.PLAYER_ILLASHOOTER.get(), PlayerIllashooterEntity.createAttributes());
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void entityJoin(EntityJoinLevelEvent event)
    {
        // Running last and checking isCanceled means only entities whose join survived every other
        // listener are tracked. Client-level joins are ignored.
        if (!event.isCanceled())
        {
            Entity entity = event.getEntity();
            if (entity.m_9236_() instanceof ServerLevel level)
            {
                EntityTracker.addEntity(entity.m_20148_(), level);
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void entityLeave(EntityLeaveLevelEvent event)
    {
        Entity entity = event.getEntity();
        if (entity.m_9236_() instanceof ServerLevel level)
        {
            // Unlike entityJoin, this removes regardless of cancellation, so any id left in the
            // tracker for this level is dropped.
            EntityTracker.removeEntity(entity.m_20148_(), level);
        }
    }

    @SubscribeEvent
    public static void levelUnload(LevelEvent.Unload event)
    {
        if (event.getLevel() instanceof ServerLevel level)
        {
            EntityTracker.unloadLevel(level);
        }
    }

    /**
     * Called with the clicking player, not from the event bus. Each branch only acts when the
     * player is riding that summon and is its owner, so a passenger who is not the owner triggers
     * nothing.
     */
    public static void playerLeftClick(Player player)
    {
        if (player.m_20202_() instanceof PlayerCrashagerEntity crashager && player == crashager.getOwner())
        {
            crashager.handleUseAbility(player);
        }
        if (player.m_20202_() instanceof PlayerKaboomerEntity kaboomer && player == kaboomer.getOwner())
        {
            kaboomer.teleport(player);
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onRideEntity(EntityMountEvent event)
    {
        if (event.getEntityBeingMounted() instanceof PlayerKaboomerEntity kaboomer)
        {
            // Only the owner's dismount is blocked, and only while m_6084_ reports true for the
            // kaboomer. Other riders, and the owner once that check fails, can get off.
            if (event.isDismounting() && event.getEntityMounting() == kaboomer.getOwner() && kaboomer.m_6084_())
            {
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event)
    {
        Player player = event.getEntity();
        // Hitting a block while riding one's own Kaboomer teleports it, the same action
        // playerLeftClick takes for a click on empty air.
        if (player.m_20202_() instanceof PlayerKaboomerEntity kaboomer && player == kaboomer.getOwner())
        {
            kaboomer.teleport(player);
        }
    }

    @SubscribeEvent
    public static void onEntityLeaveWorld(EntityLeaveLevelEvent event)
    {
        // This is a second EntityLeaveLevelEvent listener. It acts only for players and only when
        // the level's f_46443_ flag is false, so client copies keep their state.
        if (event.getEntity() instanceof Player player && !player.m_9236_().f_46443_)
        {
            PlayerAccess.setSpell(player, null);

            MagiFireballEntity fireball = PlayerAccess.getFireball(player);
            if (fireball != null)
            {
                // The fireball is removed from the world before the reference is cleared, so no
                // live fireball is left without an owner reference.
                fireball.m_146870_();
                PlayerAccess.setFireball(player, null);
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLivingTick(LivingEvent.LivingTickEvent event)
    {
        if (event.getEntity() instanceof Vex vex)
        {
            Player owner = VexAccess.getOwner(vex);
            if (vex.m_5448_() instanceof Player player)
            {
                // m_216874_ tests the inventory with the predicate, so holding a MagiTotem
                // anywhere in it counts. A target that is the vex's own owner is dropped too.
                if (player.m_150109_().m_216874_((stack) -> stack.m_41720_() instanceof MagiTotemItem) || owner == player)
                {
                    vex.m_6710_(null);
                }
            }
            if (owner != null)
            {
                // Runs every tick while the owner is known, passing the owner's current m_20183_
                // position to the vex so it follows the owner.
                vex.m_34033_(owner.m_20183_());
            }
        }
        if (event.getEntity() instanceof MagispellerEntity magi)
        {
            // Activates once health falls more than 20 below its maximum. For example, with a
            // maximum of 200, health 179 activates and 180 does not.
            if (magi.m_21223_() < magi.m_21233_() - 20.0f)
            {
                magi.setActive(true);
            }
        }

        if (event.getEntity() instanceof PlayerIllashooterEntity entity)
        {
            // The same rule onEntityTarget enforces. This per-tick check clears a target that was
            // set without going through a target-change event.
            if (entity.m_5448_() == entity.getPlayerOwner() || entity.m_5448_() == entity.getOwner())
            {
                entity.m_6710_(null);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event)
    {
        Player player = event.player;
        if (event.phase == TickEvent.Phase.START)
        {
            // Refreshed in the START phase, so the dispenser list is current before the rest of
            // the player's tick runs.
            PlayerAccess.updateDispenserList(player);
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onEntityTarget(LivingChangeTargetEvent event)
    {
        if (event.getEntity() instanceof Vex vex)
        {
            if (event.getNewTarget() instanceof Player player)
            {
                // Cancels the target change, so a vex never switches onto a totem holder or its
                // owner. onLivingTick clears such targets if they are already set.
                if (player.m_150109_().m_216874_((stack) -> stack.m_41720_() instanceof MagiTotemItem) || VexAccess.getOwner(vex) == player)
                {
                    event.setCanceled(true);
                }
            }
        }

        if (event.getEntity() instanceof PlayerIllashooterEntity entity)
        {
            if (event.getNewTarget() == entity.getPlayerOwner() || event.getNewTarget() == entity.getOwner())
            {
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void onIncreaseXp(PlayerXpEvent.XpChange event)
    {
        if (EntityUtil.isBigBrain(event.getEntity()))
        {
            // The cast truncates toward zero. For example, 7 XP with a multiplier of 1.5 gives
            // 10.5, stored as 10.
            event.setAmount((int)(event.getAmount() * Config.COMMON.BIG_BRAIN_XP_MULTIPLIER.get()));
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLivingAttack(LivingAttackEvent event)
    {
        if (event.getSource().m_7639_() instanceof MagispellerEntity)
        {
            // Runs first among listeners. When the victim's f_19802_ counter is under 15 it is set
            // to 0, so a Magispeller hit is not stopped by that counter. A value of 15 or more is
            // left unchanged.
            if (Config.COMMON.STRONGER_MAGISPELLER.get() && event.getEntity().f_19802_ < 15)
            {
                event.getEntity().f_19802_ = 0;
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingHurt(LivingHurtEvent event)
    {
        DamageSource source = event.getSource();
        if (event.getEntity() instanceof Player player)
        {
            // Damage of type f_268724_ bypasses the heal spell. Any other hit adds at most 20 to
            // the stored damage and is reduced to 0. For example, a 35-point hit adds 20 and the
            // player loses no health.
            if (!source.m_276093_(DamageTypes.f_268724_) && PlayerAccess.getCurrentSpell(player) == Spell.HEAL)
            {
                float damageTaken = PlayerAccess.getDamageTaken(player);
                damageTaken += Math.min(event.getAmount(), 20.0f);
                PlayerAccess.setDamageTaken(player, damageTaken);

                event.setAmount(0.0f);
            }
        }
        if (event.getEntity() instanceof MagispellerEntity magi)
        {
            if (Config.COMMON.STRONGER_MAGISPELLER.get() && !source.m_276093_(DamageTypes.f_268724_))
            {
                // Damage with the f_268524_ tag, or from an attacker more than 12.0 away, is
                // shrunk. A source with no attacker only qualifies through the tag.
                boolean shouldShrinkDamage = source.m_269533_(DamageTypeTags.f_268524_) || (source.m_7639_() != null && source.m_7639_().m_20270_(magi) > 12.0f);
                if (((MagispellerEntityAccess)magi).magispelling_shouldReduceDamage() || shouldShrinkDamage)
                {
                    // Halves the damage, then caps it at 20. For example, 50 becomes 25 and then
                    // 20, while 10 becomes 5.
                    event.setAmount(Math.min(event.getAmount() / 2.0f, 20.0f));
                }
            }
        }
    }

    @SubscribeEvent
    public static void onExplode(ExplosionEvent.Detonate event)
    {
        Entity exploder = event.getExplosion().getExploder();
        if (exploder instanceof ISummonedVehicle summon)
        {
            // Removes the summon's owner from the affected list, so an explosion caused by a
            // summoned vehicle never pushes or hurts the player who owns it.
            event.getAffectedEntities().removeIf(entity -> summon.getOwner() == entity);
        }
    }
}
