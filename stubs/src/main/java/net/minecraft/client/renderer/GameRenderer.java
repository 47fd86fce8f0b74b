package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's GameRenderer: records the item activations (totem animation) it is asked to show. */
public class GameRenderer {
    private static final ShaderInstance POSITION_TEX = new ShaderInstance("position_tex");
    public final List<ItemStack> itemActivations = new ArrayList<>();

    // getPositionTexShader
    public static ShaderInstance m_172817_() {
        return POSITION_TEX;
    }

    // displayItemActivation
    public void m_109113_(ItemStack stack) {
        itemActivations.add(stack.m_41777_());
    }
}
