// Stand-in for Minecraft's BlockState: a block with its hardness (negative: unbreakable) and
// whether it drops only to the right tool.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class BlockState {
    public static final BlockState AIR = new BlockState(0, false);
    private final float destroySpeed;
    private final boolean requiresCorrectToolForDrops;

    public BlockState(float destroySpeed, boolean requiresCorrectToolForDrops) {
        this.destroySpeed = destroySpeed;
        this.requiresCorrectToolForDrops = requiresCorrectToolForDrops;
    }

    public boolean isAir() {
        // Identity check; vanilla also counts cave and void air.
        return this == AIR;
    }

    public float getDestroySpeed(Level level, BlockPos pos) {
        return destroySpeed;
    }

    public boolean requiresCorrectToolForDrops() {
        return requiresCorrectToolForDrops;
    }
}
