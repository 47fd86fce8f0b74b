package net.minecraft.world.item;

/** Stand-in for Minecraft's ArmorItem: an item worn in the armour slot of its type, made of an armour material. */
public class ArmorItem extends Item {
    private final ArmorMaterial material;

    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties);
        this.material = material;
    }

    // getMaterial
    public ArmorMaterial m_40401_() {
        return material;
    }

    public enum Type {
        HELMET, CHESTPLATE, LEGGINGS, BOOTS
    }
}
