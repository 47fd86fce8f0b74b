package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's AttributeSupplier: the attributes and base values an entity type starts with. */
public class AttributeSupplier {
    final Map<Attribute, Double> values;

    private AttributeSupplier(Map<Attribute, Double> values) {
        this.values = Map.copyOf(values);
    }

    public static Builder m_22244_() { // builder
        return new Builder();
    }

    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();

        public Builder m_22266_(Attribute attribute) { // add
            return this.m_22268_(attribute, attribute.m_22082_());
        }

        public Builder m_22268_(Attribute attribute, double base) { // add
            // In this stub you can still add values after build, unlike Minecraft, whose builder
            // throws at that point.
            this.values.put(attribute, base);
            return this;
        }

        public AttributeSupplier m_22265_() { // build
            return new AttributeSupplier(this.values);
        }
    }
}
