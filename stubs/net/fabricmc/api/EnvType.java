// Stand-in for Fabric Loader's EnvType, only to build and try the mod here.
package net.fabricmc.api;

public enum EnvType {
    CLIENT, SERVER
}
