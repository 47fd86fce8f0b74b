package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.player.Player;

/** Stand-in for Minecraft's DefaultAttributes: the attribute supplier of each living entity type (Forge's EntityAttributeCreationEvent fills this map). */
public class DefaultAttributes {
    public static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> f_22294_ = new HashMap<>(); // SUPPLIERS

    static {
        f_22294_.put(EntityType.f_20532_, Player.m_36340_().m_22265_());
        f_22294_.put(EntityType.f_20491_, Vex.m_34040_().m_22265_());
    }

    /** A type with no supplier of its own gets the plain living-entity attributes. */
    public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) { // getSupplier
        AttributeSupplier supplier = f_22294_.get(type);
        return supplier != null ? supplier : LivingEntity.m_21183_().m_22265_();
    }
}
