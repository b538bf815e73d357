package com.mob.tools.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/** Reads, writes and calls members that the platform does not offer, by reflection. */
public final class ReflectHelper {

    private ReflectHelper() {
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    public static Object getField(Object target, String name) throws ReflectiveOperationException {
        return field(target.getClass(), name).get(target);
    }

    public static void setField(Object target, String name, Object value) throws ReflectiveOperationException {
        field(target.getClass(), name).set(target, value);
    }

    /** The named field's value, and in it (a map) the value under the key. */
    public static Object getFieldValue(Object target, String name, String key) throws ReflectiveOperationException {
        Object value = getField(target, name);
        return value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
    }

    public static Object invokeMethod(Object target, String name, Object[] args, Class<?>[] types) throws ReflectiveOperationException {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, types);
                method.setAccessible(true);
                return method.invoke(target, args);
            } catch (NoSuchMethodException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchMethodException(name);
    }

    private static final Map<String, Class<?>> IMPORTED = new java.util.concurrent.ConcurrentHashMap<>();

    /** Makes the class known by its simple name, for {@link #newInstance}. */
    public static void importClass(String className) throws ClassNotFoundException {
        Class<?> type = Class.forName(className);
        IMPORTED.put(type.getSimpleName(), type);
    }

    /** A new object of the imported class, by the first constructor that takes the arguments. */
    public static Object newInstance(String simpleName, Object... args) throws ReflectiveOperationException {
        Class<?> type = IMPORTED.get(simpleName);
        if (type == null) {
            throw new ClassNotFoundException(simpleName);
        }
        for (java.lang.reflect.Constructor<?> constructor : type.getConstructors()) {
            try {
                return constructor.newInstance(args);
            } catch (IllegalArgumentException ignored) {
                // not this constructor
            }
        }
        throw new NoSuchMethodException(simpleName);
    }
}
