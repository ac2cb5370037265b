// Stand-in for Fabric Loader's ClientModInitializer, only to build and try the mod here.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
