// Stand-in for Minecraft 1.20.1's BlockEntity (class_2586), only to build and try the mod here.
package net.minecraft;

public class class_2586 {
}
