// Stand-in for Minecraft 1.20.1's Entity (class_1297), only to build and try the mod here.
package net.minecraft;

public class class_1297 {
}
