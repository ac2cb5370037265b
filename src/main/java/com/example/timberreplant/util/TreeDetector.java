/*
 * Decides whether a position belongs to a natural tree and, if so, gathers that tree's connected
 * logs and leaves into a TreeStructure. detectTree drives the work: it rejects non-log starts and
 * starts with no leaf in the surrounding box, then finds the base straight below. It then runs a
 * breadth-first search over same-wood logs, bounded by height and radius limits and
 * config.maxTreeSize, then seeds leaves from those logs and expands them, each leaf filtered by
 * belongsToThisTree. isValidNaturalTree checks the ground, leaf ratio, base column and leaf
 * placement before a result is returned, and getSaplingForLog maps a log block to another block,
 * with a fallback.
 */
package com.example.timberreplant.util;

import com.example.timberreplant.TimberReplant;
import com.example.timberreplant.config.TimberReplantConfig;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3481;

public class TreeDetector {
    private static final class_2350[] HORIZONTAL_DIRECTIONS = {
        class_2350.field_11043, class_2350.field_11035, class_2350.field_11034, class_2350.field_11039
    };
    
    private static final class_2350[] ALL_DIRECTIONS = class_2350.values();
    
    /**
     * Holds a detected tree; the constructor copies both position sets into new HashSets, so later
     * changes to the caller's sets do not reach it, though the fields themselves are still mutable
     * sets.
     */
    public static class TreeStructure {
        public final Set<class_2338> logPositions;
        public final Set<class_2338> leafPositions;
        /**
         * basePosition is the lowest same-wood log found straight below the start position, and
         * logType is the block that stood at the start position.
         */
        public final class_2338 basePosition;
        public final class_2248 logType;
        
        public TreeStructure(Set<class_2338> logPositions, Set<class_2338> leafPositions, class_2338 basePosition, class_2248 logType) {
            this.logPositions = new HashSet<>(logPositions);
            this.leafPositions = new HashSet<>(leafPositions);
            this.basePosition = basePosition;
            this.logType = logType;
        }
        
        /**
         * Logs plus leaves; no position is counted twice, because both leaf searches skip
         * positions already in the log set.
         */
        public int getTotalBlocks() {
            return logPositions.size() + leafPositions.size();
        }
    }
    
