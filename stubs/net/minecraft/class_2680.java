// Stand-in for Minecraft 1.20.1's BlockState (class_2680), only to build and try the mod here.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    public class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 method_26204() {
        return block;
    }

    /**
     * This stub tests the id against the tag's rule, not against the game's loaded tag data.
     */
    public boolean method_26164(class_6862<class_2248> tag) {
        return tag.holds().test(block.id);
    }
}
