/*
 * Names the mod's keyframe player animations and applies them through the player animation
 * library. On a client-side level, setAnimation swaps the animation in the given player's main
 * layer. Otherwise it sends a PlayerSetAnimMessage about that player to every player in the server
 * level. register must run on the client before setAnimation can find its layer; it installs the
 * main layer and a shake layer. The shake layer adds random jitter scaled by
 * PlayerAccess.getShakeAmount and reuses the body jitter picked when the head's position is
 * queried.
 */
package net.eldevia.magispelling.data;

import dev.kosmx.playerAnim.api.TransformType;
import dev.kosmx.playerAnim.api.firstPerson.FirstPersonConfiguration;
import dev.kosmx.playerAnim.api.firstPerson.FirstPersonMode;
import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.api.layered.modifier.AdjustmentModifier;
import dev.kosmx.playerAnim.api.layered.modifier.MirrorModifier;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import dev.kosmx.playerAnim.core.util.MathHelper;
import dev.kosmx.playerAnim.core.util.Vec3f;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationFactory;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.eldevia.magispelling.entity.PlayerAccess;
import net.eldevia.magispelling.network.Messages;
import net.eldevia.magispelling.network.PlayerSetAnimMessage;

import org.jetbrains.annotations.NotNull;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public enum PlayerAnimation {
    NONE("", false),
    FIREBALL("fireball", true),
    LIFESTEAL("lifesteal", true),
    VEXES("vexes", true),
    FANGRUN("fangrun", false),
    POTIONS("potions", true),
    CROSSBOWSPIN("crossbowspin", true),
    CRASHAGER("crashager", true),
    DISPENSER("dispenser", true),
    KABOOMER("kaboomer", false),
    HEAL("heal", true);

    public final ResourceLocation animId;
    /**
     * When true, the first-person view uses the third-person model and all four first-person
     * configuration flags are set; when false, the vanilla first-person view is kept.
     */
    public final boolean showArms;

    PlayerAnimation(String animId, boolean showArms) {
        this.animId = new ResourceLocation("magispelling", animId);
        this.showArms = showArms;
    }

    /**
     * Key under which register installs the main layer and setAnimation looks it up; the two must
     * match, or setAnimation does nothing.
     */
    public final static ResourceLocation ANIM_LAYER = new ResourceLocation("magispelling", "anim");
    public final static ResourceLocation SHAKE_ANIM_LAYER = new ResourceLocation("magispelling", "shake_anim");

    public static void setAnimation(Player player, PlayerAnimation anim) {
        if (player.m_9236_().f_46443_) {
            if (!(player instanceof AbstractClientPlayer)) {
                return;
            }
            IAnimation data = PlayerAnimationAccess.getPlayerAssociatedData((AbstractClientPlayer) player).get(ANIM_LAYER);
            // If no ModifierLayer is registered under ANIM_LAYER for this player, the request is
            // dropped silently.
            if (data instanceof ModifierLayer) {
                ModifierLayer<IAnimation> layer = (ModifierLayer<IAnimation>) data;
                // Stays null for NONE, or when the registry has no animation for the id, so the
                // layer is cleared instead of keeping the old animation.
                KeyframeAnimationPlayer playerAnim = null;
                if (anim != NONE) {
                    KeyframeAnimation animation = PlayerAnimationRegistry.getAnimation(anim.animId);
                    if (animation != null) {
                        playerAnim = new KeyframeAnimationPlayer(animation);
                        playerAnim.setFirstPersonMode(anim.showArms ? FirstPersonMode.THIRD_PERSON_MODEL : FirstPersonMode.VANILLA);
                        playerAnim.setFirstPersonConfiguration(new FirstPersonConfiguration(anim.showArms,
                                anim.showArms, anim.showArms, anim.showArms));
                    }
                }
                layer.setAnimation(playerAnim);
            }
        } else {
            if (!(player.m_9236_() instanceof ServerLevel level)) {
                return;
            }
            // Every player in the level gets the message, including the animated player.
            for (ServerPlayer serverPlayer : new ArrayList<>(level.m_6907_())) {
                Messages.sendToPlayer(new PlayerSetAnimMessage(player, anim), serverPlayer);
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static void register() {
        // Layer for main anims
        PlayerAnimationFactory.ANIMATION_DATA_FACTORY.registerFactory(ANIM_LAYER, 10, player -> {
            ModifierLayer<IAnimation> layer = new ModifierLayer<>();
            layer.addModifierLast(new AdjustmentModifier(partName -> {
                if (partName.equals("rightLeg") || partName.equals("leftLeg") || partName.equals("body")) {
                    return Optional.empty();
                }
                return Optional.of(new AdjustmentModifier.PartModifier(Vec3f.ZERO, Vec3f.ZERO));
            }));
            layer.addModifierLast(new MirrorModifier() {
                @Override
                public boolean isEnabled() {
                    // Read on every check, so a change of main arm takes effect without rebuilding
                    // the layer.
                    return player.m_5737_() == HumanoidArm.LEFT;
                }
            });
            return layer;
        });
        // Layer for shaking animation
        PlayerAnimationFactory.ANIMATION_DATA_FACTORY.registerFactory(SHAKE_ANIM_LAYER, 10, PlayerShakeAnimLayer::new);
    }

    @OnlyIn(Dist.CLIENT)
    public static class PlayerShakeAnimLayer implements IAnimation {
        /**
         * Only these parts are changed; legs and any other part pass through unchanged.
         */
        public static final List<String> PARTS = List.of("head", "torso", "rightArm", "leftArm");
        private final Player player;
        /**
         * Shared between parts: these values are refreshed only when the head's position is
         * queried and reused for the other parts, so a part queried before the head gets the
         * values from the previous refresh.
         */
        private Vec3f bodyRot = Vec3f.ZERO;
        private Vec3f bodyOffset = Vec3f.ZERO;

        public PlayerShakeAnimLayer(Player player) {
            this.player = player;
        }

        @Override
        public boolean isActive() {
            // Always active; with a shake amount of zero, every random offset scales to zero and
            // each part passes through unchanged.
            return true;
        }

        @NotNull
        @Override
        public Vec3f get3DTransform(@NotNull String modelName, @NotNull TransformType type, float tickDelta, @NotNull Vec3f value) {
            if (PARTS.contains(modelName)) {
                if (type == TransformType.POSITION) {
                    if (modelName.equals("head")) {
                        bodyRot = getOffset(TransformType.ROTATION);
                        bodyOffset = getOffset(TransformType.POSITION);
                    }
                    float xOffset = 0;
                    // Arms use a point 5 units to either side of the torso's point (0, 12, 0) and
                    // 2 units higher, so each arm follows the rotated torso from its own spot.
                    if (modelName.equals("rightArm")) xOffset = 5;
                    if (modelName.equals("leftArm")) xOffset = -5;
                    float yOffset = xOffset != 0 ? 2 : 0;

                    Vec3f startOffset = getBodyOffset(xOffset, yOffset, true);
                    // The part moves by rotated(prev) minus rotated(prev + bodyRot), which is the
                    // shift that removing bodyRot causes at its point, plus the shared random body
                    // offset.
                    Vec3f deltaOffset = getBodyOffset(xOffset, yOffset, false).subtract(startOffset);
                    value = value.add(deltaOffset.add(bodyOffset));
                } else if (type == TransformType.ROTATION) {
                    // The torso gets only the shared body rotation; the head and arms add a fresh
                    // random rotation of their own on top.
                    if (modelName.equals("torso")) {
                        value = value.add(bodyRot);
                    } else {
                        value = value.add(getOffset(TransformType.ROTATION).add(bodyRot));
                    }
                }
            }

            return value;
        }

        /**
         * Reads the current rotation of the body part from the player's renderer model, with each
         * angle passed through clampToRadian; the result stays zero if the renderer is not a
         * PlayerRenderer.
         */
        private Vec3f getPrevBodyRot() {
            Vec3f rot = Vec3f.ZERO;
            EntityRenderer<?> renderer = Minecraft.m_91087_().m_91290_().m_114382_(player);
            if (renderer instanceof PlayerRenderer playerRenderer) {
                ModelPart part = playerRenderer.m_7200_().f_102810_;
                rot = rot.add(new Vec3f(MathHelper.clampToRadian(part.f_104203_), MathHelper.clampToRadian(part.f_104204_), MathHelper.clampToRadian(part.f_104205_)));
            }
            return rot;
        }

        /**
         * With add true, the shared bodyRot is included in the angles, so the difference of the
         * two calls in get3DTransform is the shift caused by bodyRot alone.
         */
        private Vec3f getBodyOffset(float xOffset, float yOffset, boolean add) {
            Vec3f rot = getPrevBodyRot();
            if (add) rot = rot.add(bodyRot);
            Vector3f point = new Vector3f(xOffset, 12 + yOffset, 0);
            Quaternionf quat = new Quaternionf();
            quat.rotateZYX(rot.getZ(), rot.getY(), rot.getX());
            quat.transform(point);
            return new Vec3f(point.x(), point.y(), point.z());
        }

        /**
         * Each axis is a random float minus 0.5. Position scales by 0.05 per shake unit, and
         * rotation by 0.5 degrees per unit converted to radians. A shake amount of 10 therefore
         * gives up to about 0.25 units, or 2.5 degrees (about 0.044 radians), per axis.
         */
        private Vec3f getOffset(TransformType type) {
            RandomSource random = RandomSource.m_216327_();
            float x = random.m_188501_() - 0.5f;
            float y = random.m_188501_() - 0.5f;
            float z = random.m_188501_() - 0.5f;
            Vec3f offset = new Vec3f(x, y, z);

            switch (type) {
                case POSITION -> {
                    offset = offset.scale(0.05f * PlayerAccess.getShakeAmount(player));
                }
                case ROTATION -> {
                    // Degrees to radians
                    offset = offset.scale(0.5f * PlayerAccess.getShakeAmount(player) * 0.017453292f);
                }
            }

            return offset;
        }

        /**
         * Nothing is prepared per tick; all work happens when transforms are queried.
         */
        @Override
        public void setupAnim(float tickDelta) {
        }
    }
}
