package net.minecraft.world.entity.player;

import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.common.MinecraftForge;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalInt;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stat;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft's Player: a named player with inventory-backed hands and armor, item cooldowns, an open menu, experience and stats. */
public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public AbstractContainerMenu f_36096_; // containerMenu
    private int containerCounter;
    public int f_36078_; // experienceLevel
    public int f_36079_; // totalExperience
    public float f_36080_; // experienceProgress
    private HumanoidArm mainArm = HumanoidArm.RIGHT;
    public final Map<String, Integer> stats = new HashMap<>();

    protected Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
    }

    /**
     * Only attack damage and movement speed are added here; the game's player attributes also
     * include attack speed and luck.
     */
    public static AttributeSupplier.Builder m_36340_() { // createAttributes
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22279_, 0.1D);
    }

    @Override
    protected void m_8097_() { // defineSynchedData
        super.m_8097_();
    }

    @Override
    protected void m_7380_(CompoundTag tag) { // addAdditionalSaveData
        super.m_7380_(tag);
        tag.m_128405_("XpLevel", this.f_36078_);
        tag.m_128405_("XpTotal", this.f_36079_);
        tag.m_128405_("SelectedItemSlot", this.inventory.f_35977_);
    }

    @Override
    protected void m_7378_(CompoundTag tag) { // readAdditionalSaveData
        super.m_7378_(tag);
        this.f_36078_ = tag.m_128451_("XpLevel");
        this.f_36079_ = tag.m_128451_("XpTotal");
        this.inventory.f_35977_ = tag.m_128451_("SelectedItemSlot");
    }

    @Override
    public void m_8119_() { // tick
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        this.cooldowns.m_41518_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    public Component m_5446_() { // getName
        return Component.m_237113_(this.name);
    }

    @Override
    public String m_6302_() { // getScoreboardName
        return this.name;
    }

    @Override
    public SoundSource m_5720_() { // getSoundSource
        return SoundSource.PLAYERS;
    }

    public Inventory m_150109_() { // getInventory
        return this.inventory;
    }

    public ItemCooldowns m_36335_() { // getCooldowns
        return this.cooldowns;
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) { // getItemBySlot
        return this.inventory.m_8020_(slotIndex(slot));
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { // setItemSlot
        this.inventory.m_6836_(slotIndex(slot), stack);
    }

    private int slotIndex(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> this.inventory.f_35977_;
            case OFFHAND -> 40;
            case FEET -> 36;
            case LEGS -> 37;
            case CHEST -> 38;
            case HEAD -> 39;
        };
    }

    @Override
    public HumanoidArm m_5737_() { // getMainArm
        return this.mainArm;
    }

    public void m_36163_(HumanoidArm arm) { // setMainArm
        this.mainArm = arm;
    }

    /**
     * Always false in this stub; in the game this follows the player's game mode.
     */
    public boolean m_7500_() { // isCreative
        return false;
    }

    /** Opens the provider's menu as this player's container menu. */
    public OptionalInt m_5893_(MenuProvider provider) { // openMenu
        // The game's base Player opens nothing and returns empty. This follows its server player
        // instead, but without closing the previous menu or sending the open-screen packet.
        this.containerCounter = this.containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(this.containerCounter, this.inventory, this);
        if (menu == null) {
            return OptionalInt.empty();
        }
        this.f_36096_ = menu;
        return OptionalInt.of(this.containerCounter);
    }

    public void m_6278_(Stat<?> stat, int amount) { // awardStat
        this.stats.merge(stat.toString(), amount, Integer::sum);
    }

    /** Adds experience points, turning full bars into levels. (Forge's XP event hooks in at the start.) */
    public void m_6756_(int points) { // giveExperiencePoints
        PlayerXpEvent.XpChange event = new PlayerXpEvent.XpChange(this, points);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        points = event.getAmount();
        // The game also adds the points to the player's score before this step.
        this.f_36080_ += (float) points / this.m_36323_();
        this.f_36079_ = Math.max(0, this.f_36079_ + points);
        while (this.f_36080_ >= 1.0F) {
            this.f_36080_ = (this.f_36080_ - 1.0F) * this.m_36323_();
            this.f_36078_++;
            this.f_36080_ /= this.m_36323_();
        }
        while (this.f_36080_ < 0.0F && this.f_36078_ > 0) {
            this.f_36078_--;
            this.f_36080_ += 1.0F;
        }
        this.f_36080_ = Math.max(0.0F, this.f_36080_);
    }

    public int m_36323_() { // getXpNeededForNextLevel
        return this.f_36078_ >= 30 ? 112 + (this.f_36078_ - 30) * 9 : this.f_36078_ >= 15 ? 37 + (this.f_36078_ - 15) * 5 : 7 + this.f_36078_ * 2;
    }

    /**
     * Only stops sleeping here; the game also resets the sleep counter and, on the server, updates
     * the sleeping-player count.
     */
    public void m_6145_(boolean wakeImmediately, boolean updateLevel) { // stopSleepInBed
        this.m_5796_();
    }

    /** Where a player with this spawn point reappears: no beds or anchors here, so only a forced point with two free blocks. */
    public static Optional<Vec3> m_36130_(ServerLevel level, BlockPos pos, float angle, boolean forced, boolean keepBlock) { // findRespawnPositionAndUseSpawnBlock
        if (!forced || !level.m_46859_(pos) || !level.m_46859_(pos.m_7494_())) return Optional.empty();
        return Optional.of(new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.1D, pos.m_123343_() + 0.5D));
    }
}
