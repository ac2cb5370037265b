// Stand-in for Fabric Loader's ModInitializer, only to build and try the mod here.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
