// Stand-in for the game's LivingEntity: its health and what it holds.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class LivingEntity extends Entity {
    /**
     * Starts at 0; the game's starts at full health.
     */
    public float health;
    public float maxHealth;
    public ItemStack mainHand = new ItemStack(Items.AIR);

    public LivingEntity(EntityType type) {
        super(type);
    }

    public float getHealth() {
        return health;
    }

    public float getMaxHealth() {
        return maxHealth;
    }

    public ItemStack getMainHandItem() {
        return mainHand;
    }
}
