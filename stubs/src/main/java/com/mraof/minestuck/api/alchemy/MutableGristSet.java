// Stand-in for Minestuck's MutableGristSet: a grist set that adds, sets and scales in place.
package com.mraof.minestuck.api.alchemy;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class MutableGristSet implements GristSet {
    private final Map<GristType, Long> amounts = new LinkedHashMap<>();

    public static MutableGristSet newDefault() {
        return new MutableGristSet();
    }

    @Override
    public List<GristAmount> asAmounts() {
        return amounts.entrySet().stream().map(e -> new GristAmount(e.getKey(), e.getValue())).toList();
    }

    public MutableGristSet set(GristType type, long amount) {
        if (amount == 0) amounts.remove(type);
        else amounts.put(type, amount);
        return this;
    }

    public MutableGristSet add(GristType type, long amount) {
        return set(type, getGrist(type) + amount);
    }

    public MutableGristSet add(Supplier<GristType> type, long amount) {
        return add(type.get(), amount);
    }

    public MutableGristSet add(GristSet set) {
        set.asAmounts().forEach(a -> add(a.type(), a.amount()));
        return this;
    }

    public MutableGristSet scale(int factor) {
        amounts.replaceAll((type, amount) -> amount * factor);
        return this;
    }

    public MutableGristSet scale(float factor, boolean roundDown) {
        amounts.replaceAll((type, amount) -> roundDown ? (long) (amount * factor) : Math.round(amount * factor));
        return this;
    }

    public GristSet asImmutable() {
        List<GristAmount> copy = asAmounts();
        return () -> copy;
    }
}