    /**
     * Returns null when the start block is not a log, when hasNearbyLeaves finds no leaf around
     * it, or when final validation fails; otherwise returns a TreeStructure of what the searches
     * gathered.
     */
    public static TreeStructure detectTree(class_1937 world, class_2338 startPos) {
        TimberReplantConfig config = TimberReplantConfig.getInstance();
        class_2248 startBlock = world.method_8320(startPos).method_26204();
        
        if (!isLog(startBlock)) {
            return null;
        }
        
        // First check if this looks like a natural tree by looking for leaves nearby
        if (!hasNearbyLeaves(world, startPos)) {
            // Diagnostics are written only when config.logFelling is set; the detection result is
            // the same either way.
            if (config.logFelling) {
                TimberReplant.LOGGER.info("No nearby leaves found at {}, not a natural tree", startPos);
            }
            return null;
        }
        
        // The start position is marked visited before the search begins so that no neighbor can
        // queue it again.
        Set<class_2338> visitedLogs = new HashSet<>();
        Set<class_2338> visitedLeaves = new HashSet<>();
        Queue<class_2338> logQueue = new LinkedList<>();
        
        logQueue.add(startPos);
        visitedLogs.add(startPos);
        
        // Find the base of the tree (lowest log block)
        class_2338 basePos = findTreeBase(world, startPos, startBlock);
        
        // Breadth-first search for connected logs with stricter validation
        while (!logQueue.isEmpty() && visitedLogs.size() < config.maxTreeSize) {
            // The size limit is tested only before each position is expanded, so the neighbors
            // added from one position can push the log count a little past config.maxTreeSize.
            class_2338 currentPos = logQueue.poll();
            
            for (class_2350 direction : ALL_DIRECTIONS) {
                class_2338 neighborPos = currentPos.method_10093(direction);
                
                if (visitedLogs.contains(neighborPos)) {
                    continue;
                }
                
                class_2248 neighborBlock = world.method_8320(neighborPos).method_26204();
                
                // Only logs whose wood name matches the start block are followed; a log of another
                // wood touching this one is left out, as a separate tree.
                if (isSameLogType(startBlock, neighborBlock)) {
                    // Check if this log is part of a natural tree structure
                    if (neighborPos.method_10264() - basePos.method_10264() <= config.maxTreeHeight &&
                        Math.max(Math.abs(neighborPos.method_10263() - basePos.method_10263()), 
                                Math.abs(neighborPos.method_10260() - basePos.method_10260())) <= 6 &&
                        isPartOfNaturalTree(world, neighborPos, visitedLogs)) {
                        
                        // Reached only when the neighbor is at most config.maxTreeHeight above the
                        // base (logs below the base give a negative difference and pass) and at
                        // most 6 blocks from the base on x or z; for a base at x=10, z=10, a log
                        // at x=16, z=12 is kept and one at x=17 is not.
                        visitedLogs.add(neighborPos);
                        logQueue.add(neighborPos);
                    }
                }
            }
        }
        
        // Find leaves more strictly within this specific tree
        Queue<class_2338> leafQueue = new LinkedList<>();
        
        // Start from logs and find immediately connected leaves
        for (class_2338 logPos : visitedLogs) {
            // Leaf seeding looks at every neighbor of every accepted log and is not bounded by
            // maxTreeSize; only the expansion below is.
            for (class_2350 direction : ALL_DIRECTIONS) {
                class_2338 neighborPos = logPos.method_10093(direction);
                
                if (visitedLeaves.contains(neighborPos) || visitedLogs.contains(neighborPos)) {
                    continue;
                }
                
                class_2248 neighborBlock = world.method_8320(neighborPos).method_26204();
                if (isLeaf(neighborBlock)) {
                    // Additional check: make sure this leaf is actually part of this tree
                    if (belongsToThisTree(world, neighborPos, visitedLogs, basePos)) {
                        visitedLeaves.add(neighborPos);
                        leafQueue.add(neighborPos);
                    }
                }
            }
        }
        
        // Expand leaf search with stricter bounds
        while (!leafQueue.isEmpty() && visitedLogs.size() + visitedLeaves.size() < config.maxTreeSize) {
            // The expansion caps logs and leaves together, so when the logs alone already reach
            // maxTreeSize the tree keeps only its seed leaves.
            class_2338 currentPos = leafQueue.poll();
            
            for (class_2350 direction : ALL_DIRECTIONS) {
                class_2338 neighborPos = currentPos.method_10093(direction);
                
                if (visitedLeaves.contains(neighborPos) || visitedLogs.contains(neighborPos)) {
                    continue;
                }
                
                class_2248 neighborBlock = world.method_8320(neighborPos).method_26204();
                // Every leaf reached is checked again against the trunk, so a chain of touching
                // leaves cannot spread past the window that belongsToThisTree allows.
                if (isLeaf(neighborBlock) && belongsToThisTree(world, neighborPos, visitedLogs, basePos)) {
                    visitedLeaves.add(neighborPos);
                    leafQueue.add(neighborPos);
                }
            }
        }
        
        // Final validation: ensure this looks like a real tree
        if (!isValidNaturalTree(world, visitedLogs, visitedLeaves, basePos)) {
            // Validation runs on the sets as gathered, so a tree stopped by the size cap is judged
            // on a partial shape.
            if (config.logFelling) {
                TimberReplant.LOGGER.info("Tree structure validation failed at {}", basePos);
            }
            return null;
        }
        
        if (config.logFelling) {
            TimberReplant.LOGGER.info("Valid natural tree detected: {} logs, {} leaves at {}", 
                                    visitedLogs.size(), visitedLeaves.size(), basePos);
        }
        
        // startBlock is recorded as the log type; every collected log shares its wood name by
        // isSameLogType.
        return new TreeStructure(visitedLogs, visitedLeaves, basePos, startBlock);
    }
    
    /**
     * Walks straight down while the block below has the same wood name and returns the last
     * matching position; it never moves sideways, so the base is always in the start column.
     * Starting on the third log of a five-log trunk, it steps down twice and returns the bottom
     * log.
     */
    private static class_2338 findTreeBase(class_1937 world, class_2338 startPos, class_2248 logType) {
        class_2338 currentPos = startPos;
        
        // Move down to find the lowest log
        while (true) {
            class_2338 belowPos = currentPos.method_10074();
            class_2248 belowBlock = world.method_8320(belowPos).method_26204();
            
            if (!isSameLogType(logType, belowBlock)) {
                return currentPos;
            }
            
            currentPos = belowPos;
        }
    }
    
