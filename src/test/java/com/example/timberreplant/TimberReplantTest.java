/*
 * Tests the felling listener in small in-memory worlds built from box lines. Each test fires the
 * before-break event at the log at 0 2 0, then checks which blocks changed, what the world
 * recorded as dropped, and whether the normal break was let through. Other woods and grounds come
 * from text replacements in the shared OAK layout.
 */
package com.example.timberreplant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.timberreplant.config.TimberReplantConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.loader.impl.launch.knot.KnotClient;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TimberReplantTest {
    // A trunk of 4 logs from 0 1 0 on grass, under a canopy of 57 leaves
    private static final String OAK = """
        -3 0 -3 3 0 3 grass_block
        -2 3 -2 2 4 2 oak_leaves
        -1 5 -1 1 5 1 oak_leaves
        0 1 0 0 4 0 oak_log
        """;

    @BeforeAll
    static void startGame() {
        // Runs once for the whole class, because the event keeps every registered listener in a
        // static list; registering in each test would fell each tree more than once.
        new TimberReplant().onInitialize();
    }

    private static class_1937 world(String text) {
        class_1937 world = new class_1937();
        // Boxes are filled in line order, so in OAK the log line overwrites the leaves at 0 3 0
        // and 0 4 0.
        KnotClient.load(world, text.lines().toList());
        return world;
    }

    private static boolean breakLog(class_1937 world) {
        class_2338 pos = new class_2338(0, 2, 0);
        // Only the event is fired, not the world's break, so a true result leaves the world as it
        // was; null passes no block entity.
        return PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, new class_1657(), pos, world.method_8320(pos), null);
    }

    private static String blockAt(class_1937 world, class_2338 pos) {
        return world.method_8320(pos).method_26204().id;
    }

    @Test
    void fellsTheTreeAndReplantsItsSapling() {
        class_1937 world = world(OAK);
        Map<class_2338, class_2680> before = new HashMap<>(world.blocks);

        assertFalse(breakLog(world));
        // Every position set before the break must now be the sapling at 0 1 0, untouched grass,
        // or air; positions never set are not checked.
        before.forEach((pos, state) -> assertEquals(pos.equals(new class_2338(0, 1, 0)) ? "oak_sapling"
                : state.method_26204() == class_2246.field_10219 ? "grass_block" : "air", blockAt(world, pos)));
        assertEquals(4, Collections.frequency(world.dropped, class_2246.field_10431));
        // The lower box holds 5 × 5 × 2 = 50 leaves and the top layer 9, less the 2 replaced by
        // logs, giving 57; the 4 logs run from y 1 to 4.
        assertEquals(57, Collections.frequency(world.dropped, class_2246.field_10503));
    }

    @Test
    void leavesALeaflessPostToTheNormalBreak() {
        // A trunk from y 1 to 3 on a single grass block, with no leaves at all.
        class_1937 world = world("0 0 0 0 0 0 grass_block\n0 1 0 0 3 0 oak_log");
        Map<class_2338, class_2680> before = new HashMap<>(world.blocks);

        assertTrue(breakLog(world));
        assertEquals(before, world.blocks);
        assertTrue(world.dropped.isEmpty());
    }

    @Test
    void fellsOnlyNaturalTreesOfOneWood() {
        // The same tree standing on stone instead of grass must be left to the normal break.
        class_1937 onStone = world(OAK.replace("grass_block", "stone"));
        assertTrue(breakLog(onStone));
        assertEquals("oak_log", blockAt(onStone, new class_2338(0, 2, 0)));

        // Replacing "oak" renames the logs, the leaves and the expected sapling alike.
        class_1937 darkOak = world(OAK.replace("oak", "dark_oak"));
        assertFalse(breakLog(darkOak));
        assertEquals("dark_oak_sapling", blockAt(darkOak, new class_2338(0, 1, 0)));

        // A birch trunk right beside the oak one must survive the felling.
        class_1937 withBirch = world(OAK + "1 1 0 1 2 0 birch_log");
        assertFalse(breakLog(withBirch));
        assertEquals("birch_log", blockAt(withBirch, new class_2338(1, 1, 0)));
        assertEquals("birch_log", blockAt(withBirch, new class_2338(1, 2, 0)));

        // The roots line comes last, so it overwrites the mud under the trunk.
        class_1937 mangrove = world(OAK.replace("oak", "mangrove").replace("grass_block", "mud") + "0 0 0 0 0 0 mangrove_roots");
        assertFalse(breakLog(mangrove));
        assertEquals("mangrove_propagule", blockAt(mangrove, new class_2338(0, 1, 0)));

        // Stems and wart blocks take the places of the logs and leaves, on nylium ground.
        class_1937 fungus = world(OAK.replace("oak_log", "crimson_stem").replace("oak_leaves", "nether_wart_block")
                .replace("grass_block", "crimson_nylium"));
        assertFalse(breakLog(fungus));
        assertEquals("crimson_fungus", blockAt(fungus, new class_2338(0, 1, 0)));
    }

    @Test
    void keepsTheLeavesWhenBreakLeavesIsOff() {
        // The settings instance is shared by every test in this JVM, so the finally block puts
        // breakLeaves back whatever order the tests run in.
        TimberReplantConfig.getInstance().breakLeaves = false;
        try {
            class_1937 world = world(OAK);
            assertFalse(breakLog(world));
            // At 0 4 0 a log stood over the leaves, so it is gone; 0 5 0 is a leaf and stays.
            assertEquals("air", blockAt(world, new class_2338(0, 4, 0)));
            assertEquals("oak_sapling", blockAt(world, new class_2338(0, 1, 0)));
            assertEquals("oak_leaves", blockAt(world, new class_2338(0, 5, 0)));
            assertTrue(world.dropped.stream().allMatch(block -> block == class_2246.field_10431));
        } finally {
            TimberReplantConfig.getInstance().breakLeaves = true;
        }
    }
}
