package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's AttributeMap: the attribute instances of one entity, made from its type's supplier. */
public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        supplier.values.forEach((attribute, base) -> this.instances.put(attribute, new AttributeInstance(attribute, base)));
    }

    /** Null when the entity does not have this attribute. */
    public AttributeInstance m_22146_(Attribute attribute) { // getInstance
        return this.instances.get(attribute);
    }

    /** The attribute's default value when the entity does not have it. */
    public double m_22181_(Attribute attribute) { // getValue
        AttributeInstance instance = this.instances.get(attribute);
        return instance != null ? instance.m_22135_() : attribute.m_22082_();
    }

    public double m_22185_(Attribute attribute) { // getBaseValue
        AttributeInstance instance = this.instances.get(attribute);
        return instance != null ? instance.m_22115_() : attribute.m_22082_();
    }
}
