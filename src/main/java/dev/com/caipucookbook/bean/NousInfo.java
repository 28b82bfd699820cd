package dev.com.caipucookbook.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain holder for one health category and its articles. nouses starts as an empty list.
 */
public class NousInfo {
    // 名称
    private String name;
    // 描述
    private String info;
    // 副标题
    private String subtitle;
    // 文章列表
    private List<Nous> nouses = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public List<Nous> getNouses() {
        return nouses;
    }

    /**
     * The given list replaces the empty one. null is kept, and getNouses then returns null.
     */
    public void setNouses(List<Nous> nouses) {
        this.nouses = nouses;
    }
}
