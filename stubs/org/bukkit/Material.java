// Stand-in for the Bukkit API of a Minecraft 1.12.2 server (see README): only what CCTV calls.
package org.bukkit;

public enum Material { AIR, STONE, DIRT, WORKBENCH, NETHER_BRICK_STAIRS, SKULL_ITEM, ENDER_PEARL, EYE_OF_ENDER }
