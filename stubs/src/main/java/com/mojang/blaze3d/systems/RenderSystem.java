package com.mojang.blaze3d.systems;

/** Stand-in for Minecraft's RenderSystem. */
public class RenderSystem {
}
