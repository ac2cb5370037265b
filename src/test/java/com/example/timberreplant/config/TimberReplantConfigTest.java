package com.example.timberreplant.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

// Each test class runs in a JVM of its own (see the pom), as the settings are read once per game
class TimberReplantConfigTest {
    @Test
    void readsTheSettingsFile() throws Exception {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("timberreplant.json");
        Files.createDirectories(file.getParent());
        // maxTreeHeight is left out, so it must keep its default of 32.
        Files.writeString(file, "{\"breakLeaves\": false, \"maxTreeSize\": 64}");
        try {
            TimberReplantConfig config = TimberReplantConfig.getInstance();
            assertFalse(config.breakLeaves);
            assertEquals(64, config.maxTreeSize);
            assertEquals(32, config.maxTreeHeight);
        } finally {
            // Removed so the test classes run after this one, which share this folder, start
            // without it.
            Files.delete(file);
        }
    }
}
