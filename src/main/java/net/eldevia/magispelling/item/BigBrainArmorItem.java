/*
 * Defines a helmet-type armor item with fixed material values, a worn texture that switches to a
 * December variant by the current month, and one lazily built BigBrainArmorModel. Rendering
 * reaches the model through the client extension registered in initializeClient, which refreshes
 * the model's overlay texture from PlayerAccess for player wearers before returning it.
 * getArmorTexture and getTexture supply the texture location, and the item's text lines come from
 * three translation keys.
 */
package net.eldevia.magispelling.item;

import java.util.Calendar;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.eldevia.magispelling.client.model.armor.BigBrainArmorModel;
import net.eldevia.magispelling.entity.PlayerAccess;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BigBrainArmorItem extends ArmorItem {
    private static final ResourceLocation TEXTURE_DEFAULT = new ResourceLocation("illageandspillage", "textures/entity/magispeller/magispeller.png");
    private static final ResourceLocation TEXTURE_CHRISTMAS = new ResourceLocation("illageandspillage", "textures/entity/magispeller/christmas/magispeller_christmas.png");
    /**
     * Held per item instance and built on the first getArmorModel call, so every wearer of this
     * item shares it and any per-wearer state on it must be set before each use.
     */
    @OnlyIn(Dist.CLIENT)
    @Nullable
    private HumanoidModel<?> armorModel;

    /**
     * Anonymous material that returns constants: the per-type methods ignore their Type argument,
     * so every slot gets the same numbers, and the name string is "iron".
     */
    public static final ArmorMaterial MATERIAL = new ArmorMaterial() {
        @Override
        public int m_266425_(Type type) {
            return 750;
        }

        @Override
        public int m_7366_(Type type) {
            return 3;
        }

        @Override
        public int m_6646_() {
            return 0;
        }

        @Override
        public SoundEvent m_7344_() {
            return SoundEvents.f_11678_;
        }

        @Override
        public Ingredient m_6230_() {
            return Ingredient.m_43929_(Items.f_42534_, Items.f_42612_);
        }

        @Override
        public String m_6082_() {
            return "iron";
        }

        @Override
        public float m_6651_() {
            return 2.0F;
        }

        @Override
        public float m_6649_() {
            return 0.0F;
        }
    };

    public BigBrainArmorItem() {
        // Always constructed as a helmet with EPIC rarity.
        super(MATERIAL, Type.HELMET, new Item.Properties().m_41503_(750).m_41497_(Rarity.EPIC));
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        super.initializeClient(consumer);
        consumer.accept(new IClientItemExtensions() {
            @Override
            public @NotNull HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                // The overlay is set on each call because the model is shared; for wearers that
                // are not players it is left at whatever was set last.
                if (getArmorModel() instanceof BigBrainArmorModel<?> bigBrain && livingEntity instanceof Player player) {
                    bigBrain.setOverlayTexture(PlayerAccess.getGlowTexture(player, true));
                }
                return getArmorModel();
            }
        });
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        // Every slot and layer type gets the same location, chosen by the month at call time.
        return getTexture().toString();
    }

    // Christmas texture during December
    public static ResourceLocation getTexture() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so December reads as 11 and the +1 makes it 12, while
        // January reads 0, becomes 1 and falls to the default. The month is read on every call in
        // the JVM's default time zone, so the switch needs no restart.
        return calendar.get(Calendar.MONTH) + 1 == 12 ? TEXTURE_CHRISTMAS : TEXTURE_DEFAULT;
    }

    @OnlyIn(Dist.CLIENT)
    public HumanoidModel<?> getArmorModel() {
        // Built on first request rather than in the constructor, so the model set is looked up
        // only when the model is needed on the client; later calls reuse the same instance.
        if(armorModel == null) {
            EntityModelSet models = Minecraft.m_91087_().m_167973_();
            armorModel = new BigBrainArmorModel<>(models.m_171103_(BigBrainArmorModel.MODEL));
        }
        return armorModel;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> texts, TooltipFlag flag) {
        // Three fixed translation keys, all yellow; stack, level and flag are not consulted.
        texts.add(Component.m_237115_("item.magispelling.big_brain.info").m_130940_(ChatFormatting.YELLOW));
        texts.add(Component.m_237115_("item.magispelling.big_brain.info2").m_130940_(ChatFormatting.YELLOW));
        texts.add(Component.m_237115_("item.magispelling.big_brain.info3").m_130940_(ChatFormatting.YELLOW));
    }
}
