/*
 * Describes one grouped recipe item (a view count, a recipe id, a dish count, a name and a list of
 * image strings) and makes it Parcelable. writeToParcel and the Parcel constructor share one fixed
 * order: string, string, int, string, string list. Both must keep that order for the fields to
 * line up.
 */
package dev.com.caipucookbook.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CookChoiceness implements Parcelable {

    // 浏览量
    private String allCilck;
    // 菜谱id
    private String cookid;
    // 菜品数量
    private int dishNum;
    // 名称
    private String name;
    // 图片集合
    private List<String> imgs = new ArrayList<>();

    public String getAllCilck() {
        return allCilck;
    }

    public void setAllCilck(String allCilck) {
        this.allCilck = allCilck;
    }

    public String getCookid() {
        return cookid;
    }

    public void setCookid(String cookid) {
        this.cookid = cookid;
    }

    public int getDishNum() {
        return dishNum;
    }

    public void setDishNum(int dishNum) {
        this.dishNum = dishNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.allCilck);
        dest.writeString(this.cookid);
        // dishNum is the only int here; it sits between two strings in the stream, so its slot
        // must not move.
        dest.writeInt(this.dishNum);
        dest.writeString(this.name);
        // writeStringList writes the size and then each string; a null imgs is written as a marker
        // and read back as null rather than an empty list.
        dest.writeStringList(this.imgs);
    }

    public CookChoiceness() {
    }

    protected CookChoiceness(Parcel in) {
        this.allCilck = in.readString();
        this.cookid = in.readString();
        this.dishNum = in.readInt();
        this.name = in.readString();
        // Replaces the initial empty list with a fresh ArrayList built from the Parcel.
        this.imgs = in.createStringArrayList();
    }

    public static final Parcelable.Creator<CookChoiceness> CREATOR = new Parcelable.Creator<CookChoiceness>() {
        @Override
        public CookChoiceness createFromParcel(Parcel source) {
            return new CookChoiceness(source);
        }

        @Override
        public CookChoiceness[] newArray(int size) {
            return new CookChoiceness[size];
        }
    };
}
