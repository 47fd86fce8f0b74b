package net.eldevia.magispelling.test;

import net.minecraftforge.fml.loading.MixinLoader;

import org.junit.platform.launcher.LauncherInterceptor;

/**
 * Runs JUnit with the Mixin class loader as context loader, so test classes (and through them the
 * mod and the stand-ins) are loaded with the mod's mixins applied.
 */
public class MixinTestInterceptor implements LauncherInterceptor {

    @Override
    public <T> T intercept(Invocation<T> invocation) {
        Thread thread = Thread.currentThread();
        ClassLoader previous = thread.getContextClassLoader();
        thread.setContextClassLoader(MixinLoader.loader());
        try {
            return invocation.proceed();
        } finally {
            thread.setContextClassLoader(previous);
        }
    }

    @Override
    public void close() {
    }
}
