/*
 * Drives the game from typed text, not a window, and ignores its arguments, while the game's Main
 * parses launch options. start loads the mod and builds an integrated server, and run turns one
 * line into calls on the server player, the client singleton and their levels, with server.sync
 * carrying the result to the client. Output gathers in one static buffer that each run clears, so
 * a RuntimeException becomes an error line and the loop goes on.
 */
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.mojang.blaze3d.platform.InputConstants;
import net.eldevia.magispelling.entity.PlayerAccess;
import net.eldevia.magispelling.entity.VexAccess;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for Minecraft's client main: loads the mod as Forge would, opens a single-player world
 * and reads typed commands (one a line, from standard input) that stand in for the mouse and
 * keyboard. Each command acts through the game; `help` lists them.
 */
public class Main {
    private static final String HELP = """
            help | tick [n] | give <item|empty> [main|off|head] | use [n] | useoff [n] | release
            attack [block] | key <g|shift|w|up|down|escape> | click <x> <y> | scroll <x> <y> <amount> | drag <x> <y> (from the last mouse spot)
            screen [x y] | tooltip | hurt <amount> [damage type] | spawn <entity id> [dx dy dz] | hit <entity number> <amount>
            entities | player | client | xp <n> | config <common|client> <key> <value> | team <name|none>
            mainhand <left|right> | look <yaw> <pitch> | tp <x> <y> <z> | dim <overworld|nether> | raid | save | craft <recipe json file> <item>... | quit""";

