package dev.kosmx.playerAnim.minecraftApi;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for the player-animation library's PlayerAnimationRegistry: loads every assets/NS/player_animation/*.json (from
 * directories) under the id NS:name. It reads the library's emote JSON as far as the mod's files use it:
 * {"name": name, "emote": {"endTick": tick, "isLoop": bool, "returnTick": tick, "moves": [{"tick": tick, part: {axis: value}}, ...]}}
 * with parts head, torso, rightArm, leftArm, rightLeg, leftLeg and axes x, y, z (pixels) or pitch, yaw, roll (degrees, kept as radians).
 */
public final class PlayerAnimationRegistry {
    private static final Map<ResourceLocation, KeyframeAnimation> LOADED = new HashMap<>();
    private static final Set<String> NAMESPACES = new HashSet<>();

    /** The animation with this id, or null when no file of its namespace holds it. */
    @Nullable
    public static KeyframeAnimation getAnimation(ResourceLocation id) {
        if (NAMESPACES.add(id.m_135827_())) load(id.m_135827_());
        return LOADED.get(id);
    }

    private static void load(String namespace) {
        try {
            for (URL dir : Collections.list(PlayerAnimationRegistry.class.getClassLoader().getResources("assets/" + namespace + "/player_animation"))) {
                try (Stream<Path> files = Files.list(Path.of(dir.toURI()))) {
                    for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".json"))::iterator) {
                        try (Reader in = Files.newBufferedReader(file)) {
                            read(namespace, new JsonParser().parse(in).getAsJsonObject());
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void read(String namespace, JsonObject json) {
        JsonObject emote = json.getAsJsonObject("emote");
        Map<String, Map<String, TreeMap<Integer, Float>>> parts = new HashMap<>();
        for (JsonElement element : emote.getAsJsonArray("moves")) {
            JsonObject move = element.getAsJsonObject();
            int tick = move.get("tick").getAsInt();
            for (Map.Entry<String, JsonElement> part : move.entrySet()) {
                if (part.getKey().equals("tick")) continue;
                for (Map.Entry<String, JsonElement> axis : part.getValue().getAsJsonObject().entrySet()) {
                    float value = axis.getValue().getAsFloat();
                    parts.computeIfAbsent(part.getKey(), k -> new HashMap<>()).computeIfAbsent(axis.getKey(), k -> new TreeMap<>())
                            .put(tick, axis.getKey().length() == 1 ? value : (float) Math.toRadians(value));
                }
            }
        }
        String name = json.get("name").getAsString().toLowerCase(Locale.ROOT);
        LOADED.put(new ResourceLocation(namespace, name), new KeyframeAnimation(namespace + ":" + name, emote.get("endTick").getAsInt(),
                emote.get("isLoop").getAsBoolean(), emote.get("returnTick").getAsInt(), parts));
    }
}
