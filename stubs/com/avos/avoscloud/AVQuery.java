// Stand-in for the LeanCloud SDK's AVQuery: filters, sorts and pages one class of the in-process
// CloudStore, answering snapshots of the rows (saving one updates its row).
package com.avos.avoscloud;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AVQuery<T extends AVObject> {

    final String className;
    private final Map<String, Object> equalTo = new HashMap<String, Object>();
    private final Map<String, String> contains = new HashMap<String, String>();
    private String descendingKey;
    // The cloud's default page size
    int limit = 100;
    int skip;

    public AVQuery(String className) {
        this.className = className;
    }

    public AVQuery<T> whereEqualTo(String key, Object value) {
        equalTo.put(key, value);
        return this;
    }

    /** Matches rows whose string field has substring in it. */
    public AVQuery<T> whereContains(String key, String substring) {
        contains.put(key, substring);
        return this;
    }

    public AVQuery<T> setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public AVQuery<T> setSkip(int skip) {
        this.skip = skip;
        return this;
    }

    /** Newest first for "createdAt"/"updatedAt"; without an order rows come in insertion order. */
    public AVQuery<T> orderByDescending(String key) {
        descendingKey = key;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void findInBackground(final FindCallback<T> callback) {
        final AVException error = AVOSCloud.networkError();
        final List<T> list = error == null ? (List<T>) CloudStore.find(this) : null;
        AVOSCloud.post(new Runnable() {
            @Override
            public void run() {
                callback.done(list, error);
            }
        });
    }

    boolean matches(CloudStore.Row row) {
        for (Map.Entry<String, Object> entry : equalTo.entrySet()) {
            Object value = row.get(entry.getKey());
            if (value == null ? entry.getValue() != null : !value.equals(entry.getValue())) {
                return false;
            }
        }
        for (Map.Entry<String, String> entry : contains.entrySet()) {
            Object value = row.get(entry.getKey());
            if (!(value instanceof String) || !((String) value).contains(entry.getValue())) {
                return false;
            }
        }
        return true;
    }

    /** Stable, so equal keys keep insertion order; rows without the key go last. */
    void sort(List<CloudStore.Row> rows) {
        if (descendingKey == null) {
            return;
        }
        Collections.sort(rows, new Comparator<CloudStore.Row>() {
            @Override
            @SuppressWarnings("unchecked")
            public int compare(CloudStore.Row a, CloudStore.Row b) {
                Comparable<Object> x = (Comparable<Object>) a.get(descendingKey);
                Comparable<Object> y = (Comparable<Object>) b.get(descendingKey);
                if (x == null || y == null) {
                    return x == null ? (y == null ? 0 : 1) : -1;
                }
                return y.compareTo(x);
            }
        });
    }
}
