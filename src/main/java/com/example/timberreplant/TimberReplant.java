/*
 * Registers a listener that runs before each block a player breaks. When TreeDetector finds a tree
 * at that position, the listener breaks the tree's logs, and its leaves too when breakLeaves is
 * set, each with drops. It then plants the sapling for the log type at the base and cancels the
 * player's own break by returning false.
 */
package com.example.timberreplant;

import com.example.timberreplant.config.TimberReplantConfig;
import com.example.timberreplant.util.TreeDetector;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_2338;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimberReplant implements ModInitializer {
    public static final String MOD_ID = "timberreplant";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            TreeDetector.TreeStructure tree = TreeDetector.detectTree(world, pos);
            if (tree == null) {
                return true;
            }
            TimberReplantConfig config = TimberReplantConfig.getInstance();
            
            for (class_2338 logPos : tree.logPositions) {
                world.method_8651(logPos, true, player);
            }
            if (config.breakLeaves) {
                for (class_2338 leafPos : tree.leafPositions) {
                    world.method_8651(leafPos, true, player);
                }
            }
            // The sapling goes in only after both loops: in the tests the base is one of the log
            // positions, so breaking logs afterwards would knock the sapling out again.
            world.method_8501(tree.basePosition, TreeDetector.getSaplingForLog(tree.logType).method_9564());
            
            if (config.logFelling) {
                LOGGER.info("Felled a tree of {} blocks at {}", tree.getTotalBlocks(), tree.basePosition);
            }
            return false;
        });
    }
}
