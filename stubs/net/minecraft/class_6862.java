// Stand-in for Minecraft 1.20.1's TagKey (class_6862): the rule of which ids the tag holds.
// Only to build and try the mod here.
package net.minecraft;

import java.util.function.Predicate;

public record class_6862<T>(Predicate<String> holds) {
}
