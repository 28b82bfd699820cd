package dev.com.caipucookbook.bean;

/**
 * One nutrient of an ingredient. pinyin is the key used to open its own page.
 */
public class Element {
    // 含量
    private String content;
    // 名称
    private String name;
    // 拼音
    private String pinyin;

    /**
     * content is text, shown as given in the calorie table.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
