package com.google.firebase.firestore;

import android.util.Log;

import com.google.firebase.Timestamp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the stand-in for the Firestore SDK (not served here): turns the app's values into
 * stored values and documents back into objects, following Firestore's bean rules.
 *
 * <p>A class's properties come from its public getters (getX(), or isX() returning a boolean),
 * public setters setX(value) and public fields; a getter or setter name gives the property name
 * with its first letter lower-cased, a field gives its own name. Properties marked with
 * {@link Exclude} are left out. Numbers are stored as Long or Double and converted back to the
 * declared number type; nested objects become maps; Lists and Maps are copied item by item, with
 * the element types taken from the generic signature. Unknown keys are skipped when reading.
 */
final class BeanMapper {

    private static final String TAG = "Firestore";
    private static final int MAX_DEPTH = 500;

    private static final Map<Class<?>, BeanProperties> PROPERTIES_CACHE = new ConcurrentHashMap<>();

    private BeanMapper() {
    }

    /**
     * The stored form of a whole document, which must be a Map or an object with properties.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> toDocument(Object data) {
        if (data == null) {
            throw new IllegalArgumentException("Document data must not be null");
        }
        Object converted = toStored(data);
        if (!(converted instanceof Map)) {
            throw new IllegalArgumentException("Document data must be a Map or an object, not "
                    + data.getClass().getName());
        }
        return (Map<String, Object>) converted;
    }

    /**
     * The stored form of a single value. Maps, lists and dates are always copied, so later
     * changes by the caller don't reach the store.
     */
    static Object toStored(Object value) {
        return toStored(value, 0);
    }

