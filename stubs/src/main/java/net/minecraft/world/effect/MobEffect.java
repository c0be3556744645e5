// Stand-in for Minecraft's MobEffect: its category and the hooks an instance calls.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
    private final MobEffectCategory category;

    /**
     * The color is dropped, while Minecraft's effect keeps it.
     */
    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
    }

    public boolean isBeneficial() {
        return category == MobEffectCategory.BENEFICIAL;
    }

    public void onEffectStarted(LivingEntity entity, int amplifier) {
    }

    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return false;
    }

    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        return true;
    }
}
