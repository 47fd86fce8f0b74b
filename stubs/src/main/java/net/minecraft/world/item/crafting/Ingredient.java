/*
 * Matches stacks against a fixed list of items read from json, the network or code.
 */
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/** Stand-in for Minecraft's Ingredient: a recipe slot's test, matching stacks of any of its items. */
public class Ingredient implements Predicate<ItemStack> {
    private final List<Item> items;

    private Ingredient(List<Item> items) {
        this.items = items;
    }

    // of
    public static Ingredient m_43929_(ItemLike... items) {
        return new Ingredient(java.util.Arrays.stream(items).map(ItemLike::m_5456_).toList());
    }

    // fromJson: {"item": id}, or an array of those (item tags are not known here)
    public static Ingredient m_43917_(JsonElement json) {
        List<Item> items = new ArrayList<>();
        for (JsonElement entry : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            JsonObject object = entry.getAsJsonObject();
            if (!object.has("item")) {
                // Tag entries throw here, unlike Minecraft, which resolves an item tag to its
                // items.
                throw new JsonSyntaxException("Unknown item tag '" + object.get("tag") + "'");
            }
            items.add(item(object.get("item").getAsString()));
        }
        return new Ingredient(items);
    }

    static Item item(String id) {
        Item item = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(id));
        if (item == null) {
            throw new JsonSyntaxException("Unknown item '" + id + "'");
        }
        return item;
    }

    // toNetwork
    public void m_43923_(FriendlyByteBuf buf) {
        buf.m_130130_(items.size());
        items.forEach(item -> buf.m_236818_(BuiltInRegistries.f_257033_, item));
    }

    // fromNetwork
    public static Ingredient m_43940_(FriendlyByteBuf buf) {
        List<Item> items = new ArrayList<>();
        for (int i = buf.m_130242_(); i > 0; i--) {
            items.add(buf.m_236816_(BuiltInRegistries.f_257033_));
        }
        return new Ingredient(items);
    }

    @Override
    public boolean test(ItemStack stack) {
        return stack != null && items.contains(stack.m_41720_());
    }
}
