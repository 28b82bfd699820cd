package dev.com.caipucookbook.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable calorie group: a name and the foods it holds. calories starts as an empty list.
 */
public class CalorieClassify implements Parcelable {
    // 名称
    private String name;
    // 食材列表
    private List<Calorie> calories = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Calorie> getCalories() {
        return calories;
    }

    public void setCalories(List<Calorie> calories) {
        this.calories = calories;
    }

    /**
     * name stays null and calories stays the empty list.
     */
    public CalorieClassify() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is name, calories. The Parcel constructor reads the same sequence.
        dest.writeString(this.name);
        // A null list is written as a -1 size.
        dest.writeTypedList(this.calories);
    }

    protected CalorieClassify(Parcel in) {
        this.name = in.readString();
        // A -1 size reads back as null, so calories can be null after a trip through a parcel.
        this.calories = in.createTypedArrayList(Calorie.CREATOR);
    }

    /**
     * Android looks up the creator by this static field name, so it must stay CREATOR.
     */
    public static final Parcelable.Creator<CalorieClassify> CREATOR = new Parcelable.Creator<CalorieClassify>() {
        @Override
        public CalorieClassify createFromParcel(Parcel source) {
            return new CalorieClassify(source);
        }

        @Override
        public CalorieClassify[] newArray(int size) {
            return new CalorieClassify[size];
        }
    };
}
