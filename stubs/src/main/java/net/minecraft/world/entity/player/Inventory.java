package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's Inventory: a player's 41 slots (0-8 hotbar, 9-35 main, 36-39 armor feet to head, 40 off hand) and the selected hotbar slot. */
public class Inventory {
    public final Player f_35978_; // player
    public int f_35977_; // selected
    private final ItemStack[] items = new ItemStack[41];

    public Inventory(Player player) {
        this.f_35978_ = player;
        Arrays.fill(this.items, ItemStack.f_41583_);
    }

    public int m_6643_() { // getContainerSize
        return this.items.length;
    }

    public ItemStack m_8020_(int slot) { // getItem
        return slot >= 0 && slot < this.items.length ? this.items[slot] : ItemStack.f_41583_;
    }

    public void m_6836_(int slot, ItemStack stack) { // setItem
        this.items[slot] = stack;
    }

    public ItemStack m_36056_() { // getSelected
        return this.items[this.f_35977_];
    }

    public boolean m_216874_(Predicate<ItemStack> predicate) { // contains
        for (ItemStack stack : this.items) {
            if (!stack.m_41619_() && predicate.test(stack)) {
                return true;
            }
        }
        return false;
    }
}
