/*
 * Registers the addon's eleven item properties into the property registry supplied by the
 * Alchemancy library, under the "alchemancystuck" namespace. Each property object is built lazily
 * by its constructor reference when the deferred register fires, so no holder resolves before that
 * register has been added to the mod event bus. Other code reaches a property through its holder's
 * get() rather than by creating the class itself, which keeps one registered instance per id.
 */
package org.norvinia.alchemancystuck.registry;

import net.cibernet.alchemancy.properties.Property;
import net.cibernet.alchemancy.registries.AlchemancyProperties;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.norvinia.alchemancystuck.properties.AimbotProperty;
import org.norvinia.alchemancystuck.properties.AlchemizingProperty;
import org.norvinia.alchemancystuck.properties.BadassProperty;
import org.norvinia.alchemancystuck.properties.CaptchaloguingProperty;
import org.norvinia.alchemancystuck.properties.CruxiteProperty;
import org.norvinia.alchemancystuck.properties.DiscountProperty;
import org.norvinia.alchemancystuck.properties.GristifyingProperty;
import org.norvinia.alchemancystuck.properties.MagicalProperty;
import org.norvinia.alchemancystuck.properties.PerfectlyGenericProperty;
import org.norvinia.alchemancystuck.properties.RageInducingProperty;
import org.norvinia.alchemancystuck.properties.SBAHJProperty;

public class AddonProperties {

    /**
     * Created on the library's own registry key, so these ids join the same registry as the
     * library's built-in properties instead of a separate one.
     */
    public static final DeferredRegister<Property> PROPERTIES = DeferredRegister.create(AlchemancyProperties.REGISTRY_KEY, "alchemancystuck");

    /**
     * Holders are typed to the base Property rather than each concrete class, so callers needing
     * subclass members must cast the value from get(); the string is the id path, and renaming it
     * changes the registry id other data refers to.
     */
    public static final DeferredHolder<Property, Property> ALCHEMIZING = PROPERTIES.register("alchemizing", AlchemizingProperty::new);
    public static final DeferredHolder<Property, Property> CAPTCHALOGUING = PROPERTIES.register("captchaloguing", CaptchaloguingProperty::new);
    public static final DeferredHolder<Property, Property> MAGICAL = PROPERTIES.register("magical", MagicalProperty::new);
    public static final DeferredHolder<Property, Property> RAGE_INDUCING = PROPERTIES.register("rage_inducing", RageInducingProperty::new);
    public static final DeferredHolder<Property, Property> CRUXITE = PROPERTIES.register("cruxite", CruxiteProperty::new);
    public static final DeferredHolder<Property, Property> PERFECTLY_GENERIC = PROPERTIES.register("perfectly_generic", PerfectlyGenericProperty::new);
    public static final DeferredHolder<Property, Property> BADASS = PROPERTIES.register("badass", BadassProperty::new);
    public static final DeferredHolder<Property, Property> GRISTIFYING = PROPERTIES.register("gristifying", GristifyingProperty::new);
    public static final DeferredHolder<Property, Property> SBAHJ = PROPERTIES.register("sbahj", SBAHJProperty::new);
    public static final DeferredHolder<Property, Property> AIMBOT = PROPERTIES.register("aimbot", AimbotProperty::new);
    public static final DeferredHolder<Property, Property> DISCOUNT = PROPERTIES.register("discount", DiscountProperty::new);
}