    public static IntegratedServer server;
    public static final List<Raid> raids = new ArrayList<>();
    private static final StringBuilder out = new StringBuilder();
    private static boolean shift;
    private static double mouseX, mouseY;

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Single-player world ready. Type help for the commands.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line.trim());
            // quit is tested before run, so the server is stopped on quit or at the end of input.
            if (line.trim().equals("quit")) break;
            System.out.print(run(line));
            System.out.flush();
        }
        server.stop();
    }

    /** Loads the mod and opens a fresh world. */
    public static void start() {
        ModLoader.load();
        raids.clear();
        server = new IntegratedServer();
    }

    /** Runs one command line and returns what the player sees. */
    public static String run(String line) {
        out.setLength(0);
        // A missing argument throws ArrayIndexOutOfBoundsException and a bad number
        // NumberFormatException, and run reports either as an error line.
        String[] a = line.trim().split("\\s+");
        try {
            command(a);
        } catch (RuntimeException e) {
            print("error: " + (e.getMessage() == null ? e.toString() : e.getMessage()));
        }
        return out.toString();
    }

    private static void print(Object line) {
        out.append(line).append('\n');
    }

    private static double num(String[] a, int i, double fallback) {
        // Example: tick alone gives num(a, 1, 1) = 1 tick.
        return a.length > i ? Double.parseDouble(a[i]) : fallback;
    }

    private static ServerPlayer player() {
        return server.player;
    }

    private static LocalPlayer local() {
        return Minecraft.m_91087_().f_91074_;
    }

    private static void command(String[] a) {
        ServerPlayer player = player();
        ServerLevel level = (ServerLevel) player.m_9236_();
        switch (a[0].toLowerCase(Locale.ROOT)) {
            case "help" -> print(HELP);
            case "tick" -> tick((int) num(a, 1, 1));
            case "give" -> give(a);
            case "use", "useoff" -> use(a[0].equals("use") ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND, (int) num(a, 1, 1));
            case "release" -> {
                if (player.m_6117_()) {
                    String name = player.m_21211_().m_41786_().getString();
                    // The same call goes to the client player and then the server player before
                    // the sync.
                    local().m_21253_();
                    player.m_21253_();
                    server.sync();
                    print("released " + name);
                } else print("not using an item");
            }
            case "attack" -> attack(a.length > 1 && a[1].equals("block"));
            case "key" -> key(a[1]);
            case "click", "scroll", "drag", "screen" -> screen(a);
            case "tooltip" -> {
                ItemStack stack = player.m_21205_();
                if (stack.m_41619_()) print("the main hand is empty");
                else for (Component c : local().m_21205_().m_41651_(local(), TooltipFlag.f_256752_)) print(c.getString());
            }
            case "hurt" -> {
                String type = a.length > 2 ? a[2] : "generic";
                boolean hurt = player.m_6469_(new DamageSource(DamageTypes.m_269012_(type), null, null), (float) num(a, 1, 1));
                server.sync();
                print((hurt ? "hurt" : "not hurt") + ": health " + player.m_21223_() + (player.m_6084_() ? "" : " (dead)"));
            }
            case "spawn" -> {
                EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id(a[1]));
                if (type == null) throw new IllegalArgumentException("unknown entity " + a[1]);
                Entity entity = type.m_20615_(level);
                // Default offset is two along x: spawn zombie places it at the player's x + 2,
                // same y and z.
                entity.m_7678_(player.m_20185_() + num(a, 2, 2), player.m_20186_() + num(a, 3, 0), player.m_20189_() + num(a, 4, 0), 0, 0);
                if (entity instanceof Mob mob) mob.m_6518_(level, level.m_6436_(entity.m_20183_()), null, null, null);
                level.m_7967_(entity);
                server.sync();
                print("spawned " + describe(entity));
            }
            case "hit" -> {
                Entity target = level.m_6815_(Integer.parseInt(a[1]));
                if (target == null) throw new IllegalArgumentException("no entity " + a[1]);
                player.m_21335_(target);
                boolean hurt = target.m_6469_(player.m_269291_().m_269075_(player), (float) num(a, 2, 1));
                server.sync();
                print((hurt ? "hit " : "no damage to ") + describe(target));
            }
            case "entities" -> {
                for (Entity entity : level.entityList()) if (entity != player) print(describe(entity));
                level.explosions.forEach(Main::print);
                // Cleared once printed, so each entities command shows only explosions since the
                // last one.
                level.explosions.clear();
            }
            case "player" -> player(player);
            case "client" -> client();
            case "mainhand" -> { // the game's Main Hand option
                HumanoidArm arm = HumanoidArm.valueOf(a[1].toUpperCase(Locale.ROOT));
                local().m_36163_(arm);
                player.m_36163_(arm);
                print("main hand: " + a[1]);
            }
            case "xp" -> {
                player.m_6756_((int) num(a, 1, 1));
                print("xp: level " + player.f_36078_ + ", total " + player.f_36079_);
            }
            case "config" -> {
                String error = ModLoader.setConfig(a[1], a[2], String.join(" ", java.util.Arrays.copyOfRange(a, 3, a.length)));
                print(error != null ? "refused: " + error : a[2] + " = " + String.join(" ", java.util.Arrays.copyOfRange(a, 3, a.length)));
            }
            case "team" -> {
                var scoreboard = level.m_6188_();
                if (a[1].equals("none")) scoreboard.m_83495_(player.m_6302_());
                else {
                    PlayerTeam team = scoreboard.m_83489_(a[1]);
                    scoreboard.m_6546_(player.m_6302_(), team != null ? team : scoreboard.m_83492_(a[1]));
                }
                print("team: " + (player.m_5647_() == null ? "none" : a[1]));
            }
            case "look" -> {
                player.m_146922_((float) num(a, 1, 0));
                player.m_146926_((float) num(a, 2, 0));
                player.f_20885_ = player.m_146908_();
                server.sync();
                print("looking at yaw " + player.m_146908_() + ", pitch " + player.m_146909_());
            }
            case "tp" -> {
                player.m_6027_(num(a, 1, 0), num(a, 2, 64), num(a, 3, 0));
                server.sync();
                print("at " + pos(player));
            }
            case "dim" -> {
                ServerLevel target = server.m_129880_(a[1].equals("nether") ? Level.f_46429_ : Level.f_46428_);
                player.m_8999_(target, player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
                server.sync();
                print("in " + target.m_46472_().m_135782_());
            }
            case "raid" -> {
                // Reuses the first raid whose m_37768_ is false, else starts one at the player;
                // either way one more wave spawns.
                Raid raid = raids.stream().filter(r -> !r.m_37768_()).findFirst().orElseGet(() -> {
                    Raid r = new Raid(level, player.m_20183_(), 1);
                    raids.add(r);
                    return r;
                });
                raid.spawnWave();
                server.sync();
                print(raid);
            }
            case "save" -> save(level);
            case "craft" -> {
                try {
                    craft(a);
                } catch (IOException e) {
                    print("error: cannot read " + a[1]);
                }
            }
            default -> print("unknown command: " + a[0] + " (type help)");
        }
    }

    private static ResourceLocation id(String name) {
        // zombie becomes minecraft:zombie; a name with a colon is kept.
        return name.contains(":") ? new ResourceLocation(name) : new ResourceLocation("minecraft", name);
    }

    private static void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.tick();
            // Raids are ticked here, after the server, once per tick.
            raids.forEach(Raid::m_37811_);
        }
        print("ticked " + n + (player().m_6117_() ? " (using " + player().m_21211_().m_41786_().getString() + ")" : ""));
    }

    private static void give(String[] a) {
        // No slot word or main gives the main hand, off the off hand, and any other word the head.
        EquipmentSlot slot = a.length < 3 || a[2].equals("main") ? EquipmentSlot.MAINHAND : a[2].equals("off") ? EquipmentSlot.OFFHAND : EquipmentSlot.HEAD;
        ItemStack stack = ItemStack.f_41583_;
        if (!a[1].equals("empty")) {
            Item item = ForgeRegistries.ITEMS.getValue(id(a[1]));
            if (item == null) throw new IllegalArgumentException("unknown item " + a[1]);
            stack = new ItemStack(item);
        }
        player().m_8061_(slot, stack);
        server.sync();
        print(slot.name().toLowerCase(Locale.ROOT) + ": " + (stack.m_41619_() ? "empty" : stack.m_41786_().getString()));
    }

    private static void use(InteractionHand hand, int ticks) {
        ServerPlayer player = player();
        ItemStack stack = player.m_21120_(hand);
        if (stack.m_41619_()) {
            print("nothing in that hand");
            return;
        }
        // A cooldown or an item already in use skips the use call, but the ticks below still run.
        if (player.m_36335_().m_41519_(stack.m_41720_())) {
            print(stack.m_41786_().getString() + " is on cooldown");
        } else if (!player.m_6117_()) {
            local().m_21120_(hand).m_41720_().m_7203_(local().m_9236_(), local(), hand);
            var result = stack.m_41720_().m_7203_(player.m_9236_(), player, hand);
            print("use " + stack.m_41786_().getString() + ": " + result.m_19089_());
        }
        tick(ticks);
    }

    private static void attack(boolean block) {
        ServerPlayer player = player();
        player.m_6674_(InteractionHand.MAIN_HAND);
        if (block) {
            Vec3 eye = player.m_146892_();
            // Ray from the eye 64 blocks along the look vector, against block outlines, ignoring
            // fluids.
            BlockHitResult hit = player.m_9236_().m_45547_(new ClipContext(eye, eye.m_82549_(player.m_20154_().m_82490_(64.0D)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
            if (hit.m_6662_() != HitResult.Type.BLOCK) {
                print("no block under the cursor");
                return;
            }
            MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(local()));
            MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player));
            print("left click on block " + hit.m_82425_());
        } else {
            MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickEmpty(local()));
            print("left click in the air");
        }
        server.sync();
    }

    private static void key(String name) {
        if (name.equals("w")) { // hold or let go of forward (W); a mount the rider steers moves by it
            // Each key w flips forward input between 0 and 1.
            player().f_20902_ = player().f_20902_ == 0 ? 1 : 0;
            print("forward " + (player().f_20902_ > 0 ? "held" : "released"));
            return;
        }
        int code = switch (name) {
            case "g" -> GLFW.GLFW_KEY_G;
            case "shift" -> GLFW.GLFW_KEY_LEFT_SHIFT;
            case "up" -> GLFW.GLFW_KEY_UP;
            case "down" -> GLFW.GLFW_KEY_DOWN;
            case "escape" -> GLFW.GLFW_KEY_ESCAPE;
            default -> throw new IllegalArgumentException("unknown key " + name);
        };
        Minecraft mc = Minecraft.m_91087_();
        if (code == GLFW.GLFW_KEY_LEFT_SHIFT) {
            shift = !shift;
            InputConstants.setKeyDown(code, shift);
            print("shift " + (shift ? "held" : "released"));
            // a sneaking rider gets off (the server player stops riding)
            if (shift && player().m_20202_() != null) {
                player().m_8127_();
                print(player().m_20202_() == null ? "dismounted" : "cannot dismount");
            }
            return;
        }
        if (mc.f_91080_ != null) {
            mc.f_91080_.m_7933_(code, 0, 0);
        } else {
            KeyMapping.m_90835_(InputConstants.m_84827_(code, 0));
        }
        tick(1);
        server.sync(); // the client takes the server's answer (a menu it opened)
        print("screen: " + (mc.f_91080_ == null ? "none" : mc.f_91080_.getClass().getSimpleName()));
    }

    private static void screen(String[] a) {
        var screen = Minecraft.m_91087_().f_91080_;
        if (screen == null) {
            print("no screen is open");
            return;
        }
        double x = num(a, 1, mouseX), y = num(a, 2, mouseY);
        screen.m_88315_(new GuiGraphics(), (int) mouseX, (int) mouseY, 0.0F); // the frame shown before this input
        boolean handled = switch (a[0]) {
            // A plain | keeps the release from being skipped when the press was handled.
            case "click" -> screen.m_6375_(x, y, 0) | screen.m_6348_(x, y, 0);
            case "scroll" -> screen.m_6050_(x, y, num(a, 3, 0));
            // the left button held down from the mouse's last position to x y
            case "drag" -> {
                screen.m_6375_(mouseX, mouseY, 0);
                // Deltas run from the last spot: from 10,10 to 30,15 passes 20 and 5.
                boolean moved = screen.m_7979_(x, y, 0, x - mouseX, y - mouseY);
                screen.m_6348_(x, y, 0);
                yield moved;
            }
            default -> true;
        };
        // x and y default to this spot, so screen alone redraws where the mouse last was.
        mouseX = x;
        mouseY = y;
        server.sync();
        if (!a[0].equals("screen")) {
            print(a[0] + " at " + (int) x + "," + (int) y + (handled ? "" : ": nothing there"));
            return;
        }
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, (int) x, (int) y, 0.0F);
        print("mouse at " + (int) x + "," + (int) y);
        for (String line : graphics.drawn) print(line);
    }

    private static void player(ServerPlayer player) {
        print("health " + player.m_21223_() + "/" + player.m_21233_() + (player.m_6084_() ? "" : " (dead)") + ", at " + pos(player) + " in " + player.m_9236_().m_46472_().m_135782_());
        print("effects: " + player.m_21220_());
        print("main hand: " + stack(player.m_21205_()) + "; off hand: " + stack(player.m_21206_()) + "; head: " + stack(player.m_6844_(EquipmentSlot.HEAD)));
        ItemStack totem = player.m_21205_().m_41619_() ? player.m_21206_() : player.m_21205_();
        // The main-hand item, or the off-hand one when the main hand is empty; 0.25 prints 25%
        // left.
        if (!totem.m_41619_()) print("cooldown: " + Math.round(player.m_36335_().m_41521_(totem.m_41720_(), 0) * 100) + "% left");
        print("spell: " + PlayerAccess.getCurrentSpell(player) + ", casting time " + PlayerAccess.getCastingTime(player) + (player.m_6117_() ? ", using" : ""));
        print("glow state " + PlayerAccess.getGlowState(player) + ", shake " + PlayerAccess.getShakeAmount(player) + ", damage banked " + PlayerAccess.getDamageTaken(player));
        print("vehicle: " + (player.m_20202_() == null ? "none" : describe(player.m_20202_())) + "; xp level " + player.f_36078_ + ", total " + player.f_36079_);
        print("dispensers: " + PlayerAccess.getDispensers(player));
        print("stats: " + player.stats + "; used-totem advancement triggers: " + net.minecraft.advancements.CriteriaTriggers.f_10551_.triggered.size());
    }

    private static void client() {
        Minecraft mc = Minecraft.m_91087_();
        print("sounds: " + mc.m_91106_().log);
        print("playing: " + mc.m_91106_().playing.stream().map(net.minecraft.client.sounds.SoundManager::describe).toList());
        print("particles: " + brief(mc.f_91073_.particles) + " " + mc.f_91061_.log);
        print("item animations: " + mc.f_91063_.itemActivations.stream().map(Main::stack).toList());
        // Each log is printed and then cleared, so client shows only what happened since the
        // previous client command.
        mc.f_91063_.itemActivations.clear();
        // Counted per distinct message in order of first arrival: [a, b, a] prints {a=2, b=1}.
        print("messages: " + net.minecraftforge.network.simple.SimpleChannel.received.stream().collect(java.util.stream.Collectors.groupingBy(m -> m, java.util.LinkedHashMap::new, java.util.stream.Collectors.counting())));
        net.minecraftforge.network.simple.SimpleChannel.received.clear();
        mc.m_91106_().log.clear();
        mc.f_91073_.particles.clear();
        mc.f_91061_.log.clear();
        mc.f_91073_.explosions.forEach(Main::print);
        mc.f_91073_.explosions.clear();
        for (Entity entity : mc.f_91073_.entityList()) {
            if (entity instanceof AbstractClientPlayer p) print("animation layers of #" + p.m_19879_() + ":\n" + PlayerAnimationAccess.getPlayerAssociatedData(p));
        }
        var renders = mc.m_91290_();
        renders.drawn.clear();
        for (Entity entity : mc.f_91073_.entityList()) renders.draw(entity, 0.0F);
        for (String line : renders.drawn) print(line);
    }

    /** A long list cut to its first ten entries. */
    private static String brief(List<String> list) {
        // With 12 entries: the first ten, then (+2 more).
        return list.size() <= 10 ? list.toString() : list.subList(0, 10) + " (+" + (list.size() - 10) + " more)";
    }

    private static void save(ServerLevel level) {
        ServerPlayer player = player();
        // all are unloaded (and leave the level) before any is loaded again
        Map<Entity, CompoundTag> saved = new LinkedHashMap<>();
        for (Entity entity : level.entityList()) {
            // Only entities riding nothing are saved; their riders stay in the level and are tied
            // to the new copy below.
            if (entity != player && entity.m_20202_() == null) saved.put(entity, entity.m_20240_(new CompoundTag()));
        }
        Map<Entity, List<Entity>> riders = new HashMap<>();
        for (Entity entity : saved.keySet()) {
            riders.put(entity, entity.m_20197_());
            entity.m_142687_(Entity.RemovalReason.UNLOADED_TO_CHUNK);
        }
        level.removeRemovedEntities();
        for (Map.Entry<Entity, CompoundTag> e : saved.entrySet()) {
            Entity copy = e.getKey().m_6095_().m_20615_(level);
            copy.m_20258_(e.getValue());
            level.m_7967_(copy);
            for (Entity rider : riders.get(e.getKey())) rider.m_7998_(copy, true);
        }
        CompoundTag tag = player.m_20240_(new CompoundTag());
        player.m_20258_(tag);
        server.sync();
        print("saved and loaded " + level.entityList().size() + " entities");
    }

    /** Loads a data-pack recipe, sends it to the client and back, and takes its result from a grid of the items. */
    @SuppressWarnings("unchecked")
    private static void craft(String[] a) throws IOException {
        JsonObject json = new JsonParser().parse(Files.readString(Path.of(a[1]))).getAsJsonObject();
        String type = json.has("type") ? json.get("type").getAsString() : "";
        RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(type));
        if (serializer == null) throw new JsonSyntaxException("Invalid or unsupported recipe type '" + type + "'");
        // The id is the file name without .json: wand.json gives wand.
        Recipe<?> loaded = serializer.m_6729_(new ResourceLocation(Path.of(a[1]).getFileName().toString().replace(".json", "")), json);
        // as the recipe update packet: serializer id, recipe id, then the serializer's own bytes
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.m_130070_(ForgeRegistries.RECIPE_SERIALIZERS.getKey(loaded.m_7707_()).toString());
        buf.m_130070_(loaded.m_6423_().toString());
        ((RecipeSerializer<Recipe<?>>) loaded.m_7707_()).m_6178_(buf, loaded);
        RecipeSerializer<?> sent = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(buf.m_130277_()));
        if (!(sent.m_8005_(new ResourceLocation(buf.m_130277_()), buf) instanceof CraftingRecipe recipe)) throw new IllegalArgumentException("not a crafting recipe");
        print("recipe " + recipe.m_6423_() + " (" + type + ") sent to the client");
        NonNullList<ItemStack> grid = NonNullList.m_122780_(9, ItemStack.f_41583_);
        // Items after the file fill slots 0 onward; hand takes one of the main-hand stack.
        for (int i = 2; i < a.length; i++) {
            Item item = ForgeRegistries.ITEMS.getValue(id(a[i]));
            if (item == null && !a[i].equals("hand")) throw new IllegalArgumentException("unknown item " + a[i]);
            grid.set(i - 2, item == null ? player().m_21205_().m_255036_(1) : new ItemStack(item));
        }
        CraftingContainer container = new CraftingContainer() {
            public int m_6643_() {
                return grid.size();
            }

            public ItemStack m_8020_(int slot) {
                return grid.get(slot);
            }
        };
        if (!recipe.m_5818_(container, player().m_9236_())) {
            print("the grid does not match: nothing crafted");
            return;
        }
        ItemStack result = recipe.m_5874_(container, null);
        NonNullList<ItemStack> remaining = recipe.m_7457_(container);
        for (int i = 0; i < grid.size(); i++) {
            // taking the result uses one of each stack; what the recipe leaves goes back in the slot
            if (!grid.get(i).m_41619_()) grid.get(i).m_41774_(1);
            if (!remaining.get(i).m_41619_()) grid.set(i, remaining.get(i));
        }
        print("crafted " + result.m_41613_() + " " + stack(result));
        print("left in the grid: " + grid.stream().filter(s -> !s.m_41619_()).map(Main::stack).toList());
    }

    private static String stack(ItemStack stack) {
        return stack.m_41619_() ? "empty" : stack.m_41786_().getString() + (stack.m_41763_() ? " (" + (stack.m_41776_() - stack.m_41773_()) + " durability)" : "") + (stack.m_41783_() != null ? " " + stack.m_41783_() : "");
    }

    private static String pos(Entity entity) {
        return String.format(Locale.ROOT, "%.2f %.2f %.2f", entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
    }

    /** One entity as `entities` lists it: number, type, position, health, owner and state. */
    public static String describe(Entity entity) {
        StringBuilder s = new StringBuilder("#" + entity.m_19879_() + " " + entity.m_6095_() + " at " + pos(entity));
        if (entity instanceof LivingEntity living) {
            s.append(", health ").append(living.m_21223_()).append("/").append(living.m_21233_()).append(", armor ").append(living.m_21230_());
            if (!living.m_21220_().isEmpty()) s.append(", effects ").append(living.m_21220_());
        }
        try {
            // Any class with a public no-argument getOwner adds an owner; otherwise the reflective
            // exception is ignored.
            Method owner = entity.getClass().getMethod("getOwner");
            Object o = owner.invoke(entity);
            s.append(", owner ").append(o instanceof Entity e ? e.m_5446_().getString() + " #" + e.m_19879_() : "none");
        } catch (ReflectiveOperationException ignored) {
        }
        if (entity instanceof VexAccess vex && vex.magispelling_getPlayerOwner() != null) s.append(", owner ").append(vex.magispelling_getPlayerOwner().m_5446_().getString()).append(" #").append(vex.magispelling_getPlayerOwner().m_19879_());
        if (entity instanceof Mob mob && mob.m_5448_() != null) s.append(", target #").append(mob.m_5448_().m_19879_());
        if (entity.m_20202_() != null) s.append(", riding #").append(entity.m_20202_().m_19879_());
        if (!entity.m_20197_().isEmpty()) s.append(", ridden by ").append(entity.m_20197_().stream().map(e -> "#" + e.m_19879_()).toList());
        if (entity instanceof net.minecraft.world.entity.item.ItemEntity item) s.append(", ").append(stack(item.m_32055_()));
        if (entity instanceof net.minecraft.world.entity.raid.Raider raider && raids.stream().anyMatch(r -> r.isLeader(raider))) s.append(", raid leader");
        if (entity instanceof net.minecraft.world.entity.raid.Raider raider && raider.m_37888_()) s.append(", celebrating");
        if (entity.m_213877_()) s.append(", removed");
        if (entity.m_5647_() != null) s.append(", team ").append(entity.m_5647_().m_5758_());
        return s.toString();
    }
}
