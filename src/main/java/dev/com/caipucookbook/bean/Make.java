package dev.com.caipucookbook.bean;

/**
 * One cooking step. num is the step number as text.
 */
public class Make {
    // 步骤图片
    private String img;
    // 步骤说明
    private String info;
    // 步骤序号
    private String num;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * num is text, so sorting by it puts "10" before "2".
     */
    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
