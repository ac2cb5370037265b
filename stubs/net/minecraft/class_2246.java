// Stand-in for Minecraft 1.20.1's Blocks (class_2246): the blocks the mod names, registered by id.
// Only to build and try the mod here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2246 {
    /**
     * Only the ids registered below exist here, with no minecraft: namespace, whereas Minecraft's
     * Blocks declares every vanilla block under a namespaced id in the block registry.
     */
    private static final Map<String, class_2248> BY_ID = new HashMap<>();

    public static final class_2248 field_10124 = register("air");
    public static final class_2248 field_10340 = register("stone");
    public static final class_2248 field_10219 = register("grass_block");
    public static final class_2248 field_10566 = register("dirt");
    public static final class_2248 field_10253 = register("coarse_dirt");
    public static final class_2248 field_10520 = register("podzol");
    public static final class_2248 field_10402 = register("mycelium");
    public static final class_2248 field_28685 = register("rooted_dirt");
    public static final class_2248 field_10362 = register("farmland");
    public static final class_2248 field_37576 = register("mud");
    public static final class_2248 field_37546 = register("mangrove_roots");
    public static final class_2248 field_37547 = register("muddy_mangrove_roots");
    public static final class_2248 field_22120 = register("crimson_nylium");
    public static final class_2248 field_22113 = register("warped_nylium");
    public static final class_2248 field_10541 = register("nether_wart_block");
    public static final class_2248 field_22115 = register("warped_wart_block");
    public static final class_2248 field_10431 = register("oak_log");
    public static final class_2248 field_10126 = register("oak_wood");
    public static final class_2248 field_10519 = register("stripped_oak_log");
    public static final class_2248 field_10250 = register("stripped_oak_wood");
    public static final class_2248 field_10394 = register("oak_sapling");
    public static final class_2248 field_10503 = register("oak_leaves");
    public static final class_2248 field_10511 = register("birch_log");
    public static final class_2248 field_10307 = register("birch_wood");
    public static final class_2248 field_10366 = register("stripped_birch_log");
    public static final class_2248 field_10204 = register("stripped_birch_wood");
    public static final class_2248 field_10575 = register("birch_sapling");
    public static final class_2248 field_10539 = register("birch_leaves");
    public static final class_2248 field_10037 = register("spruce_log");
    public static final class_2248 field_10155 = register("spruce_wood");
    public static final class_2248 field_10436 = register("stripped_spruce_log");
    public static final class_2248 field_10558 = register("stripped_spruce_wood");
    public static final class_2248 field_10217 = register("spruce_sapling");
    public static final class_2248 field_9988 = register("spruce_leaves");
    public static final class_2248 field_10306 = register("jungle_log");
    public static final class_2248 field_10303 = register("jungle_wood");
    public static final class_2248 field_10254 = register("stripped_jungle_log");
    public static final class_2248 field_10084 = register("stripped_jungle_wood");
    public static final class_2248 field_10276 = register("jungle_sapling");
    public static final class_2248 field_10335 = register("jungle_leaves");
    public static final class_2248 field_10533 = register("acacia_log");
    public static final class_2248 field_9999 = register("acacia_wood");
    public static final class_2248 field_10622 = register("stripped_acacia_log");
    public static final class_2248 field_10103 = register("stripped_acacia_wood");
    public static final class_2248 field_10385 = register("acacia_sapling");
    public static final class_2248 field_10098 = register("acacia_leaves");
    public static final class_2248 field_10010 = register("dark_oak_log");
    public static final class_2248 field_10178 = register("dark_oak_wood");
    public static final class_2248 field_10244 = register("stripped_dark_oak_log");
    public static final class_2248 field_10374 = register("stripped_dark_oak_wood");
    public static final class_2248 field_10160 = register("dark_oak_sapling");
    public static final class_2248 field_10035 = register("dark_oak_leaves");
    public static final class_2248 field_37545 = register("mangrove_log");
    public static final class_2248 field_37549 = register("mangrove_wood");
    public static final class_2248 field_37548 = register("stripped_mangrove_log");
    public static final class_2248 field_37550 = register("stripped_mangrove_wood");
    public static final class_2248 field_37544 = register("mangrove_propagule");
    public static final class_2248 field_37551 = register("mangrove_leaves");
    public static final class_2248 field_42729 = register("cherry_log");
    public static final class_2248 field_42733 = register("cherry_wood");
    public static final class_2248 field_42732 = register("stripped_cherry_log");
    public static final class_2248 field_42730 = register("stripped_cherry_wood");
    public static final class_2248 field_42727 = register("cherry_sapling");
    public static final class_2248 field_42731 = register("cherry_leaves");
    public static final class_2248 field_41072 = register("bamboo_block");
    public static final class_2248 field_41073 = register("stripped_bamboo_block");
    public static final class_2248 field_10108 = register("bamboo_sapling");
    public static final class_2248 field_22118 = register("crimson_stem");
    public static final class_2248 field_22119 = register("stripped_crimson_stem");
    public static final class_2248 field_22121 = register("crimson_fungus");
    public static final class_2248 field_22111 = register("warped_stem");
    public static final class_2248 field_22112 = register("stripped_warped_stem");
    public static final class_2248 field_22114 = register("warped_fungus");
    public static final class_2248 field_28673 = register("azalea_leaves");
    public static final class_2248 field_28674 = register("flowering_azalea_leaves");

    /**
     * Builds a bare block from the id alone, whereas Minecraft's register takes a block already
     * built with its settings and adds it to the game's block registry.
     */
    private static class_2248 register(String id) {
        class_2248 block = new class_2248(id);
        BY_ID.put(id, block);
        return block;
    }

    /**
     * An id not registered here gives null, which KnotClient.load reports as an unknown block,
     * whereas a lookup in Minecraft's block registry gives air for an unknown id.
     */
    public static class_2248 byId(String id) {
        return BY_ID.get(id);
    }
}
