// Stand-in for Minestuck's GristSet: amounts of grist by type.
package com.mraof.minestuck.api.alchemy;

import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.network.chat.Component;

public interface GristSet {
    List<GristAmount> asAmounts();

    default boolean isEmpty() {
        return asAmounts().isEmpty();
    }

    default MutableGristSet mutableCopy() {
        return MutableGristSet.newDefault().add(this);
    }

    default long getGrist(GristType type) {
        return asAmounts().stream().filter(a -> a.type() == type).mapToLong(GristAmount::amount).sum();
    }

    default Component asTextComponent() {
        return Component.literal(asAmounts().stream().map(a -> a.amount() + " " + a.type().name()).collect(Collectors.joining(", ")));
    }
}
