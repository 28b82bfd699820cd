/*
 * Groups an ingredient's id and image with its list of Taboo entries. The list starts empty and
 * the getter returns that same list object, so callers can add to it directly; the class is not
 * Parcelable.
 */
package dev.com.caipucookbook.bean;

import java.util.ArrayList;
import java.util.List;

public class TabooInfo {
    private String img;
    private String ingreId;
    private List<Taboo> taboos = new ArrayList<>();

    public List<Taboo> getTaboos() {
        return taboos;
    }

    public void setTaboos(List<Taboo> taboos) {
        this.taboos = taboos;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIngreId() {
        return ingreId;
    }

    public void setIngreId(String ingreId) {
        this.ingreId = ingreId;
    }
}
