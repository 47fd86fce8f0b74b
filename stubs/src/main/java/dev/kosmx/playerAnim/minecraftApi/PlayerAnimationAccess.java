package dev.kosmx.playerAnim.minecraftApi;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import dev.kosmx.playerAnim.api.TransformType;
import dev.kosmx.playerAnim.api.layered.AnimationStack;
import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.core.util.Vec3f;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for the player-animation library's PlayerAnimationAccess: each client player's layer stack and layers by id, applied to the player model. */
public final class PlayerAnimationAccess {
    private static final Map<AbstractClientPlayer, PlayerAssociatedAnimationData> DATA = new WeakHashMap<>();

    /** The player's layers by id; made from the registered factories the first time the player is asked for. */
    public static PlayerAssociatedAnimationData getPlayerAssociatedData(AbstractClientPlayer player) {
        return DATA.computeIfAbsent(player, PlayerAnimationFactory.ANIMATION_DATA_FACTORY::create);
    }

    public static AnimationStack getPlayerAnimLayer(AbstractClientPlayer player) {
        return getPlayerAssociatedData(player).stack;
    }

    /** Moves the model's parts by the player's active layers (what the library does after the vanilla pose). */
    public static void applyToModel(AbstractClientPlayer player, PlayerModel<?> model, float tickDelta) {
        AnimationStack stack = getPlayerAnimLayer(player);
        if (!stack.isActive()) return;
        stack.setupAnim(tickDelta);
        apply(stack, "head", model.f_102808_, tickDelta);
        apply(stack, "torso", model.f_102810_, tickDelta);
        apply(stack, "rightArm", model.f_102811_, tickDelta);
        apply(stack, "leftArm", model.f_102812_, tickDelta);
        apply(stack, "rightLeg", model.f_102813_, tickDelta);
        apply(stack, "leftLeg", model.f_102814_, tickDelta);
        model.f_102809_.m_104315_(model.f_102808_);
    }

    private static void apply(AnimationStack stack, String name, ModelPart part, float tickDelta) {
        Vec3f pos = stack.get3DTransform(name, TransformType.POSITION, tickDelta, new Vec3f(part.f_104200_, part.f_104201_, part.f_104202_));
        Vec3f rot = stack.get3DTransform(name, TransformType.ROTATION, tickDelta, new Vec3f(part.f_104203_, part.f_104204_, part.f_104205_));
        part.f_104200_ = pos.getX();
        part.f_104201_ = pos.getY();
        part.f_104202_ = pos.getZ();
        part.f_104203_ = rot.getX();
        part.f_104204_ = rot.getY();
        part.f_104205_ = rot.getZ();
    }

    public static class PlayerAssociatedAnimationData {
        final AnimationStack stack = new AnimationStack();
        private final Map<ResourceLocation, IAnimation> layers = new LinkedHashMap<>();

        @Nullable
        public IAnimation get(ResourceLocation id) {
            return layers.get(id);
        }

        public void set(ResourceLocation id, @Nullable IAnimation layer) {
            layers.put(id, layer);
        }

        @Override
        public String toString() {
            return stack.toString();
        }
    }
}
