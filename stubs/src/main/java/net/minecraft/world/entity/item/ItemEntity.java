package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's ItemEntity: a dropped item stack that falls to the ground and lies there. */
public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public void m_32045_(ItemStack stack) { // setItem
        this.item = stack;
    }

    public ItemStack m_32055_() { // getItem
        return this.item;
    }

    /**
     * Item entities in this stub never age or despawn, unlike Minecraft, which removes one once
     * its age reaches 6000 ticks.
     */
    @Override
    public void m_8119_() { // tick
        if (!this.m_20068_()) {
            this.m_20256_(this.m_20184_().m_82520_(0.0, -0.04, 0.0));
        }
        super.m_8119_();
        if (this.m_20096_()) {
            this.m_20256_(this.m_20184_().m_82542_(0.5, 1.0, 0.5));
        }
    }

    @Override
    protected void m_8097_() { // defineSynchedData
    }

    @Override
    protected void m_7380_(CompoundTag tag) { // addAdditionalSaveData
        if (!this.item.m_41619_()) {
            tag.m_128365_("Item", this.item.m_41739_(new CompoundTag()));
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) { // readAdditionalSaveData
        this.item = ItemStack.m_41712_(tag.m_128469_("Item"));
    }
}
