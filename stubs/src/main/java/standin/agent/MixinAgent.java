// Stand-in for the mod loader's mixin bootstrap: a java agent that applies the mixin config named in its argument.
package standin.agent;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.Arrays;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class MixinAgent implements ClassFileTransformer {
    // The JDK, Mixin, ASM, MixinExtras and this agent are never targets.
    private static final String[] SKIP = {"java/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/asm/",
        "com/llamalad7/mixinextras/", "standin/agent/"};

    public static void premain(String args, Instrumentation inst) throws Exception {
        // In this order: MixinExtras registers itself with Mixin's transformer.
        MixinBootstrap.init();
        MixinExtrasBootstrap.init();
        // The service's side is UNKNOWN; CLIENT applies both the common and the client lists, as in single player.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Mixins.addConfiguration(args);
        // Nothing applies before the DEFAULT phase, and gotoPhase is package-private.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        inst.addTransformer(new MixinAgent());
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (name == null || Arrays.stream(SKIP).anyMatch(name::startsWith)) {
            return null;
        }
        // Mixin wants dotted names: with slashed ones it silently applies nothing.
        String dotted = name.replace('/', '.');
        try {
            return MixinService.transformer.transformClassBytes(dotted, dotted, bytes);
        } catch (Throwable t) {
            // The JVM would swallow this and load the class unpatched: an invalid class makes the failure show.
            t.printStackTrace();
            return new byte[1];
        }
    }
}
