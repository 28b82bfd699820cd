/*
 * Holds one calorie entry (a name, a description, a category label and two child lists) and makes
 * it Parcelable so the platform can rebuild it from a Parcel. writeToParcel and the Parcel
 * constructor visit the fields in the same order: name, info, category, classifyList,
 * calorieClassifyInfos. A Parcel carries no field names, so a change to one side needs the same
 * change on the other. CREATOR is what the platform calls to rebuild the object.
 */
package dev.com.caipucookbook.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CalorieInfo implements Parcelable{
    // 名称
    private String name;
    // 描述
    private String info;
    // 分类列表
    private List<CalorieClassify> classifyList = new ArrayList<>();
    // 营养标签
    private String category;
    // 营养标签列表
    private List<CalorieClassifyInfo> calorieClassifyInfos = new ArrayList<>();

    public List<CalorieClassifyInfo> getCalorieClassifyInfos() {
        return calorieClassifyInfos;
    }

    public void setCalorieClassifyInfos(List<CalorieClassifyInfo> calorieClassifyInfos) {
        this.calorieClassifyInfos = calorieClassifyInfos;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<CalorieClassify> getClassifyList() {
        return classifyList;
    }

    public void setClassifyList(List<CalorieClassify> classifyList) {
        this.classifyList = classifyList;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.info);
        dest.writeString(this.category);
        // writeTypedList writes each element through its own writeToParcel, so CalorieClassify and
        // CalorieClassifyInfo must be Parcelable and are read back below with their own CREATORs.
        dest.writeTypedList(this.classifyList);
        dest.writeTypedList(this.calorieClassifyInfos);
    }

    public CalorieInfo() {
    }

    protected CalorieInfo(Parcel in) {
        this.name = in.readString();
        this.info = in.readString();
        this.category = in.readString();
        // The lists start as empty ArrayLists, but a list written as null comes back here as null,
        // not empty.
        this.classifyList = in.createTypedArrayList(CalorieClassify.CREATOR);
        this.calorieClassifyInfos = in.createTypedArrayList(CalorieClassifyInfo.CREATOR);
    }

    public static final Parcelable.Creator<CalorieInfo> CREATOR = new Parcelable.Creator<CalorieInfo>() {
        @Override
        public CalorieInfo createFromParcel(Parcel source) {
            return new CalorieInfo(source);
        }

        @Override
        public CalorieInfo[] newArray(int size) {
            return new CalorieInfo[size];
        }
    };
}
