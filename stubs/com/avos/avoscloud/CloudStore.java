// Stand-in for the LeanCloud backend: the in-process table store that AVObject saves into and AVQuery reads.
package com.avos.avoscloud;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class CloudStore {

    static final class Row {
        final String objectId;
        final Date createdAt;
        Date updatedAt;
        final Map<String, Object> data = new HashMap<String, Object>();

        Row(String objectId, Date createdAt) {
            this.objectId = objectId;
            this.createdAt = createdAt;
            this.updatedAt = createdAt;
        }

        /** The built-in keys come from the row itself, the rest from its fields. */
        Object get(String key) {
            if ("objectId".equals(key)) {
                return objectId;
            } else if ("createdAt".equals(key)) {
                return createdAt;
            } else if ("updatedAt".equals(key)) {
                return updatedAt;
            }
            return data.get(key);
        }
    }

    private static final Map<String, List<Row>> tables = new HashMap<String, List<Row>>();
    private static long lastTime;
    private static long lastId;

    private CloudStore() {
    }

    /**
     * Lists are stored as their JSON (a fastjson array of strings, numbers and maps), as a server
     * would keep them, so changing the caller's list later does not change the store.
     */
    static Object copy(Object value) {
        if (value instanceof Collection) {
            return JSON.parse(JSON.toJSONString(value));
        }
        return value;
    }

    static void copyAll(Map<String, Object> from, Map<String, Object> to) {
        for (Map.Entry<String, Object> entry : from.entrySet()) {
            to.put(entry.getKey(), copy(entry.getValue()));
        }
    }

    /** Strictly increasing, so saves in the same millisecond still sort in save order. */
    private static Date nextTime() {
        long now = System.currentTimeMillis();
        lastTime = now > lastTime ? now : lastTime + 1;
        return new Date(lastTime);
    }

    /**
     * Inserts a new object, or writes an already saved one's changed fields onto its row; false
     * when that row is gone.
     */
    static synchronized boolean save(AVObject object) {
        Row row = object.objectId == null ? insert(object.className, object.values)
                : update(object.className, object.objectId, object.changes());
        if (row == null) {
            return false;
        }
        object.saved(row);
        return true;
    }

    private static Row insert(String className, Map<String, Object> values) {
        Row row = new Row(String.format("%024x", ++lastId), nextTime());
        copyAll(values, row.data);
        List<Row> table = tables.get(className);
        if (table == null) {
            table = new ArrayList<Row>();
            tables.put(className, table);
        }
        table.add(row);
        return row;
    }

    private static Row update(String className, String objectId, Map<String, Object> changes) {
        List<Row> table = tables.get(className);
        if (table != null) {
            for (Row row : table) {
                if (row.objectId.equals(objectId)) {
                    copyAll(changes, row.data);
                    row.updatedAt = nextTime();
                    return row;
                }
            }
        }
        return null;
    }

    /** Snapshots of the matching rows, in the query's order and page. */
    static synchronized List<AVObject> find(AVQuery<?> query) {
        List<Row> matched = new ArrayList<Row>();
        List<Row> table = tables.get(query.className);
        if (table != null) {
            for (Row row : table) {
                if (query.matches(row)) {
                    matched.add(row);
                }
            }
        }
        query.sort(matched);
        List<AVObject> page = new ArrayList<AVObject>();
        int end = Math.min(matched.size(), query.skip + query.limit);
        for (int i = query.skip; i < end; i++) {
            page.add(new AVObject(query.className, matched.get(i)));
        }
        return page;
    }

    static synchronized void clear() {
        tables.clear();
    }
}
