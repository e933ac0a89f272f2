package net.minecraft;

// Stand-in for Minecraft's BlockState: any block.
public class class_2680 {
}
