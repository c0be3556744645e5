// Stand-in for Minecraft's Level: holds its entities, block states, scoreboard and game rules.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Scoreboard;

public abstract class Level {
    public final boolean isClientSide;
    protected final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Scoreboard scoreboard = new Scoreboard();
    private final GameRules gameRules = new GameRules();

    protected Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public GameRules getGameRules() {
        return gameRules;
    }

    public boolean addFreshEntity(Entity entity) {
        entities.add(entity);
        return true;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        // Takes entities whose position lies in the box, unlike Minecraft, which takes any whose
        // bounding box meets it.
        return entities.stream().filter(e -> !e.isRemoved() && type.isInstance(e) && box.contains(e.position())).map(type::cast).toList();
    }

    public <T extends LivingEntity> T getNearestEntity(Class<? extends T> type, TargetingConditions conditions, LivingEntity source, double x, double y, double z, AABB box) {
        Vec3 from = new Vec3(x, y, z);
        return getEntitiesOfClass(type, box).stream().filter(e -> conditions.test(source, e))
                .min(Comparator.comparingDouble(e -> e.position().subtract(from).lengthSqr())).orElse(null);
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, BlockState.AIR);
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        // Sends no neighbour or block updates here, unlike Minecraft.
        blocks.put(pos, state);
        return true;
    }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity entity, int recursionLeft) {
        // Ignores dropBlock and drops nothing, unlike Minecraft.
        return !getBlockState(pos).isAir() && blocks.remove(pos) != null;
    }

    // Crack overlays and sounds are client rendering: nothing to do here.
    public void destroyBlockProgress(int breakerId, BlockPos pos, int progress) {
    }

    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }
}
