/*
 * Holds a page number and the hot search terms of that page. hots starts as an empty list rather
 * than null.
 */
package dev.com.caipucookbook.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of hot search terms.
 */
public class HotSo {
    // 页码
    private int page;
    // 热门搜索
    private List<String> hots = new ArrayList<>();

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<String> getHots() {
        return hots;
    }

    /**
     * The list is kept by reference, and null is accepted as it is.
     */
    public void setHots(List<String> hots) {
        this.hots = hots;
    }
}
