// Stand-in for Minestuck's GristAmount: one amount of one grist type.
package com.mraof.minestuck.api.alchemy;

import java.util.List;

public record GristAmount(GristType type, long amount) implements GristSet {
    @Override
    public List<GristAmount> asAmounts() {
        return List.of(this);
    }
}
