/*
 * Holds a health article's summary, all of it strings, and makes it parcelable so it can travel in
 * an Intent or a Bundle. writeToParcel writes the six strings, and the protected Parcel
 * constructor used by CREATOR reads them back in the same order. NousinfoItemAdapter shows only
 * the title of each Nous.
 */
package dev.com.caipucookbook.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable health article summary, passed to NousArticleActivity as an Intent extra. allClick is
 * a decimal string.
 */
public class Nous implements Parcelable {
    // 浏览量
    private String allClick;
    // 文章id
    private String code;
    // 简介
    private String content;
    // 标题
    private String title;
    // 图标
    private String img;
    // 分类
    private String category;

    /**
     * The view count stays text. A caller that needs a number must parse it: "1200" gives 1200.
     */
    public String getAllClick() {
        return allClick;
    }

    public void setAllClick(String allClick) {
        this.allClick = allClick;
    }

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Every field starts null and is set one at a time.
     */
    public Nous() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is allClick, code, content, title, img, category. The Parcel constructor reads
        // the same sequence.
        dest.writeString(this.allClick);
        dest.writeString(this.code);
        dest.writeString(this.content);
        dest.writeString(this.title);
        dest.writeString(this.img);
        dest.writeString(this.category);
    }

    /**
     * Reads the six strings in the order they were written. Since each field is a string, a read
     * out of order would not fail; it would quietly swap values, for example putting the title
     * into content.
     */
    protected Nous(Parcel in) {
        this.allClick = in.readString();
        this.code = in.readString();
        this.content = in.readString();
        this.title = in.readString();
        this.img = in.readString();
        this.category = in.readString();
    }

    /**
     * Parcel readers look this up by the exact field name CREATOR.
     */
    public static final Parcelable.Creator<Nous> CREATOR = new Parcelable.Creator<Nous>() {
        @Override
        public Nous createFromParcel(Parcel source) {
            return new Nous(source);
        }

        @Override
        public Nous[] newArray(int size) {
            return new Nous[size];
        }
    };
}