    /**
     * A leaf passes when it is within 4 blocks of the base on x and z, from 1 below to 15 above
     * the base, has a collected log within distance value 25, and has no outside log in a 7 by 5
     * by 7 box around it that is clearly closer than the nearest collected log.
     */
    private static boolean belongsToThisTree(class_1937 world, class_2338 leafPos, Set<class_2338> treeLogs, class_2338 treeBase) {
        // Check distance from tree base - leaves shouldn't be too far away
        int horizontalDistance = Math.max(Math.abs(leafPos.method_10263() - treeBase.method_10263()), 
                                         Math.abs(leafPos.method_10260() - treeBase.method_10260()));
        
        // Reject leaves more than 4 blocks away from the trunk horizontally
        if (horizontalDistance > 4) {
            return false;
        }
        
        // Check if leaf is within reasonable vertical range
        int verticalDistance = leafPos.method_10264() - treeBase.method_10264();
        if (verticalDistance < -1 || verticalDistance > 15) {
            return false;
        }
        
        // Count how many tree logs are within a reasonable distance
        int nearbyLogs = 0;
        for (class_2338 logPos : treeLogs) {
            // The threshold 25 is described as five blocks, so these distance values are treated
            // as squares of block distances.
            double distance = logPos.method_10262(leafPos);
            if (distance <= 25) { // Within 5 blocks
                nearbyLogs++;
            }
        }
        
        // Must have at least one log within reasonable distance
        if (nearbyLogs == 0) {
            return false;
        }
        
        // Check that this leaf is actually closer to our tree than other potential trees
        double closestTreeDistance = Double.MAX_VALUE;
        // The nearest collected log sets the bar that a rival log must beat in the box scan below.
        for (class_2338 logPos : treeLogs) {
            double distance = logPos.method_10262(leafPos);
            if (distance < closestTreeDistance) {
                closestTreeDistance = distance;
            }
        }
        
        // Check for other potential trees nearby
        for (int x = -3; x <= 3; x++) {
            for (int y = -2; y <= 2; y++) {
                for (int z = -3; z <= 3; z++) {
                    class_2338 checkPos = leafPos.method_10069(x, y, z);
                    // Collected logs are skipped, so only logs outside this tree's set can
                    // disqualify the leaf.
                    if (treeLogs.contains(checkPos)) continue;
                    
                    class_2248 checkBlock = world.method_8320(checkPos).method_26204();
                    if (isLog(checkBlock)) {
                        double distance = checkPos.method_10262(leafPos);
                        // A rival must beat the nearest collected log by more than one unit: with
                        // a nearest value of 4, a rival at 2 rejects the leaf, while a rival at 3
                        // does not.
                        if (distance < closestTreeDistance - 1) { // Another tree is closer
                            return false;
                        }
                    }
                }
            }
        }
        
        return true;
    }
    
