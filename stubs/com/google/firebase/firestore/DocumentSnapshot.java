package com.google.firebase.firestore;

import java.util.Map;

/**
 * Stand-in for Firestore's DocumentSnapshot (the Firestore SDK isn't served here): a document's
 * fields as they were when the snapshot was taken, held in a private copy. Numbers read back as
 * Long or Double; field names may be dotted paths into nested maps.
 */
public class DocumentSnapshot {

    private final String mPath;
    /**
     * Null when the document does not exist.
     */
    private final Map<String, Object> mData;

    DocumentSnapshot(String path, Map<String, Object> data) {
        mPath = path;
        mData = data;
    }

    public boolean exists() {
        return mData != null;
    }

    public String getId() {
        return FirebaseFirestore.lastSegment(mPath);
    }

    /**
     * The value at the field path, or null if the document or the field is missing.
     */
    public Object get(String field) {
        if (mData == null) {
            return null;
        }
        Object value = DocumentValues.getField(mData, field);
        return value == DocumentValues.MISSING ? null : value;
    }

    /**
     * A copy of all the fields, or null if the document does not exist.
     */
    public Map<String, Object> getData() {
        return mData == null ? null : DocumentValues.deepCopyMap(mData);
    }

    /**
     * Null if missing; throws if the field holds something other than a number.
     */
    public Double getDouble(String field) {
        Object value = get(field);
        if (value != null && !(value instanceof Number)) {
            throw new RuntimeException("Field '" + field + "' is not a java.lang.Number");
        }
        return value == null ? null : ((Number) value).doubleValue();
    }

    /**
     * Null if missing; throws if the field holds something other than a GeoPoint.
     */
    public GeoPoint getGeoPoint(String field) {
        Object value = get(field);
        if (value != null && !(value instanceof GeoPoint)) {
            throw new RuntimeException("Field '" + field + "' is not a GeoPoint");
        }
        return (GeoPoint) value;
    }

    /**
     * A new object of the class filled from the fields, or null if the document does not exist.
     * The document id is not put into the object.
     */
    public <T> T toObject(Class<T> valueType) {
        return mData == null ? null : BeanMapper.toObject(mData, valueType);
    }

    @Override
    public String toString() {
        return "DocumentSnapshot { path=" + mPath + ", data=" + mData + " }";
    }
}
