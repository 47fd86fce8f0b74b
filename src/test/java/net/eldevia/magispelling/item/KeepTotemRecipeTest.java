/*
 * Drives one crafting round trip through the console: it writes a recipe of the mod's keep-totem
 * type to a temporary JSON file, crafts it with a spell-bound totem in hand plus lapis, and
 * compares the printed transcript. The same file is then reused for a grid missing the lapis and
 * for a recipe with no result, so the three cases run in order against one started game.
 */
package net.eldevia.magispelling.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A data-pack keep-totem recipe, crafted from the console: result made, the spell-bound totem left in the grid. */
class KeepTotemRecipeTest {

    @Test
    void keepTotemRecipeCraftsAndLeavesTheTotem(@TempDir Path dir) throws Exception {
        Main.start();
        ItemStack totem = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("magispelling:totem_of_magispelling")));
        // The spell tag is written before the totem goes into the hand, so the leftover shown in
        // the grid must carry SelectedSpell.
        totem.m_41784_().m_128359_(MagiTotemItem.SPELL_TAG, "magispelling:heal");
        Main.server.player.m_8061_(EquipmentSlot.MAINHAND, totem);
        Path recipe = dir.resolve("keep.json");
        Files.writeString(recipe, "{\"type\": \"magispelling:crafting_keep_totem\", \"ingredients\": [{\"item\": \"magispelling:totem_of_magispelling\"},"
                + " {\"item\": \"lapis_lazuli\"}], \"result\": {\"item\": \"experience_bottle\", \"count\": 2}}");
        String out = Main.run("craft " + recipe + " lapis_lazuli hand");
        // The id minecraft:keep in the transcript comes from the file name keep.json under the
        // default namespace.
        assertEquals("recipe minecraft:keep (magispelling:crafting_keep_totem) sent to the client\ncrafted 2 item.minecraft.experience_bottle\n"
                + "left in the grid: [Totem of Magispelling (1000 durability) {SelectedSpell:\"magispelling:heal\"}]\n", out);
        // Only the hand slot is listed, so without the lapis the grid matches nothing.
        assertEquals("recipe minecraft:keep (magispelling:crafting_keep_totem) sent to the client\nthe grid does not match: nothing crafted\n",
                Main.run("craft " + recipe + " hand"));
        // The same file is overwritten without a result object, so crafting stops at the recipe
        // parser's error.
        Files.writeString(recipe, "{\"type\": \"magispelling:crafting_keep_totem\", \"ingredients\": [{\"item\": \"lapis_lazuli\"}]}");
        assertEquals("error: Missing result, expected to find a JsonObject\n", Main.run("craft " + recipe + " hand"));
    }
}