    /**
     * Scans 3 blocks either side on x and z and from 2 below to 4 above, 343 positions, and
     * returns true on the first leaf of any kind; that leaf need not touch the log or belong to
     * its tree.
     */
    private static boolean hasNearbyLeaves(class_1937 world, class_2338 logPos) {
        // Check in a larger area around the log for leaves
        for (int x = -3; x <= 3; x++) {
            for (int y = -2; y <= 4; y++) {
                for (int z = -3; z <= 3; z++) {
                    class_2338 checkPos = logPos.method_10069(x, y, z);
                    class_2248 checkBlock = world.method_8320(checkPos).method_26204();
                    if (isLeaf(checkBlock)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * Accepts a candidate log outright when leaves are nearby; otherwise it needs an accepted log
     * one layer above or below within one block on x and z, or anywhere in the same x,z column. A
     * log reached straight up or down always passes through the log it was reached from, while one
     * reached sideways must rely on some other accepted log.
     */
    private static boolean isPartOfNaturalTree(class_1937 world, class_2338 logPos, Set<class_2338> existingLogs) {
        // Check if this log has leaves nearby (strong indicator of natural tree)
        if (hasNearbyLeaves(world, logPos)) {
            return true;
        }
        
        // Check if this log forms a reasonable structure with existing logs
        boolean hasVerticalConnection = false;
        for (class_2338 existingLog : existingLogs) {
            int deltaX = Math.abs(existingLog.method_10263() - logPos.method_10263());
            int deltaZ = Math.abs(existingLog.method_10260() - logPos.method_10260());
            int deltaY = Math.abs(existingLog.method_10264() - logPos.method_10264());
            
            // Either one layer above/below (including diagonals), or in the same column
            if ((deltaX <= 1 && deltaZ <= 1 && deltaY == 1) || 
                (deltaX == 0 && deltaZ == 0)) {
                hasVerticalConnection = true;
                break;
            }
        }
        
        return hasVerticalConnection;
    }
    
    /**
     * Each check returns false as soon as it fails, so the cheap ground test runs before the scans
     * over all logs.
     */
    private static boolean isValidNaturalTree(class_1937 world, Set<class_2338> logPositions, Set<class_2338> leafPositions, class_2338 basePos) {
        // Check if the tree sits on proper ground-level blocks
        class_2248 belowBase = world.method_8320(basePos.method_10074()).method_26204();
        // Identity comparisons against twelve block constants; any other block under the base
        // fails validation.
        boolean validBase = belowBase == class_2246.field_10566 || 
                           belowBase == class_2246.field_10219 || 
                           belowBase == class_2246.field_10253 ||
                           belowBase == class_2246.field_10520 ||
                           belowBase == class_2246.field_10402 ||
                           belowBase == class_2246.field_28685 ||
                           belowBase == class_2246.field_10362 ||
                           belowBase == class_2246.field_37576 ||
                           belowBase == class_2246.field_37546 ||
                           belowBase == class_2246.field_37547 ||
                           belowBase == class_2246.field_22120 ||
                           belowBase == class_2246.field_22113;
        
        if (!validBase) {
            return false;
        }
        
        // Must have leaves for a valid natural tree
        if (leafPositions.isEmpty()) {
            return false;
        }
        
        // Check tree proportions - require at least one leaf per two logs
        double leafToLogRatio = (double) leafPositions.size() / logPositions.size();
        if (leafToLogRatio < 0.5) { // Too few leaves for the amount of wood
            return false;
        }
        
        // Count logs stacked in the base column
        int verticalLogs = 0;
        // Counts every log that shares the base's x and z at any height, whether or not those logs
        // touch; a four-log tree whose only log in that column is the base fails the next test.
        for (class_2338 logPos : logPositions) {
            if (logPos.method_10263() == basePos.method_10263() && logPos.method_10260() == basePos.method_10260()) {
                verticalLogs++;
            }
        }
        
        // Trees with more than 3 logs need at least 2 logs in the base column
        if (verticalLogs < 2 && logPositions.size() > 3) {
            return false;
        }
        
        // Check for reasonable leaf distribution - natural trees have leaves above logs
        boolean hasLeavesAboveLogs = false;
        // For each log, looks for a collected leaf from the log's own layer up to 3 above and
        // within 2 blocks on x and z; the chained breaks leave all four loops on the first hit.
        for (class_2338 logPos : logPositions) {
            for (int y = 0; y <= 3; y++) {
                for (int x = -2; x <= 2; x++) {
                    for (int z = -2; z <= 2; z++) {
                        class_2338 checkPos = logPos.method_10069(x, y, z);
                        if (leafPositions.contains(checkPos)) {
                            hasLeavesAboveLogs = true;
                            break;
                        }
                    }
                    if (hasLeavesAboveLogs) break;
                }
                if (hasLeavesAboveLogs) break;
            }
            if (hasLeavesAboveLogs) break;
        }
        
        return hasLeavesAboveLogs;
    }
    
    /**
     * Decided by the tag on the state from method_9564, so any block in class_3481.field_15475
     * counts as a log, whatever its wood.
     */
    public static boolean isLog(class_2248 block) {
        return block.method_9564().method_26164(class_3481.field_15475);
    }
    
    /**
     * The blocks counted here are the ones both leaf searches collect and the ones hasNearbyLeaves
     * looks for.
     */
    public static boolean isLeaf(class_2248 block) {
        // The wart blocks stand for the leaves of crimson and warped fungi
        return block.method_9564().method_26164(class_3481.field_15503) ||
               block == class_2246.field_10541 || block == class_2246.field_22115;
    }
    
    /**
     * Two logs match when their toString texts map to the same wood name, so variants whose text
     * contains, say, birch all give birch; two logs that name none of the listed woods both give
     * unknown and therefore also match.
     */
    private static boolean isSameLogType(class_2248 block1, class_2248 block2) {
        if (!isLog(block1) || !isLog(block2)) {
            return false;
        }
        
        // Check if they're the same wood type
        String block1Name = block1.toString();
        String block2Name = block2.toString();
        
        // Extract wood type from block name (e.g., "oak_log", "birch_log", etc.)
        String woodType1 = getWoodType(block1Name);
        String woodType2 = getWoodType(block2Name);
        
        return woodType1.equals(woodType2);
    }
    
    /**
     * The substring tests run in order and the first hit wins, so that order decides any name
     * containing more than one listed word.
     */
    private static String getWoodType(String blockName) {
        // "dark_oak" must be checked before "oak", which it contains
        if (blockName.contains("dark_oak")) return "dark_oak";
        if (blockName.contains("oak")) return "oak";
        if (blockName.contains("birch")) return "birch";
        if (blockName.contains("spruce")) return "spruce";
        if (blockName.contains("jungle")) return "jungle";
        if (blockName.contains("acacia")) return "acacia";
        if (blockName.contains("cherry")) return "cherry";
        if (blockName.contains("mangrove")) return "mangrove";
        if (blockName.contains("bamboo")) return "bamboo";
        if (blockName.contains("crimson")) return "crimson";
        if (blockName.contains("warped")) return "warped";
        return "unknown";
    }
    
    /**
     * Compares the block by identity against fixed groups of four and then groups of two, and
     * returns the block tied to the first group that matches; any block not listed, including
     * null, gets the same result as the first group.
     */
    public static class_2248 getSaplingForLog(class_2248 logBlock) {
        if (logBlock == class_2246.field_10431 || logBlock == class_2246.field_10126 || 
            logBlock == class_2246.field_10519 || logBlock == class_2246.field_10250) {
            return class_2246.field_10394;
        }
        if (logBlock == class_2246.field_10511 || logBlock == class_2246.field_10307 || 
            logBlock == class_2246.field_10366 || logBlock == class_2246.field_10204) {
            return class_2246.field_10575;
        }
        if (logBlock == class_2246.field_10037 || logBlock == class_2246.field_10155 || 
            logBlock == class_2246.field_10436 || logBlock == class_2246.field_10558) {
            return class_2246.field_10217;
        }
        if (logBlock == class_2246.field_10306 || logBlock == class_2246.field_10303 || 
            logBlock == class_2246.field_10254 || logBlock == class_2246.field_10084) {
            return class_2246.field_10276;
        }
        if (logBlock == class_2246.field_10533 || logBlock == class_2246.field_9999 || 
            logBlock == class_2246.field_10622 || logBlock == class_2246.field_10103) {
            return class_2246.field_10385;
        }
        if (logBlock == class_2246.field_10010 || logBlock == class_2246.field_10178 || 
            logBlock == class_2246.field_10244 || logBlock == class_2246.field_10374) {
            return class_2246.field_10160;
        }
        if (logBlock == class_2246.field_37545 || logBlock == class_2246.field_37549 || 
            logBlock == class_2246.field_37548 || logBlock == class_2246.field_37550) {
            return class_2246.field_37544;
        }
        if (logBlock == class_2246.field_42729 || logBlock == class_2246.field_42733 || 
            logBlock == class_2246.field_42732 || logBlock == class_2246.field_42730) {
            return class_2246.field_42727;
        }
        if (logBlock == class_2246.field_41072 || logBlock == class_2246.field_41073) {
            return class_2246.field_10108;
        }
        if (logBlock == class_2246.field_22118 || logBlock == class_2246.field_22119) {
            return class_2246.field_22121;
        }
        if (logBlock == class_2246.field_22111 || logBlock == class_2246.field_22112) {
            return class_2246.field_22114;
        }
        
        return class_2246.field_10394; // Default fallback
    }
}
