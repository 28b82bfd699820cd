/*
 * Carries one recipe summary (name, image, view and favourite counts, ingredients, id, category
 * and three int flags) and makes it Parcelable. The ten fields are written in writeToParcel and
 * read back in the Parcel constructor in one fixed order, with three ints and seven strings
 * interleaved. Adding or moving a field means changing both places the same way; otherwise every
 * later field is read from the wrong slot.
 */
package dev.com.caipucookbook.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Cook implements Parcelable{
    /**
     * Like isFine and isFav, an int flag that is 0 until set and is taken as is, with no range
     * check.
     */
    private int isMakeImg;
    // 名称
    private String name;
    // 图标
    private String img;
    // 浏览量
    private String allClick;
    // 用料
    private String burdens;
    // 收藏量
    private String favorites;
    // 菜谱id
    private String code;
    // 是否精品
    private int isFine;
    // 分类
    private String category;

    /**
     * isFav is declared further down but is still the last value written to and read from the
     * Parcel.
     */
    public int getIsFav() {
        return isFav;
    }

    public void setIsFav(int isFav) {
        this.isFav = isFav;
    }

    private int isFav;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setIsMakeImg(int isMakeImg) {
        this.isMakeImg = isMakeImg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setAllClick(String allClick) {
        this.allClick = allClick;
    }

    public void setBurdens(String burdens) {
        this.burdens = burdens;
    }

    public void setFavorites(String favorites) {
        this.favorites = favorites;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIsFine(int isFine) {
        this.isFine = isFine;
    }

    public int getIsMakeImg() {
        return isMakeImg;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getAllClick() {
        return allClick;
    }

    public String getBurdens() {
        return burdens;
    }

    public String getFavorites() {
        return favorites;
    }

    public String getCode() {
        return code;
    }

    public int getIsFine() {
        return isFine;
    }

    public Cook() {
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: the Parcel constructor below must read the same types in
        // the same sequence, ending with category and then isFav.
        dest.writeInt(this.isMakeImg);
        dest.writeString(this.name);
        dest.writeString(this.img);
        dest.writeString(this.allClick);
        dest.writeString(this.burdens);
        dest.writeString(this.favorites);
        dest.writeString(this.code);
        dest.writeInt(this.isFine);
        dest.writeString(this.category);
        dest.writeInt(this.isFav);
    }

    /**
     * Rebuilds a Cook by reading back in exactly writeToParcel's order; reading an int where a
     * string was written would shift every field after it.
     */
    protected Cook(Parcel in) {
        this.isMakeImg = in.readInt();
        this.name = in.readString();
        this.img = in.readString();
        this.allClick = in.readString();
        this.burdens = in.readString();
        this.favorites = in.readString();
        this.code = in.readString();
        this.isFine = in.readInt();
        this.category = in.readString();
        this.isFav = in.readInt();
    }

    /**
     * The platform uses this to rebuild single Cook objects and to size arrays of them, for
     * example when a list of recipes is unparcelled.
     */
    public static final Parcelable.Creator<Cook> CREATOR = new Parcelable.Creator<Cook>() {
        @Override
        public Cook createFromParcel(Parcel source) {
            return new Cook(source);
        }

        @Override
        public Cook[] newArray(int size) {
            return new Cook[size];
        }
    };
}
