/** Stand-in for Forge's transforming class loader: defines the project's own classes as Mixin transforms them. */
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class MixinClassLoader extends ClassLoader {
    static {
        registerAsParallelCapable();
    }

    /** Always from the parent: the JDK, Mixin and its libraries, JUnit, and this loader's own classes. */
    private static final List<String> PARENT_FIRST = List.of("java.", "javax.", "jdk.", "sun.", "com.sun.",
            "org.spongepowered.", "org.objectweb.asm.", "com.google.", "org.junit.", "org.opentest4j.",
            "org.apiguardian.", "net.minecraftforge.fml.loading.Mixin");

    private final MixinService service;
    private final IMixinTransformer transformer;

    MixinClassLoader(ClassLoader parent, MixinService service, IMixinTransformer transformer) {
        super("mixin", parent);
        this.service = service;
        this.transformer = transformer;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                c = ownClass(name) ? define(name) : getParent().loadClass(name);
            }
            if (resolve) {
                resolveClass(c);
            }
            return c;
        }
    }

    /** Classes read from a directory (the stand-ins, the mod, the tests); libraries come in jars. */
    private boolean ownClass(String name) {
        for (String prefix : PARENT_FIRST) {
            if (name.startsWith(prefix)) {
                return false;
            }
        }
        URL url = getParent().getResource(name.replace('.', '/') + ".class");
        return url != null && "file".equals(url.getProtocol());
    }

    private Class<?> define(String name) throws ClassNotFoundException {
        try {
            byte[] bytes = transformer.transformClassBytes(name, name, service.originalBytes(name));
            return defineClass(name, bytes, 0, bytes.length);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }
}
