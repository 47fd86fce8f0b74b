package dev.kosmx.playerAnim.minecraftApi;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for the player-animation library's PlayerAnimationRegistry: loads assets/NS/player_animation/PATH.json for id NS:PATH.
 * File format: {"length": endTick, "loop": bool, "returnTick": tick, "parts": {part: {axis: [[tick, value], ...]}}}
 * with parts head, torso, rightArm, leftArm, rightLeg, leftLeg and axes x, y, z (pixels, added) or pitch, yaw, roll (radians, replacing).
 */
public final class PlayerAnimationRegistry {
    private static final Map<ResourceLocation, KeyframeAnimation> LOADED = new HashMap<>();

    /** The animation with this id, or null when no such file exists. */
    @Nullable
    public static KeyframeAnimation getAnimation(ResourceLocation id) {
        return LOADED.computeIfAbsent(id, PlayerAnimationRegistry::load);
    }

    @Nullable
    private static KeyframeAnimation load(ResourceLocation id) {
        String path = "assets/" + id.m_135827_() + "/player_animation/" + id.m_135815_() + ".json";
        try (InputStream in = PlayerAnimationRegistry.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return null;
            JsonObject json = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            Map<String, Map<String, TreeMap<Integer, Float>>> parts = new HashMap<>();
            for (Map.Entry<String, JsonElement> part : json.getAsJsonObject("parts").entrySet()) {
                Map<String, TreeMap<Integer, Float>> axes = new HashMap<>();
                for (Map.Entry<String, JsonElement> axis : part.getValue().getAsJsonObject().entrySet()) {
                    TreeMap<Integer, Float> frames = new TreeMap<>();
                    for (JsonElement frame : axis.getValue().getAsJsonArray()) {
                        JsonArray pair = frame.getAsJsonArray();
                        frames.put(pair.get(0).getAsInt(), pair.get(1).getAsFloat());
                    }
                    axes.put(axis.getKey(), frames);
                }
                parts.put(part.getKey(), axes);
            }
            return new KeyframeAnimation(id.toString(), json.get("length").getAsInt(),
                    json.has("loop") && json.get("loop").getAsBoolean(), json.has("returnTick") ? json.get("returnTick").getAsInt() : 0, parts);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
