// Stand-in for Minecraft 1.20.1's PlayerEntity (class_1657), only to build and try the mod here.
package net.minecraft;

public class class_1657 extends class_1297 {
}
