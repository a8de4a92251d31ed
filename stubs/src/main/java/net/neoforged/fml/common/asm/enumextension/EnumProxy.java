// Stand-in for FML's EnumProxy: stands for an extra constant of an extensible type, created on first use from the given constructor arguments.
package net.neoforged.fml.common.asm.enumextension;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;

/**
 * The real loader injects the constant into the enum at class load. Here the extensible type is a
 * plain class, and the value is built by its constructor taking a name followed by these parameters.
 * The name is the mod's package segment plus the static field that holds this proxy,
 * e.g. VALTATIA_BATTLE_AXE_OVERHEAD.
 */
public final class EnumProxy<T> {
    private final Class<T> enumClass;
    private final Object[] parameters;
    private final Class<?> owner;
    private T value;

    public EnumProxy(Class<T> enumClass, Object... parameters) {
        this.enumClass = enumClass;
        this.parameters = parameters.clone();
        this.owner = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
    }

    public synchronized T getValue() {
        if (value == null) {
            value = create();
        }
        return value;
    }

    private T create() {
        String name = fieldName();
        for (Constructor<?> ctor : enumClass.getDeclaredConstructors()) {
            if (ctor.getParameterCount() == parameters.length + 1 && ctor.getParameterTypes()[0] == String.class) {
                Object[] args = new Object[parameters.length + 1];
                args[0] = name;
                System.arraycopy(parameters, 0, args, 1, parameters.length);
                try {
                    ctor.setAccessible(true);
                    return enumClass.cast(ctor.newInstance(args));
                } catch (ReflectiveOperationException | IllegalArgumentException e) {
                    throw new IllegalStateException("Cannot create " + enumClass.getName() + " value " + name, e);
                }
            }
        }
        throw new IllegalStateException(enumClass.getName() + " has no constructor for " + parameters.length + " parameters");
    }

    private String fieldName() {
        for (Field field : owner.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == EnumProxy.class) {
                try {
                    field.setAccessible(true);
                    if (field.get(null) == this) {
                        String[] pkg = owner.getPackageName().split("\\.");
                        return pkg[Math.min(1, pkg.length - 1)].toUpperCase(Locale.ROOT) + "_" + field.getName();
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return owner.getSimpleName().toUpperCase(Locale.ROOT) + "_EXTENSION";
    }
}
