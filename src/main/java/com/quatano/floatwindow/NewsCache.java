/*
 * Stores pending push news as one JSON array under a single preference key. Each synchronized
 * method reads and rewrites the whole array, so add and nextNews work as a first-in, first-out
 * queue with duplicates dropped by id.
 */
package com.quatano.floatwindow;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The push news waiting to be shown, kept in order in the preferences.
 */
public class NewsCache extends BasePreferences {

    private static final String KEY_NEWS = "PUSH_NEWS_LIST";

    @NonNull
    @Override
    public String getName() {
        return "HSC_PUSH_NEWS_CACHE";
    }

    public synchronized List<NewsInfo> getAll() {
        // An empty or unparsable string makes Gson yield null or throw, and both cases become an
        // empty, mutable list, never null.
        String json = getString(KEY_NEWS, "");
        List<NewsInfo> list = null;
        try {
            list = new Gson().fromJson(json, new TypeToken<List<NewsInfo>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list == null ? new ArrayList<NewsInfo>() : list;
    }

    public synchronized void add(NewsInfo info) {
        List<NewsInfo> list = getAll();
        for (NewsInfo item : list) {
            // An item whose id matches one already queued is dropped. Items with a null id never
            // match, so those can be queued more than once.
            if (item.getId() != null && item.getId().equals(info.getId())) {
                return;
            }
        }
        list.add(info);
        put(KEY_NEWS, new Gson().toJson(list));
    }

    /**
     * Takes the oldest news out of the cache, or null when it is empty.
     */
    public synchronized NewsInfo nextNews() {
        List<NewsInfo> list = getAll();
        if (list.isEmpty()) {
            return null;
        }
        // Taking index 0 and writing the rest back makes this the oldest entry, because add always
        // appends at the end.
        NewsInfo info = list.remove(0);
        put(KEY_NEWS, new Gson().toJson(list));
        return info;
    }

    /**
     * This method is not synchronized itself, but it counts the list from one synchronized getAll
     * read.
     */
    public int getCount() {
        return getAll().size();
    }
}
