// Stand-in for Minestuck's PlayerIdentifier.
package com.mraof.minestuck.player;

import java.util.UUID;

public record PlayerIdentifier(UUID uuid) {
}
