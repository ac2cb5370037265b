// Stand-in for Minecraft 1.20.1's World (class_1937): blocks kept in memory, air where none was set;
// a break with drops records the broken block in `dropped`. Only to build and try the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_2248> dropped = new ArrayList<>();

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /**
     * This stub always returns true, unlike Minecraft, which returns false for an unchanged state.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        return true;
    }

    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breakingEntity) {
        class_2248 block = method_8320(pos).method_26204();
        if (block == class_2246.field_10124) {
            return false;
        }
        if (drop) {
            dropped.add(block);
        }
        return method_8501(pos, class_2246.field_10124.method_9564());
    }
}
