package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Part of the stand-in for the Firestore SDK (not served here): helpers for the values held in
 * the in-memory store. Stored values are null, Boolean, Long, Double, String, Date, Timestamp,
 * GeoPoint, DocumentReference, List and Map with String keys. Field paths are dotted, so
 * "a.b" names key "b" inside the map under key "a".
 */
final class DocumentValues {

    /**
     * Returned by getField when a path leads nowhere, so that a missing field can be told apart
     * from one holding null.
     */
    static final Object MISSING = new Object();

    private DocumentValues() {
    }

    static String[] segments(String fieldPath) {
        if (fieldPath == null || fieldPath.isEmpty()) {
            throw new IllegalArgumentException("Invalid field path: " + fieldPath);
        }
        String[] parts = fieldPath.split("\\.", -1);
        for (String part : parts) {
            if (part.isEmpty()) {
                throw new IllegalArgumentException("Invalid field path: " + fieldPath);
            }
        }
        return parts;
    }

    /**
     * Copies maps, lists and dates all the way down; the other stored types are immutable.
     */
    static Object deepCopy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> copy = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                copy.put((String) entry.getKey(), deepCopy(entry.getValue()));
            }
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<?>) value) {
                copy.add(deepCopy(item));
            }
            return copy;
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> deepCopyMap(Map<String, Object> map) {
        return map == null ? null : (Map<String, Object>) deepCopy(map);
    }

    /**
     * The value at a dotted path, or MISSING.
     */
    static Object getField(Map<String, Object> data, String fieldPath) {
        Object current = data;
        for (String segment : segments(fieldPath)) {
            if (!(current instanceof Map)) {
                return MISSING;
            }
            Map<?, ?> map = (Map<?, ?>) current;
            if (!map.containsKey(segment)) {
                return MISSING;
            }
            current = map.get(segment);
        }
        return current;
    }

    /**
     * Writes a value at a dotted path, creating the maps on the way and replacing any non-map
     * value that is in the way. The maps along the path are changed in place, so data must be a
     * private copy.
     */
    @SuppressWarnings("unchecked")
    static void setField(Map<String, Object> data, String fieldPath, Object value) {
        String[] parts = segments(fieldPath);
        Map<String, Object> current = data;
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = current.get(parts[i]);
            if (!(next instanceof Map)) {
                next = new HashMap<String, Object>();
                current.put(parts[i], next);
            }
            current = (Map<String, Object>) next;
        }
        current.put(parts[parts.length - 1], value);
    }

    /**
     * Firestore's order across types: null, booleans, numbers, times, strings, references,
     * geo points, lists, maps.
     */
    private static int typeRank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return 1;
        }
        if (value instanceof Number) {
            return 2;
        }
        if (value instanceof Timestamp || value instanceof Date) {
            return 3;
        }
        if (value instanceof String) {
            return 4;
        }
        if (value instanceof DocumentReference) {
            return 5;
        }
        if (value instanceof GeoPoint) {
            return 6;
        }
        if (value instanceof List) {
            return 7;
        }
        return 8;
    }

    private static Timestamp asTimestamp(Object value) {
        return value instanceof Date ? new Timestamp((Date) value) : (Timestamp) value;
    }

    /**
     * Compares two stored values; equal numbers of different types (1 and 1.0) compare as 0, as
     * do a Date and a Timestamp for the same millisecond.
     */
    static int compare(Object a, Object b) {
        int rankA = typeRank(a);
        int rankB = typeRank(b);
        if (rankA != rankB) {
            return Integer.compare(rankA, rankB);
        }
        switch (rankA) {
            case 0:
                return 0;
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                if (a instanceof Long && b instanceof Long) {
                    return Long.compare((Long) a, (Long) b);
                }
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3:
                return asTimestamp(a).compareTo(asTimestamp(b));
            case 4:
                return ((String) a).compareTo((String) b);
            case 5:
                return ((DocumentReference) a).getPath()
                        .compareTo(((DocumentReference) b).getPath());
            case 6: {
                GeoPoint pointA = (GeoPoint) a;
                GeoPoint pointB = (GeoPoint) b;
                int byLatitude = Double.compare(pointA.getLatitude(), pointB.getLatitude());
                return byLatitude != 0 ? byLatitude
                        : Double.compare(pointA.getLongitude(), pointB.getLongitude());
            }
            case 7: {
                List<?> listA = (List<?>) a;
                List<?> listB = (List<?>) b;
                for (int i = 0; i < Math.min(listA.size(), listB.size()); i++) {
                    int result = compare(listA.get(i), listB.get(i));
                    if (result != 0) {
                        return result;
                    }
                }
                return Integer.compare(listA.size(), listB.size());
            }
            default: {
                // Maps compare entry by entry in key order.
                List<Map.Entry<String, Object>> entriesA = sortedEntries((Map<?, ?>) a);
                List<Map.Entry<String, Object>> entriesB = sortedEntries((Map<?, ?>) b);
                for (int i = 0; i < Math.min(entriesA.size(), entriesB.size()); i++) {
                    int result = entriesA.get(i).getKey().compareTo(entriesB.get(i).getKey());
                    if (result == 0) {
                        result = compare(entriesA.get(i).getValue(), entriesB.get(i).getValue());
                    }
                    if (result != 0) {
                        return result;
                    }
                }
                return Integer.compare(entriesA.size(), entriesB.size());
            }
        }
    }

    private static List<Map.Entry<String, Object>> sortedEntries(Map<?, ?> map) {
        TreeMap<String, Object> sorted = new TreeMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            sorted.put((String) entry.getKey(), entry.getValue());
        }
        return new ArrayList<>(sorted.entrySet());
    }
}
