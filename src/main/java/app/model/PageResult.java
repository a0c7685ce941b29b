/*
 * Models one page of a paged list response: its position, page size, total count and page count,
 * plus the records and orders lists. Both objectFromData factories build it from JSON with Gson,
 * passing the raw PageResult class, so Gson has no element type for T.
 */
package app.model;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PageResult<T> implements Serializable {

    private int current;
    private boolean isSearchCount;
    private boolean optimizeCountSql;
    private List<T> orders;
    private int pages;

    public static PageResult objectFromData(String json) {

        // Because the class is raw, Gson fills records and orders with its generic JSON values
        // instead of T instances: maps for objects and doubles for numbers. Callers that need
        // typed elements must convert them. Null or empty input yields null.
        return new Gson().fromJson(json, PageResult.class);
    }

    /**
     * Same raw parse, applied to the value under key. Returns null when json is not JSON or key is
     * missing.
     */
    public static PageResult objectFromData(String json, String key) {

        try {
            JSONObject jsonObject = new JSONObject(json);
            return new Gson().fromJson(jsonObject.getString(key), PageResult.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private List<T> records;
    private int size;
    private boolean searchCount;
    /**
     * total, size, current and pages are independent ints, and nothing here derives pages from
     * total and size. For example, total 45 with size 10 keeps whatever pages value the JSON held.
     */
    private int total;
    private final String TAG = "ResultSet";

    public int getCurrent() {
        return current;
    }

    public boolean isIsSearchCount() {
        return isSearchCount;
    }

    public boolean isOptimizeCountSql() {
        return optimizeCountSql;
    }

    public List<T> getOrders() {
        return orders;
    }

    public int getPages() {
        return pages;
    }

    public List<T> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setIsSearchCount(boolean isSearchCount) {
        this.isSearchCount = isSearchCount;
    }

    public void setOptimizeCountSql(boolean optimizeCountSql) {
        this.optimizeCountSql = optimizeCountSql;
    }

    public void setOrders(List<T> orders) {
        this.orders = orders;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
