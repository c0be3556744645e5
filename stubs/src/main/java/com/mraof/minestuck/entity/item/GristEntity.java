// Stand-in for Minestuck's GristEntity: grist lying in the world.
package com.mraof.minestuck.entity.item;

import com.mraof.minestuck.api.alchemy.GristAmount;
import com.mraof.minestuck.api.alchemy.GristSet;
import java.util.function.Consumer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class GristEntity extends Entity {
    private final GristAmount amount;

    public GristEntity(Level level, double x, double y, double z, GristAmount amount) {
        super(null, level);
        setPos(x, y, z);
        this.amount = amount;
    }

    public GristAmount getAmount() {
        return amount;
    }

    public static void spawnGristEntities(GristSet set, Level level, double x, double y, double z, RandomSource random, Consumer<GristEntity> postProcessor) {
        for (GristAmount amount : set.asAmounts()) {
            GristEntity entity = new GristEntity(level, x + random.nextDouble() - 0.5, y, z + random.nextDouble() - 0.5, amount);
            postProcessor.accept(entity);
            level.addFreshEntity(entity);
        }
    }
}