    private static Object toStored(Object value, int depth) {
        if (depth > MAX_DEPTH) {
            throw new IllegalArgumentException("Object nesting is too deep; is there a cycle?");
        }
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof Long || value instanceof Double
                || value instanceof Timestamp || value instanceof GeoPoint
                || value instanceof DocumentReference) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Map keys must be Strings, found "
                            + entry.getKey());
                }
                map.put((String) entry.getKey(), toStored(entry.getValue(), depth + 1));
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(toStored(item, depth + 1));
            }
            return list;
        }
        Class<?> type = value.getClass();
        if (value instanceof Number || value instanceof Character || value instanceof Collection
                || type.isArray() || type.isEnum()) {
            throw new IllegalArgumentException("Values of type " + type.getName()
                    + " can't be stored; use a List for collections");
        }
        BeanProperties properties = propertiesOf(type);
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, Method> getter : properties.getters.entrySet()) {
            map.put(getter.getKey(), toStored(invoke(getter.getValue(), value), depth + 1));
        }
        for (Map.Entry<String, Field> field : properties.fields.entrySet()) {
            if (!map.containsKey(field.getKey())) {
                map.put(field.getKey(), toStored(readField(field.getValue(), value), depth + 1));
            }
        }
        return map;
    }

    /**
     * Builds an object of the given class from stored document data.
     */
    @SuppressWarnings("unchecked")
    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        return (T) fromStored(data, type);
    }

    /**
     * Converts a stored value to the given declared type. Null stays null.
     */
    static Object fromStored(Object value, Type type) {
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Class<?> raw = (Class<?>) parameterized.getRawType();
            Type[] arguments = parameterized.getActualTypeArguments();
            if (Map.class.isAssignableFrom(raw)) {
                return toMap(value, raw, arguments[1]);
            }
            if (List.class.isAssignableFrom(raw)) {
                return toList(value, raw, arguments[0]);
            }
            return fromStored(value, raw);
        }
        if (type instanceof WildcardType) {
            return fromStored(value, ((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof TypeVariable) {
            return fromStored(value, ((TypeVariable<?>) type).getBounds()[0]);
        }
        if (type instanceof GenericArrayType) {
            throw new IllegalArgumentException("Arrays are not supported; use a List");
        }
        Class<?> target = (Class<?>) type;
        if (value == null) {
            return null;
        }
        if (target == Object.class) {
            return DocumentValues.deepCopy(value);
        }
        if (target.isPrimitive() || Number.class.isAssignableFrom(target)
                || target == Boolean.class) {
            return toScalar(value, target);
        }
        if (target == String.class) {
            return expect(value, String.class);
        }
        if (target == Date.class) {
            if (value instanceof Timestamp) {
                return ((Timestamp) value).toDate();
            }
            return new Date(expect(value, Date.class).getTime());
        }
        if (target == Timestamp.class) {
            if (value instanceof Date) {
                return new Timestamp((Date) value);
            }
            return expect(value, Timestamp.class);
        }
        if (target == GeoPoint.class || target == DocumentReference.class) {
            return expect(value, target);
        }
        if (Map.class.isAssignableFrom(target)) {
            return toMap(value, target, Object.class);
        }
        if (List.class.isAssignableFrom(target)) {
            return toList(value, target, Object.class);
        }
        if (target.isArray() || target.isEnum() || target.isInterface()
                || Collection.class.isAssignableFrom(target)) {
            throw new IllegalArgumentException("Can't read a document value into "
                    + target.getName());
        }
        return toBean(expect(value, Map.class), target);
    }

    private static Object toScalar(Object value, Class<?> target) {
        if (target == boolean.class || target == Boolean.class) {
            return expect(value, Boolean.class);
        }
        Number number = expect(value, Number.class);
        if (target == int.class || target == Integer.class) {
            return number.intValue();
        }
        if (target == long.class || target == Long.class) {
            return number.longValue();
        }
        if (target == double.class || target == Double.class) {
            return number.doubleValue();
        }
        if (target == float.class || target == Float.class) {
            return number.floatValue();
        }
        if (target == short.class || target == Short.class) {
            return number.shortValue();
        }
        if (target == byte.class || target == Byte.class) {
            return number.byteValue();
        }
        if (target == Number.class) {
            return number;
        }
        throw new IllegalArgumentException("Can't read a number into " + target.getName());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> toMap(Object value, Class<?> raw, Type valueType) {
        if (value == null) {
            return null;
        }
        Map<?, ?> stored = expect(value, Map.class);
        Map<String, Object> map = (Map<String, Object>) newContainer(raw, HashMap.class);
        for (Map.Entry<?, ?> entry : stored.entrySet()) {
            map.put((String) entry.getKey(), fromStored(entry.getValue(), valueType));
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> toList(Object value, Class<?> raw, Type itemType) {
        if (value == null) {
            return null;
        }
        List<?> stored = expect(value, List.class);
        List<Object> list = (List<Object>) newContainer(raw, ArrayList.class);
        for (Object item : stored) {
            list.add(fromStored(item, itemType));
        }
        return list;
    }

    /**
     * An empty instance of the declared container class, or of the default class when the
     * declared one is an interface or abstract.
     */
    private static Object newContainer(Class<?> declared, Class<?> fallback) {
        if (declared.isInterface() || Modifier.isAbstract(declared.getModifiers())) {
            declared = fallback;
        }
        return newInstance(declared);
    }

    private static Object toBean(Map<?, ?> data, Class<?> type) {
        BeanProperties properties = propertiesOf(type);
        Object instance = newInstance(type);
        for (Map.Entry<?, ?> entry : data.entrySet()) {
            String name = (String) entry.getKey();
            Method setter = properties.setters.get(name);
            Field field = properties.fields.get(name);
            if (setter != null) {
                Type declared = setter.getGenericParameterTypes()[0];
                Object converted = fromStored(entry.getValue(), declared);
                if (converted != null || !setter.getParameterTypes()[0].isPrimitive()) {
                    invoke(setter, instance, converted);
                }
            } else if (field != null && !Modifier.isFinal(field.getModifiers())) {
                Object converted = fromStored(entry.getValue(), field.getGenericType());
                if (converted != null || !field.getType().isPrimitive()) {
                    writeField(field, instance, converted);
                }
            } else if (!type.isAnnotationPresent(IgnoreExtraProperties.class)) {
                Log.w(TAG, "No setter/field for " + name + " found on class " + type.getName());
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    private static <T> T expect(Object value, Class<T> type) {
        if (!type.isInstance(value)) {
            throw new IllegalArgumentException("Failed to convert a value of type "
                    + value.getClass().getName() + " to " + type.getName());
        }
        return (T) value;
    }

    private static Object newInstance(Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Class " + type.getName()
                    + " does not define a no-argument constructor");
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static Object invoke(Method method, Object target, Object... arguments) {
        try {
            return method.invoke(target, arguments);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static Object readField(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static void writeField(Field field, Object target, Object value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static BeanProperties propertiesOf(Class<?> type) {
        BeanProperties properties = PROPERTIES_CACHE.get(type);
        if (properties == null) {
            properties = new BeanProperties(type);
            PROPERTIES_CACHE.put(type, properties);
        }
        return properties;
    }

    /**
     * "CustomerId" becomes "customerId".
     */
    private static String propertyName(String suffix) {
        return Character.toLowerCase(suffix.charAt(0)) + suffix.substring(1);
    }

    /**
     * The mapped properties of one class: getters, setters and public fields by property name.
     */
    private static final class BeanProperties {
        final Map<String, Method> getters = new LinkedHashMap<>();
        final Map<String, Method> setters = new HashMap<>();
        final Map<String, Field> fields = new LinkedHashMap<>();

        BeanProperties(Class<?> type) {
            Set<String> excluded = new HashSet<>();
            for (Class<?> current = type; current != null && current != Object.class;
                    current = current.getSuperclass()) {
                for (Field field : current.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Exclude.class)) {
                        excluded.add(field.getName().toLowerCase(Locale.ROOT));
                    }
                }
            }

            Map<String, List<Method>> setterCandidates = new HashMap<>();
            for (Method method : type.getMethods()) {
                // Default methods of interfaces (e.g. Parcelable.getStability) are not properties.
                if (method.getDeclaringClass() == Object.class || method.getDeclaringClass().isInterface() || method.isBridge()
                        || method.isSynthetic() || Modifier.isStatic(method.getModifiers())) {
                    continue;
                }
                String name = method.getName();
                Class<?> returnType = method.getReturnType();
                int parameterCount = method.getParameterTypes().length;
                String property = null;
                boolean isGetter = false;
                if (parameterCount == 0 && returnType != void.class) {
                    if (name.startsWith("get") && name.length() > 3) {
                        property = propertyName(name.substring(3));
                        isGetter = true;
                    } else if (name.startsWith("is") && name.length() > 2
                            && (returnType == boolean.class || returnType == Boolean.class)) {
                        property = propertyName(name.substring(2));
                        isGetter = true;
                    }
                } else if (parameterCount == 1 && name.startsWith("set") && name.length() > 3) {
                    property = propertyName(name.substring(3));
                }
                if (property == null) {
                    continue;
                }
                if (method.isAnnotationPresent(Exclude.class)) {
                    excluded.add(property.toLowerCase(Locale.ROOT));
                } else if (isGetter) {
                    // A getX() wins over an isX() for the same property.
                    if (!getters.containsKey(property) || name.startsWith("get")) {
                        getters.put(property, method);
                    }
                } else {
                    List<Method> candidates = setterCandidates.get(property);
                    if (candidates == null) {
                        candidates = new ArrayList<>();
                        setterCandidates.put(property, candidates);
                    }
                    candidates.add(method);
                }
            }

            // With overloaded setters, the one taking the getter's type is used.
            for (Map.Entry<String, List<Method>> entry : setterCandidates.entrySet()) {
                Method chosen = entry.getValue().get(0);
                Method getter = getters.get(entry.getKey());
                for (Method candidate : entry.getValue()) {
                    if (getter != null
                            && candidate.getParameterTypes()[0] == getter.getReturnType()) {
                        chosen = candidate;
                    }
                }
                setters.put(entry.getKey(), chosen);
            }

            for (Field field : type.getFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                    fields.put(field.getName(), field);
                }
            }

            getters.keySet().removeIf(name -> excluded.contains(name.toLowerCase(Locale.ROOT)));
            setters.keySet().removeIf(name -> excluded.contains(name.toLowerCase(Locale.ROOT)));
            fields.keySet().removeIf(name -> excluded.contains(name.toLowerCase(Locale.ROOT)));
        }
    }
}
