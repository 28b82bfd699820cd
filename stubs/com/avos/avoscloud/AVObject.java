// Stand-in for the LeanCloud SDK's AVObject: one row of a class (table). A new object is inserted
// on save; one that came from a query or was saved before updates its row with the fields put since.
package com.avos.avoscloud;

import com.alibaba.fastjson.JSON;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AVObject {

    final String className;
    final Map<String, Object> values = new HashMap<String, Object>();
    private final Set<String> dirtyKeys = new HashSet<String>();
    String objectId;
    private boolean fetchWhenSave;

    public AVObject(String className) {
        this.className = className;
    }

    /** A snapshot of a stored row, as a query returns it. */
    AVObject(String className, CloudStore.Row row) {
        this.className = className;
        fetch(row);
    }

    public void put(String key, Object value) {
        values.put(key, value);
        dirtyKeys.add(key);
    }

    /** null when the field is missing or not a string. */
    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    /** 0 when the field is missing or not a number. */
    public int getInt(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /**
     * The list under key as JSON: strings stay strings, beans become JSONObjects of their getters.
     * null when the field is missing or not a list.
     */
    public JSONArray getJSONArray(String key) {
        Object value = values.get(key);
        if (!(value instanceof Collection)) {
            return null;
        }
        try {
            return new JSONArray(JSON.toJSONString(value));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** After a save, reload every field from the stored row. */
    public void setFetchWhenSave(boolean fetchWhenSave) {
        this.fetchWhenSave = fetchWhenSave;
    }

    /**
     * The store is written during this call and only the callback is posted, unlike the LeanCloud
     * SDK, which saves on a background thread.
     */
    public void saveInBackground(final SaveCallback callback) {
        AVException error = AVOSCloud.networkError();
        if (error == null && !CloudStore.save(this)) {
            error = new AVException(AVException.OBJECT_NOT_FOUND, "Could not find object " + objectId);
        }
        final AVException result = error;
        AVOSCloud.post(new Runnable() {
            @Override
            public void run() {
                callback.done(result);
            }
        });
    }

    Map<String, Object> changes() {
        Map<String, Object> changes = new HashMap<String, Object>();
        for (String key : dirtyKeys) {
            changes.put(key, values.get(key));
        }
        return changes;
    }

    /** Called by the store, under its lock, once this object's row is written. */
    void saved(CloudStore.Row row) {
        dirtyKeys.clear();
        objectId = row.objectId;
        if (fetchWhenSave) {
            fetch(row);
        }
    }

    private void fetch(CloudStore.Row row) {
        objectId = row.objectId;
        values.clear();
        CloudStore.copyAll(row.data, values);
    }
}
