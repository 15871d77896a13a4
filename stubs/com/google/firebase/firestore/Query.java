package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firestore's Query (the Firestore SDK isn't served here): equality filters and
 * ordering over one collection of the in-memory store. Each call returns a new Query.
 *
 * <p>As in Firestore, a document matches whereEqualTo only if it has the field with an equal
 * value (1 equals 1.0); orderBy leaves out documents without the field and orders values of
 * different types by Firestore's type order. Ties, and queries without orderBy, are ordered by
 * document id, following the direction of the last orderBy.
 */
public class Query {

    /**
     * Sort direction for orderBy.
     */
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    private static final class Filter {
        final String fieldPath;
        final Object value;

        Filter(String fieldPath, Object value) {
            this.fieldPath = fieldPath;
            this.value = value;
        }
    }

    private static final class Order {
        final String fieldPath;
        final Direction direction;

        Order(String fieldPath, Direction direction) {
            this.fieldPath = fieldPath;
            this.direction = direction;
        }
    }

    final FirebaseFirestore mFirestore;
    private final String mCollectionPath;
    private final List<Filter> mFilters;
    private final List<Order> mOrders;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, new ArrayList<Filter>(), new ArrayList<Order>());
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Filter> filters,
            List<Order> orders) {
        mFirestore = firestore;
        mCollectionPath = collectionPath;
        mFilters = filters;
        mOrders = orders;
    }

    String getCollectionPath() {
        return mCollectionPath;
    }

    /**
     * Keeps documents whose field at the dotted path equals the value. The value is compared in
     * its stored form, so an int matches a stored Long.
     */
    public Query whereEqualTo(String field, Object value) {
        DocumentValues.segments(field);
        List<Filter> filters = new ArrayList<>(mFilters);
        filters.add(new Filter(field, BeanMapper.toStored(value)));
        return new Query(mFirestore, mCollectionPath, filters, mOrders);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        DocumentValues.segments(field);
        List<Order> orders = new ArrayList<>(mOrders);
        orders.add(new Order(field, direction));
        return new Query(mFirestore, mCollectionPath, mFilters, orders);
    }

    /**
     * Runs the query on the store now; the Task completes on the main thread.
     */
    public Task<QuerySnapshot> get() {
        return FirebaseFirestore.succeededTask(mFirestore.runQuery(this));
    }

    /**
     * The listener gets the current result first, then a new one after each write that changes
     * the result.
     */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return mFirestore.listenToQuery(this, listener);
    }

    /**
     * Filters and sorts (document path, fields) pairs given in document id order.
     */
    List<Map.Entry<String, Map<String, Object>>> apply(
            List<Map.Entry<String, Map<String, Object>>> documents) {
        List<Map.Entry<String, Map<String, Object>>> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> document : documents) {
            if (matches(document.getValue())) {
                result.add(document);
            }
        }
        if (!mOrders.isEmpty()) {
            Collections.sort(result, new Comparator<Map.Entry<String, Map<String, Object>>>() {
                @Override
                public int compare(Map.Entry<String, Map<String, Object>> a,
                        Map.Entry<String, Map<String, Object>> b) {
                    for (Order order : mOrders) {
                        int byField = DocumentValues.compare(
                                DocumentValues.getField(a.getValue(), order.fieldPath),
                                DocumentValues.getField(b.getValue(), order.fieldPath));
                        if (byField != 0) {
                            return order.direction == Direction.ASCENDING ? byField : -byField;
                        }
                    }
                    return 0;
                }
            });
            // The sort is stable and the input is in id order, so ties stay in id order; a last
            // descending orderBy turns that round too.
            if (mOrders.get(mOrders.size() - 1).direction == Direction.DESCENDING) {
                reverseTies(result);
            }
        }
        return result;
    }

    private boolean matches(Map<String, Object> data) {
        for (Filter filter : mFilters) {
            Object value = DocumentValues.getField(data, filter.fieldPath);
            if (value == DocumentValues.MISSING
                    || DocumentValues.compare(value, filter.value) != 0) {
                return false;
            }
        }
        for (Order order : mOrders) {
            if (DocumentValues.getField(data, order.fieldPath) == DocumentValues.MISSING) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reverses each run of documents that compare equal on every orderBy field.
     */
    private void reverseTies(List<Map.Entry<String, Map<String, Object>>> sorted) {
        int start = 0;
        while (start < sorted.size()) {
            int end = start + 1;
            while (end < sorted.size() && sameOrderValues(sorted.get(start), sorted.get(end))) {
                end++;
            }
            Collections.reverse(sorted.subList(start, end));
            start = end;
        }
    }

    private boolean sameOrderValues(Map.Entry<String, Map<String, Object>> a,
            Map.Entry<String, Map<String, Object>> b) {
        for (Order order : mOrders) {
            if (DocumentValues.compare(DocumentValues.getField(a.getValue(), order.fieldPath),
                    DocumentValues.getField(b.getValue(), order.fieldPath)) != 0) {
                return false;
            }
        }
        return true;
    }
}
