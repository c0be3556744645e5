// Stand-in for Minestuck's GristHelper.
package com.mraof.minestuck.alchemy;

import com.mraof.minestuck.api.alchemy.GristType;
import com.mraof.minestuck.api.alchemy.GristTypes;
import java.util.List;
import net.minecraft.util.RandomSource;

public class GristHelper {
    public static GristType getPrimaryGrist(RandomSource random) {
        List<GristType> primary = GristTypes.ALL.stream().filter(GristType::primary).toList();
        return primary.get(random.nextInt(primary.size()));
    }
}
