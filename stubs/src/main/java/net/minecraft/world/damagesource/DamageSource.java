package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

/** Stand-in for Minecraft's DamageSource: a damage kind with the entity that dealt the hit and the one responsible. */
public class DamageSource {
    private final ResourceKey<DamageType> type;
    private final Entity directEntity;
    private final Entity causingEntity;

    public DamageSource(ResourceKey<DamageType> type, Entity directEntity, Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public Entity m_7639_() { // getEntity
        return this.causingEntity;
    }

    public Entity m_7640_() { // getDirectEntity
        return this.directEntity;
    }

    public boolean m_269533_(TagKey<DamageType> tag) { // is(tag)
        return tag.members.contains(this.type.m_135782_());
    }

    public boolean m_276093_(ResourceKey<DamageType> type) { // is(key)
        return this.type.equals(type);
    }

    public String m_19385_() { // getMsgId
        return this.type.m_135782_().m_135815_();
    }
}
