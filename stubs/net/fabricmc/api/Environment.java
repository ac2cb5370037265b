// Stand-in for Fabric Loader's Environment annotation, only to build and try the mod here.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
