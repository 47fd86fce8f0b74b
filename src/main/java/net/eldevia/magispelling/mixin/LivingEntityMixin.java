/*
 * Adds one-shot flags and a custom totem check to every LivingEntity.
 * magispelling_setCustomHandRender arms a flag for one hand. The next getMainHandItem or
 * getOffhandItem call then returns a substituted stack and clears the flag, but only when
 * m_9236_().f_46443_ is true. magispelling_setPotionImmune arms a flag that the next
 * isAffectedByPotions call reads and always clears. The head of checkTotemDeathProtection is
 * intercepted so that a held ModItems.MAGI_TOTEM revives the entity before the original method
 * body runs.
 */
package net.eldevia.magispelling.mixin;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeHooks;
import net.eldevia.magispelling.entity.LivingEntityAccess;
import net.eldevia.magispelling.entity.PlayerAccess;
import net.eldevia.magispelling.item.ModItems;
import net.eldevia.magispelling.network.LivingUseTotemMessage;
import net.eldevia.magispelling.network.Messages;
import net.eldevia.magispelling.network.PlayerTeleportToSpawnMessage;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin extends Entity implements LivingEntityAccess {

    /**
     * Set through magispelling_setCustomHandRender(MAIN_HAND, ...) and cleared by
     * customMainHandItem once it substitutes a stack, so one arming affects one call.
     */
    @Unique private boolean customMainHandItem;
    @Unique private boolean customOffhandItem;
    /**
     * Set by magispelling_setPotionImmune; potionImmune resets it on every isAffectedByPotions
     * call, whatever its value.
     */
    @Unique private boolean potionImmune;

    LivingEntityMixin(EntityType<?> type, Level level) {
        super(type, level);
    }

    @Inject(
            at = @At("HEAD"),
            method = "getMainHandItem",
            cancellable = true
    )
    private void customMainHandItem(CallbackInfoReturnable<ItemStack> info) {
        // If the level check fails, the flag stays armed and the real stack is returned, so the
        // flag carries over to a later call where the check passes.
        if (customMainHandItem && this.m_9236_().f_46443_) {
            customMainHandItem = false;
            info.cancel();

            // For a player, PlayerAccess.shouldSwapHands decides which item appears here, and the
            // offhand hook makes the opposite choice. With swapping off, the main hand shows
            // Items.f_42386_ and the off hand shows Items.f_42717_; with swapping on they trade
            // places. A non-player gets Items.f_42717_ in both hands.
            if (get(this) instanceof Player player) {
                if (!PlayerAccess.shouldSwapHands(player)) {
                    info.setReturnValue(Items.f_42386_.m_7968_());
                } else {
                    info.setReturnValue(Items.f_42717_.m_7968_());
                }
            } else {
                info.setReturnValue(Items.f_42717_.m_7968_());
            }
        }
    }

    @Inject(
            at = @At("HEAD"),
            method = "getOffhandItem",
            cancellable = true
    )
    private void customOffhandItem(CallbackInfoReturnable<ItemStack> info) {
        if (customOffhandItem && this.m_9236_().f_46443_) {
            customOffhandItem = false;
            info.cancel();

            if (get(this) instanceof Player player) {
                if (PlayerAccess.shouldSwapHands(player)) {
                    info.setReturnValue(Items.f_42386_.m_7968_());
                } else {
                    info.setReturnValue(Items.f_42717_.m_7968_());
                }
            } else {
                info.setReturnValue(Items.f_42717_.m_7968_());
            }
        }
    }

    @Inject(
            at = @At("HEAD"),
            method = "isAffectedByPotions",
            cancellable = true
    )
    private void potionImmune(CallbackInfoReturnable<Boolean> info) {
        // Returning false makes the entity ignore potion effects for this one check.
        if (potionImmune) {
            info.setReturnValue(false);
        }
        // Cleared unconditionally, so a flag set before a splash covers only the first
        // isAffectedByPotions call that follows.
        potionImmune = false;
    }

    @Override
    public void magispelling_setCustomHandRender(InteractionHand hand, boolean value) {
        switch (hand) {
            case MAIN_HAND -> this.customMainHandItem = value;
            case OFF_HAND -> this.customOffhandItem = value;
        }
    }

    @Override
    public void magispelling_setPotionImmune(boolean value) {
        this.potionImmune = value;
    }

    @Inject(
            at = @At("HEAD"),
            method = "checkTotemDeathProtection(Lnet/minecraft/world/damagesource/DamageSource;)Z",
            cancellable = true
    )
    private void extraTotemStuff(DamageSource source, CallbackInfoReturnable<Boolean> info) {
        LivingEntity entity = get(this);

        // Damage carrying the DamageTypeTags.f_268738_ tag skips the custom totem, and the
        // original check then runs as usual.
        if (!source.m_269533_(DamageTypeTags.f_268738_)) {
            ItemStack stack = null;
            InteractionHand hand = InteractionHand.MAIN_HAND;

            // Hands are tried in InteractionHand.values() order and the loop stops at the first
            // usable totem, so with a totem in each hand the main-hand one is used.
            for(InteractionHand heldHand : InteractionHand.values()) {
                ItemStack held = entity.m_21120_(heldHand);
                // ForgeHooks.onLivingUseTotem can veto the use; a vetoed totem is passed over and
                // the other hand is tried.
                if (held.m_150930_(ModItems.MAGI_TOTEM.get()) && ForgeHooks.onLivingUseTotem(entity, source, held, heldHand)) {
                    // The copy is taken before m_41622_ is applied to the held stack, so stack
                    // stays non-null and acts as the found marker whatever happens to the held
                    // item.
                    stack = held.m_41777_();
                    held.m_41622_(200, entity, (holder) -> {
                        holder.m_21190_(heldHand);
                    });
                    hand = heldHand;
                    break;
                }
            }

            if (stack != null) {
                // Stats, the advancement trigger and the TOTEM_USERS entry apply only to a
                // ServerPlayer; other living entities are still revived.
                if (entity instanceof ServerPlayer player) {
                    player.m_6278_(Stats.f_12982_.m_12902_(ModItems.MAGI_TOTEM.get()), 1);
                    CriteriaTriggers.f_10551_.m_74431_(player, new ItemStack(Items.f_42747_));
                    // Adds the player's m_20148_() to the shared static
                    // PlayerTeleportToSpawnMessage.TOTEM_USERS collection.
                    PlayerTeleportToSpawnMessage.TOTEM_USERS.add(player.m_20148_());

                }

                entity.m_21153_(8.0F);
                entity.m_21219_();
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, 3));
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 200, 3));
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 800, 0));
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 80, 4));

                // Every player in a ServerLevel is sent a LivingUseTotemMessage naming the entity
                // and the hand used; when the level is not a ServerLevel, no message goes out.
                if (entity.m_9236_() instanceof ServerLevel level) {
                    for (ServerPlayer receiver : level.m_6907_()) {
                        Messages.sendToPlayer(new LivingUseTotemMessage(entity, hand), receiver);
                    }
                }

                // Returning true from the head reports the death as prevented and skips the
                // original body, so a vanilla totem in the other hand is not used as well.
                info.cancel();
                info.setReturnValue(true);
            }
        }
    }

    /**
     * Mixin merges this class into LivingEntity, so the cast succeeds at runtime even though the
     * declared types do not show the relation.
     */
    @Unique
    private LivingEntity get(Object o) {
        return (LivingEntity)o;
    }
}
