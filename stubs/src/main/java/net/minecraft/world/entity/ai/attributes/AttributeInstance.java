package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** Stand-in for Minecraft's AttributeInstance: one entity's base value of an attribute plus its modifiers. */
public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public Attribute m_22099_() { // getAttribute
        return this.attribute;
    }

    public double m_22115_() { // getBaseValue
        return this.baseValue;
    }

    public void m_22100_(double value) { // setBaseValue
        this.baseValue = value;
    }

    public void m_22118_(AttributeModifier modifier) { // addTransientModifier
        this.modifiers.put(modifier.m_22209_(), modifier);
    }

    public void m_22120_(UUID id) { // removeModifier
        this.modifiers.remove(id);
    }

    /** Base plus additions, scaled by the summed base multipliers, then by each total multiplier. */
    public double m_22135_() { // getValue
        // Vanilla clamps the result with the attribute's sanitizeValue (a ranged attribute's min
        // and max); this stub returns it unclamped.
        double value = this.baseValue;
        for (AttributeModifier m : this.modifiers.values()) {
            if (m.m_22217_() == AttributeModifier.Operation.ADDITION) {
                value += m.m_22218_();
            }
        }
        double result = value;
        for (AttributeModifier m : this.modifiers.values()) {
            if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) {
                result += value * m.m_22218_();
            }
        }
        for (AttributeModifier m : this.modifiers.values()) {
            if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) {
                result *= 1.0D + m.m_22218_();
            }
        }
        return result;
    }
}
