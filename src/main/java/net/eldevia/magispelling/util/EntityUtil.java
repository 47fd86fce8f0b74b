/*
 * Two static helpers: one puts a summon on its owner's scoreboard team, and one tests whether an
 * entity's HEAD-slot item is a BigBrainArmorItem.
 */
package net.eldevia.magispelling.util;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;
import net.eldevia.magispelling.item.BigBrainArmorItem;

import org.jetbrains.annotations.Nullable;

public class EntityUtil {
    public static void addSummonToTeam(Entity entity, Entity summon) {
        if(entity.m_5647_() != null) {
            Scoreboard scoreboard = entity.m_9236_().m_6188_();
            // The team is looked up by name in the scoreboard of the owner's level; if no team is
            // found, the summon stays unchanged.
            PlayerTeam team = scoreboard.m_83489_(entity.m_5647_().m_5758_());
            if(team != null)
                scoreboard.m_6546_(summon.m_20149_(), team);
        }
    }

    /**
     * Null and non-living entities return false.
     */
    public static boolean isBigBrain(@Nullable Entity entity) {
        if (entity instanceof LivingEntity livingEntity) {
            return livingEntity.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof BigBrainArmorItem;
        }
        return false;
    }
}
