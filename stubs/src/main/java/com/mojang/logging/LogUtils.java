package com.mojang.logging;

/** Stand-in for Minecraft's LogUtils. */
public class LogUtils {
}
