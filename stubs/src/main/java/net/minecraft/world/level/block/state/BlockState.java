// Stand-in for Minecraft's BlockState: a block with its hardness (negative: unbreakable).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class BlockState {
    public static final BlockState AIR = new BlockState(0);
    private final float destroySpeed;

    public BlockState(float destroySpeed) {
        this.destroySpeed = destroySpeed;
    }

    public boolean isAir() {
        return this == AIR;
    }

    public float getDestroySpeed(Level level, BlockPos pos) {
        return destroySpeed;
    }
}
