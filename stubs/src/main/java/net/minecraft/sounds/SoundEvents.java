/*
 * Each sound field is built once at class load through register, which turns its name into an id,
 * creates a sound event for that id and stores it in the sound-event registry; two fields are
 * additionally wrapped in a holder reference.
 */
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's SoundEvents: the vanilla sounds the game and the mod play, registered by id. */
public final class SoundEvents {
    // ARMOR_EQUIP_LEATHER
    public static final SoundEvent f_11678_ = register("item.armor.equip_leather");
    // DISPENSER_LAUNCH
    public static final SoundEvent f_11798_ = register("block.dispenser.launch");
    // CROSSBOW_SHOOT
    public static final SoundEvent f_11841_ = register("item.crossbow.shoot");
    // CROSSBOW_QUICK_CHARGE_3
    public static final SoundEvent f_11846_ = register("item.crossbow.quick_charge_3");
    // ENDERMAN_TELEPORT
    public static final SoundEvent f_11852_ = register("entity.enderman.teleport");
    // EVOKER_FANGS_ATTACK
    public static final SoundEvent f_11865_ = register("entity.evoker_fangs.attack");
    // GENERIC_EXPLODE
    public static final SoundEvent f_11913_ = register("entity.generic.explode");
    // ILLUSIONER_MIRROR_MOVE
    public static final SoundEvent f_12052_ = register("entity.illusioner.mirror_move");
    // NOTE_BLOCK_HARP
    public static final Holder.Reference<SoundEvent> f_12214_ = new Holder.Reference<>(register("block.note_block.harp"));
    // PISTON_CONTRACT
    public static final SoundEvent f_12311_ = register("block.piston.contract");
    // PISTON_EXTEND
    public static final SoundEvent f_12312_ = register("block.piston.extend");
    // PLAYER_ATTACK_KNOCKBACK
    public static final SoundEvent f_12314_ = register("entity.player.attack.knockback");
    // RAVAGER_STEP
    public static final SoundEvent f_12361_ = register("entity.ravager.step");
    // UI_BUTTON_CLICK
    public static final Holder.Reference<SoundEvent> f_12490_ = new Holder.Reference<>(register("ui.button.click"));
    // TOTEM_USE
    public static final SoundEvent f_12513_ = register("item.totem.use");
    // ZOMBIE_ATTACK_IRON_DOOR
    public static final SoundEvent f_12600_ = register("entity.zombie.attack_iron_door");

    private SoundEvents() {
    }

    private static SoundEvent register(String name) {
        ResourceLocation id = new ResourceLocation(name);
        return BuiltInRegistries.f_256894_.register(id, SoundEvent.m_262824_(id));
    }
}
