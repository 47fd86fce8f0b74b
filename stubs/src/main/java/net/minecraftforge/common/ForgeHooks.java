package net.minecraftforge.common;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingUseTotemEvent;

/** Stand-in for Forge's ForgeHooks: posts Forge's events from game code. */
public class ForgeHooks {
    /** False when a listener canceled the totem's use. */
    public static boolean onLivingUseTotem(LivingEntity entity, DamageSource source, ItemStack totem, InteractionHand hand) {
        return !MinecraftForge.EVENT_BUS.post(new LivingUseTotemEvent(entity, source, totem, hand));
    }
}
