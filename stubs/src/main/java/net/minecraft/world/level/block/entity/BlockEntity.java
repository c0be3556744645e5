// Stand-in for Minecraft's BlockEntity: block data placed in a level.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.level.Level;

public abstract class BlockEntity {
    protected Level level;

    public void setLevel(Level level) {
        this.level = level;
    }
}
