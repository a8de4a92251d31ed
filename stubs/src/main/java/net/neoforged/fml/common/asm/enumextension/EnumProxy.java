// Stand-in for FML's EnumProxy: stands for an extra constant of an extensible type, created on first use from the given constructor arguments.
package net.neoforged.fml.common.asm.enumextension;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;

public final class EnumProxy<T> {
	private final Class<T> enumClass;
	private final Object[] parameters;
	private final Class<?> owner = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
	private T value;

	public EnumProxy(Class<T> enumClass, Object... parameters) {
		this.enumClass = enumClass;
		this.parameters = parameters;
	}

	public synchronized T getValue() {
		if (value == null) {
			Object[] args = new Object[parameters.length + 1];
			System.arraycopy(parameters, 0, args, 1, parameters.length);
			try {
				for (Field field : owner.getDeclaredFields()) {
					if (Modifier.isStatic(field.getModifiers()) && field.getType() == EnumProxy.class && field.get(null) == this) {
						args[0] = owner.getPackageName().split("\\.")[1].toUpperCase(Locale.ROOT) + "_" + field.getName();
					}
				}
				// Unlike FML, which adds the constant through its enum extension, this stub calls
				// the first declared constructor reflectively, passing a name built from the
				// owner's package and field first.
				Constructor<?> ctor = enumClass.getDeclaredConstructors()[0];
				ctor.setAccessible(true);
				value = enumClass.cast(ctor.newInstance(args));
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		return value;
	}
}
