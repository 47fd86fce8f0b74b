package net.minecraft.world.entity.ai.attributes;

/** Stand-in for Minecraft's Attribute: a named entity stat with its default value. */
public class Attribute {
    private final String descriptionId;
    private final double defaultValue;

    public Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
    }

    public double m_22082_() { // getDefaultValue
        return this.defaultValue;
    }

    public String m_22087_() { // getDescriptionId
        return this.descriptionId;
    }
}
