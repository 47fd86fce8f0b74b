/** Stand-in for Forge's launcher: starts Mixin with the mod's config and runs the game through the Mixin class loader. */
package net.minecraftforge.fml.loading;

import java.lang.reflect.InvocationTargetException;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class MixinLoader {
    public static final String GAME_MAIN = "net.minecraft.client.main.Main";
    private static MixinClassLoader loader;

    private MixinLoader() {
    }

    /** The entry point of `mvn exec:java`: runs the game's main class with mixins applied. */
    public static void main(String[] args) throws Throwable {
        launch(GAME_MAIN, args);
    }

    /** The one class loader (one Mixin transformer per JVM) that applies the mod's mixins. */
    public static synchronized ClassLoader loader() {
        if (loader == null) {
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            Mixins.addConfiguration("magispelling.mixins.json");
            MixinService service = (MixinService) org.spongepowered.asm.service.MixinService.getService();
            service.gotoPhase(MixinEnvironment.Phase.DEFAULT);
            loader = new MixinClassLoader(MixinLoader.class.getClassLoader(), service, service.createTransformer());
        }
        return loader;
    }

    public static void launch(String mainClass, String[] args) throws Throwable {
        ClassLoader classLoader = loader();
        Thread.currentThread().setContextClassLoader(classLoader);
        try {
            Class.forName(mainClass, true, classLoader).getMethod("main", String[].class).invoke(null, (Object) args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
