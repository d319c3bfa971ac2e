// Stand-in for the game's PlayerSkin: the skin's texture alone.
package net.minecraft.client.resources;

import net.minecraft.resources.ResourceLocation;

public record PlayerSkin(ResourceLocation texture) {}
