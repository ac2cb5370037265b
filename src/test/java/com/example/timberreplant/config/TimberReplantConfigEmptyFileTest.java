/*
 * Checks that a settings file holding only whitespace leaves maxTreeSize at its default of 256.
 */
package com.example.timberreplant.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

class TimberReplantConfigEmptyFileTest {
    @Test
    void keepsTheDefaultsWithAnEmptySettingsFile() throws Exception {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("timberreplant.json");
        Files.createDirectories(file.getParent());
        // Gson returns null for a document with no value, and getInstance then keeps the defaults.
        Files.writeString(file, " \n");
        try {
            assertEquals(256, TimberReplantConfig.getInstance().maxTreeSize);
        } finally {
            // Deleted so the file does not reach other test classes that use the same config
            // directory.
            Files.delete(file);
        }
    }
}
