// Stand-in for Minestuck's GristType: a named kind of grist.
package com.mraof.minestuck.api.alchemy;

public record GristType(String name, boolean primary) {
}
