package dev.com.caipucookbook.bean;

/**
 * One row of the side menu: its text and whether it is the checked row.
 */
public class MenuItem {
    // 菜单文字
    private String content;
    // 是否选中
    private boolean check;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Sets only this row. Clearing the row checked before is left to the caller.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }
}
