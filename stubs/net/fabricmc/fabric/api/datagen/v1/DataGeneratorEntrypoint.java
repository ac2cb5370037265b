// Stand-in for Fabric API's DataGeneratorEntrypoint, only to build and try the mod here.
package net.fabricmc.fabric.api.datagen.v1;

public interface DataGeneratorEntrypoint {
    void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator);
}
