// Stand-in for the game's client-side player, with its skin.
package net.minecraft.client.player;

import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class AbstractClientPlayer extends LivingEntity {
    /**
     * Fixed Steve skin; the game gives each player theirs.
     */
    public PlayerSkin skin = new PlayerSkin(ResourceLocation.parse("textures/entity/player/wide/steve.png"));

    public AbstractClientPlayer(EntityType type) {
        super(type);
    }

    public PlayerSkin getSkin() {
        return skin;
    }
}
