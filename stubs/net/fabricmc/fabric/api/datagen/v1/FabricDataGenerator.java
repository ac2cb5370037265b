// Stand-in for Fabric API's FabricDataGenerator, only to build and try the mod here.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
}
