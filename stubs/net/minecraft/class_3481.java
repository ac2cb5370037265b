// Stand-in for Minecraft 1.20.1's BlockTags (class_3481), only to build and try the mod here.
package net.minecraft;

public final class class_3481 {
    public static final class_6862<class_2248> field_15475 = new class_6862<>(id -> id.endsWith("_log")
            || id.endsWith("_wood") || id.endsWith("_stem") || id.endsWith("_hyphae"));
    public static final class_6862<class_2248> field_15503 = new class_6862<>(id -> id.endsWith("_leaves"));
}
