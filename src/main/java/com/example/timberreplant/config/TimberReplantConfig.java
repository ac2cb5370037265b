/*
 * Holds the felling settings as one shared instance. It is built on the first getInstance call
 * from timberreplant.json in Fabric's config directory and then kept, so later edits to the file
 * are not read again in the same run.
 */
package com.example.timberreplant.config;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Objects;

import net.fabricmc.loader.api.FabricLoader;

public class TimberReplantConfig {
    private static TimberReplantConfig instance;
    
    public int maxTreeSize = 256;
    public int maxTreeHeight = 32;
    public boolean breakLeaves = true;
    public boolean logFelling = false;
    
    public static TimberReplantConfig getInstance() {
        if (instance == null) {
            instance = new TimberReplantConfig();
            Path file = FabricLoader.getInstance().getConfigDir().resolve("timberreplant.json");
            // Where the file is missing or empty, the defaults stay
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file)) {
                    // Fields missing from the JSON keep their initializer values, because Gson
                    // builds the object with its no-argument constructor; for example,
                    // {"maxTreeSize": 64} still leaves maxTreeHeight at 32.
                    instance = Objects.requireNonNullElse(new Gson().fromJson(reader, TimberReplantConfig.class), instance);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return instance;
    }
}
