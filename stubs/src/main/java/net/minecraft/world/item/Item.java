package net.minecraft.world.item;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * Stand-in for Minecraft's Item (with the Forge hooks the mod overrides): one kind of item, its durability and
 * rarity, and what using it does; the default behaviours are those of a plain item.
 */
public class Item implements ItemLike {
    private final int maxDamage;
    private final Rarity rarity;

    public Item(Properties properties) {
        this.maxDamage = properties.maxDamage;
        this.rarity = properties.rarity;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    // getMaxDamage
    public int m_41462_() {
        return maxDamage;
    }

    // getDefaultInstance
    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    // getDescriptionId: item.<namespace>.<path> from the registry id
    public String m_5524_() {
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(this);
        return id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_();
    }

    // getName
    public Component m_7626_(ItemStack stack) {
        return Component.m_237115_(m_5524_());
    }

    Rarity rarity() {
        return rarity;
    }

    // appendHoverText
    public void m_7373_(ItemStack stack, Level level, List<Component> texts, TooltipFlag flag) {
    }

    // isEnchantable
    public boolean m_8120_(ItemStack stack) {
        return maxDamage > 0;
    }

    // getUseDuration
    public int m_8105_(ItemStack stack) {
        return 0;
    }

    // getUseAnimation
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.NONE;
    }

    // use: a plain item does nothing
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    // onUseTick
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int ticksLeft) {
    }

    // releaseUsing
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int ticksLeft) {
    }

    /** Forge: registers the item's client-side extensions (models, renderers). */
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
    }

    /** Forge: the armour texture for the item worn in a slot; null keeps the material's default. */
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return null;
    }

    @Override
    public String toString() {
        return String.valueOf(BuiltInRegistries.f_257033_.m_7981_(this));
    }

    public static class Properties {
        int maxDamage;
        Rarity rarity = Rarity.COMMON;

        // durability
        public Properties m_41503_(int durability) {
            this.maxDamage = durability;
            return this;
        }

        // rarity
        public Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }
    }
}
