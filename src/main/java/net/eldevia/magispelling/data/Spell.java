/*
 * Maps each spell's id in the magispelling namespace to its ISpell handler, and fromName finds a
 * spell by its id.
 */
package net.eldevia.magispelling.data;

import net.minecraft.resources.ResourceLocation;
import net.eldevia.magispelling.data.spell.ArrowsSpell;
import net.eldevia.magispelling.data.spell.CrashagerSpell;
import net.eldevia.magispelling.data.spell.DispenserSpell;
import net.eldevia.magispelling.data.spell.FangsSpell;
import net.eldevia.magispelling.data.spell.FireballSpell;
import net.eldevia.magispelling.data.spell.HealSpell;
import net.eldevia.magispelling.data.spell.ISpell;
import net.eldevia.magispelling.data.spell.KaboomerSpell;
import net.eldevia.magispelling.data.spell.LifestealSpell;
import net.eldevia.magispelling.data.spell.PotionsSpell;
import net.eldevia.magispelling.data.spell.VexesSpell;

import org.jetbrains.annotations.Nullable;

/**
 * Each constant builds its handler once, when the enum loads, so every use of a constant shares
 * that one ISpell object.
 */
public enum Spell {
    FIREBALL(new ResourceLocation("magispelling", "fireball"), new FireballSpell()),
    LIFESTEAL(new ResourceLocation("magispelling", "lifesteal"), new LifestealSpell()),
    VEXES(new ResourceLocation("magispelling", "vexes"), new VexesSpell()),
    FANGRUN(new ResourceLocation("magispelling", "fangrun"), new FangsSpell()),
    POTIONS(new ResourceLocation("magispelling", "potions"), new PotionsSpell()),
    CROSSBOWSPIN(new ResourceLocation("magispelling", "crossbowspin"), new ArrowsSpell()),
    CRASHAGER(new ResourceLocation("magispelling", "crashager"), new CrashagerSpell()),
    DISPENSER(new ResourceLocation("magispelling", "dispenser"), new DispenserSpell()),
    KABOOMER(new ResourceLocation("magispelling", "kaboomer"), new KaboomerSpell()),
    HEAL(new ResourceLocation("magispelling", "heal"), new HealSpell());

    public final ResourceLocation name;
    public final ISpell data;

    Spell(ResourceLocation name, ISpell data) {
        this.name = name;
        this.data = data;
    }

    /**
     * Linear search over values() that returns null when nothing matches, so callers must check
     * the result. For example, magispelling:heal returns HEAL, while an id from another namespace
     * returns null. name is dereferenced, so a null input throws.
     */
    @Nullable
    public static Spell fromName(ResourceLocation name) {
        for (Spell spell : Spell.values()) {
            if (name.equals(spell.name)) {
                return spell;
            }
        }
        return null;
    }
}
