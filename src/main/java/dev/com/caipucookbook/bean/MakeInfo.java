package dev.com.caipucookbook.bean;

/**
 * One ingredient line of a recipe: its code, amount, name and type.
 */
public class MakeInfo {
    // 用料id
    private String code;
    // 用量
    private String content;
    // 名称
    private String name;
    // 类型
    private String type;

    /**
     * Every field is text, type included, with no check on its value.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
