// Stand-in for Minestuck's GristTypes: the grist types this mod names.
package com.mraof.minestuck.api.alchemy;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class GristTypes {
    public static final List<GristType> ALL = new ArrayList<>();
    public static final Supplier<GristType> BUILD = type("build", false), ARTIFACT = type("artifact", false),
            AMBER = type("amber", true), AMETHYST = type("amethyst", true), CAULK = type("caulk", true),
            CHALK = type("chalk", true), COBALT = type("cobalt", true), DIAMOND = type("diamond", true),
            GARNET = type("garnet", true), GOLD = type("gold", true), IODINE = type("iodine", true),
            MARBLE = type("marble", true), MERCURY = type("mercury", true), QUARTZ = type("quartz", true),
            RUBY = type("ruby", true), RUST = type("rust", true), SHALE = type("shale", true),
            SULFUR = type("sulfur", true), TAR = type("tar", true), URANIUM = type("uranium", true);

    private static Supplier<GristType> type(String name, boolean primary) {
        GristType type = new GristType(name, primary);
        ALL.add(type);
        return () -> type;
    }
}
