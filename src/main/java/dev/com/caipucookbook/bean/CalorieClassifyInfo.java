/*
 * Holds a text, an int type and the calorie groups filed under it, and makes the whole tree
 * parcelable. writeToParcel writes info, then type, then the groups as a typed list. Each group
 * writes its own foods in turn, so one Parcel carries all three levels. The Parcel constructor,
 * reached through CREATOR, reads them back in the same order.
 */
package dev.com.caipucookbook.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable nutrition tag: its text, its type and the calorie groups under it.
 */
public class CalorieClassifyInfo implements Parcelable {
    // 描述
    private String info;
    // 类型
    private int type;
    // 分类列表
    private List<CalorieClassify> calorieClassifies = new ArrayList<>();

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<CalorieClassify> getCalorieClassifies() {
        return calorieClassifies;
    }

    public void setCalorieClassifies(List<CalorieClassify> calorieClassifies) {
        this.calorieClassifies = calorieClassifies;
    }

    /**
     * Starts with null info, type 0 and an empty group list.
     */
    public CalorieClassifyInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is info, type, calorieClassifies. The Parcel constructor reads the same sequence.
        dest.writeString(this.info);
        dest.writeInt(this.type);
        // writeTypedList calls each group's own writeToParcel, so the foods nested in the groups
        // are written here as well.
        dest.writeTypedList(this.calorieClassifies);
    }

    protected CalorieClassifyInfo(Parcel in) {
        this.info = in.readString();
        this.type = in.readInt();
        // createTypedArrayList builds a new ArrayList through CalorieClassify.CREATOR, which
        // replaces the initial empty list.
        this.calorieClassifies = in.createTypedArrayList(CalorieClassify.CREATOR);
    }

    /**
     * Must stay a public static field named CREATOR, so that Parcel readers can find it.
     */
    public static final Parcelable.Creator<CalorieClassifyInfo> CREATOR = new Parcelable.Creator<CalorieClassifyInfo>() {
        @Override
        public CalorieClassifyInfo createFromParcel(Parcel source) {
            return new CalorieClassifyInfo(source);
        }

        @Override
        public CalorieClassifyInfo[] newArray(int size) {
            return new CalorieClassifyInfo[size];
        }
    };
}
