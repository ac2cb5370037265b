/*
 * Checks that getInstance returns the field initializer values when no timberreplant.json exists.
 */
package com.example.timberreplant.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

class TimberReplantConfigDefaultsTest {
    @Test
    void keepsTheDefaultsWithoutASettingsFile() throws Exception {
        // The file must be gone before the first getInstance call in this JVM, because the
        // instance is read from it once and then cached.
        Files.deleteIfExists(FabricLoader.getInstance().getConfigDir().resolve("timberreplant.json"));

        TimberReplantConfig config = TimberReplantConfig.getInstance();
        assertEquals(256, config.maxTreeSize);
        assertEquals(32, config.maxTreeHeight);
        assertTrue(config.breakLeaves);
        assertFalse(config.logFelling);
    }
}
