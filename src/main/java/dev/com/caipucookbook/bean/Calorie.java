/*
 * Carries one food of a calorie group (name, code, icon and calorie text) and lets Android copy it
 * through a Parcel. writeToParcel writes the four strings, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in the same order. CalorieClassify rebuilds its lists
 * of foods with Calorie.CREATOR.
 */
package dev.com.caipucookbook.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable food entry of a calorie group. Travels inside CalorieClassify.
 */
public class Calorie implements Parcelable {
    // 名称
    private String name;
    // 食材id
    private String code;
    // 图标
    private String img;
    // 热量说明
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Leaves every field null until the setters fill it.
     */
    public Calorie() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is name, code, img, content. It must match the Parcel constructor.
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.img);
        dest.writeString(this.content);
    }

    /**
     * Reads in write order. Because all four fields are strings, a swapped read would not fail but
     * would put, for example, the code into name.
     */
    protected Calorie(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
        this.img = in.readString();
        this.content = in.readString();
    }

    /**
     * Parcel lookups and createTypedArrayList rely on a public static field named CREATOR, so it
     * must keep that name.
     */
    public static final Parcelable.Creator<Calorie> CREATOR = new Parcelable.Creator<Calorie>() {
        @Override
        public Calorie createFromParcel(Parcel source) {
            return new Calorie(source);
        }

        @Override
        public Calorie[] newArray(int size) {
            return new Calorie[size];
        }
    };
}
