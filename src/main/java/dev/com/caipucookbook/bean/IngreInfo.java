/*
 * Plain data for one ingredient: its id, its icon, lines of effect text and its nutrient Elements.
 * It has no behaviour beyond getters and setters.
 */
package dev.com.caipucookbook.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain holder for an ingredient's effect page. Both lists start empty.
 */
public class IngreInfo {
    // 食材id
    private String ingreId;
    // 图标
    private String img;
    // 功效说明
    private List<String> info = new ArrayList<>();
    // 营养元素
    private List<Element> elements = new ArrayList<>();

    public String getIngreId() {
        return ingreId;
    }

    public void setIngreId(String ingreId) {
        this.ingreId = ingreId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<String> getInfo() {
        return info;
    }

    public void setInfo(List<String> info) {
        this.info = info;
    }

    public List<Element> getElements() {
        return elements;
    }

    /**
     * The setters keep the given list by reference and accept null, so the lists stay non-null
     * only until a setter is called.
     */
    public void setElements(List<Element> elements) {
        this.elements = elements;
    }
}
