/*
 * Holds the spell-selection key mapping, bound to G by default under the inventory category.
 */
package net.eldevia.magispelling.client.keys;

import net.minecraft.client.KeyMapping;

import org.lwjgl.glfw.GLFW;

public class ModKeybinds {
    public static KeyMapping KEY_SELECT_SPELL = new KeyMapping("key.magispelling.selectSpell", GLFW.GLFW_KEY_G, "key.categories.inventory");
}
