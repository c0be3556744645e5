/*
 * Builds a server config spec holding one boolean, gameplay.propertyGristCosts, which defaults to
 * true, and exposes its current value through a static getter.
 */
package org.norvinia.alchemancystuck;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    public static class Server {
        private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

        // Whether default Alchemancy properties add a grist surcharge to Alchemiter
        // output costs.
        private static final ModConfigSpec.BooleanValue PROPERTY_GRIST_COSTS =
            BUILDER
                .comment(
                        "Whether default Alchemancy properties add a grist surcharge to Alchemiter costs."
                            + " Does not affect Cruxite or SBAHJ."
                )
                .define("gameplay.propertyGristCosts", true);

        /**
         * Static fields initialize in textual order, so SPEC must stay below every define call on
         * BUILDER, or the built spec would lack those entries.
         */
        static final ModConfigSpec SPEC = BUILDER.build();

        public static boolean propertyGristCosts() {
            return PROPERTY_GRIST_COSTS.get();
        }
    }
}
