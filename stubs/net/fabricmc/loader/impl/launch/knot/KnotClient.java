// Stand-in for the game client that Fabric Loader starts: loads the mod's entry points, a world file,
// and plays a player breaking one block. Only to try the mod here.
// Usage: <world file> <x> <y> <z>; each world line `x1 y1 z1 x2 y2 z2 <block id>` fills that box.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

public class KnotClient {
    public static void main(String[] args) throws Exception {
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(KnotClient.class.getResourceAsStream("/fabric.mod.json"))) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // Each entry is taken as a plain class name and built with its no-argument constructor;
        // Fabric Loader also accepts entries written as objects with an adapter and a value.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        // Without a "client" list, getAsJsonArray gives null here and the loop throws, whereas
        // Fabric Loader treats a missing entrypoint key as having no entry points.
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }

        class_1937 world = new class_1937();
        load(world, Files.readAllLines(Path.of(args[0])));
        Map<class_2338, class_2680> before = new HashMap<>(world.blocks);

        class_2338 pos = new class_2338(Integer.parseInt(args[1]), Integer.parseInt(args[2]), Integer.parseInt(args[3]));
        class_1657 player = new class_1657();
        if (PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, player, pos, world.method_8320(pos), null)) {
            world.method_8651(pos, true, player);
        }

        TreeSet<class_2338> changed = new TreeSet<>(Comparator.comparingInt(class_2338::method_10264)
                .thenComparingInt(class_2338::method_10263).thenComparingInt(class_2338::method_10260));
        changed.addAll(before.keySet());
        changed.addAll(world.blocks.keySet());
        for (class_2338 changedPos : changed) {
            class_2248 was = before.getOrDefault(changedPos, class_2246.field_10124.method_9564()).method_26204();
            class_2248 now = world.method_8320(changedPos).method_26204();
            if (was != now) {
                System.out.println(changedPos + ": " + was.id + " -> " + now.id);
            }
        }
        Map<String, Integer> drops = new TreeMap<>();
        world.dropped.forEach(block -> drops.merge(block.id, 1, Integer::sum));
        drops.forEach((id, count) -> System.out.println("dropped " + count + " " + id));
    }

    // Fills each box of the world file with its block, a later line overwriting an earlier one
    public static void load(class_1937 world, List<String> lines) {
        for (String line : lines) {
            if (line.isBlank() || line.trim().startsWith("#")) {
                continue;
            }
            String[] fields = line.trim().split("\\s+");
            class_2248 block = class_2246.byId(fields[6]);
            if (block == null) {
                throw new IllegalArgumentException("Unknown block id: " + fields[6]);
            }
            int[] corners = new int[6];
            for (int i = 0; i < 6; i++) {
                corners[i] = Integer.parseInt(fields[i]);
            }
            for (int x = Math.min(corners[0], corners[3]); x <= Math.max(corners[0], corners[3]); x++) {
                for (int y = Math.min(corners[1], corners[4]); y <= Math.max(corners[1], corners[4]); y++) {
                    for (int z = Math.min(corners[2], corners[5]); z <= Math.max(corners[2], corners[5]); z++) {
                        world.method_8501(new class_2338(x, y, z), block.method_9564());
                    }
                }
            }
        }
    }
}
