package dev.com.caipucookbook.bean;

/**
 * One food pairing. state 1 is a clash (相克), state 2 a good match (宜搭).
 */
public class Taboo {
    // 名称
    private String name;
    // 说明
    private String content;
    // 状态
    private int state;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getState() {
        return state;
    }

    /**
     * Stores any int. Nothing here limits it to 1 or 2.
     */
    public void setState(int state) {
        this.state = state;
    }
}
