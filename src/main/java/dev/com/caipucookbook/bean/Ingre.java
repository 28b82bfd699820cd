/*
 * Describes one ingredient by image, id, category and an int taboo flag, and makes it Parcelable.
 * The Parcel format is string, string, int, string. writeToParcel and the Parcel constructor must
 * keep that order.
 */
package dev.com.caipucookbook.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Ingre implements Parcelable{
    private String imgShow;
    private String ingreId;
    /**
     * Starts at 0; after that it holds whatever int the setter or the Parcel supplies, with no
     * range check.
     */
    private int hasTaboo = 0;
    public int getHasTaboo() {
        return hasTaboo;
    }
    public void setHasTaboo(int hasTaboo) {
        this.hasTaboo = hasTaboo;
    }
    public String getImgShow() {
        return imgShow;
    }
    public void setImgShow(String imgShow) {
        this.imgShow = imgShow;
    }
    public String getIngreId() {
        return ingreId;
    }
    public void setIngreId(String ingreId) {
        this.ingreId = ingreId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Declared below its accessors but written and read last in the Parcel.
     */
    private String category;
    public Ingre() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgShow);
        dest.writeString(this.ingreId);
        dest.writeInt(this.hasTaboo);
        dest.writeString(this.category);
    }

    /**
     * Reads imgShow, ingreId, hasTaboo, category in the order writeToParcel wrote them.
     */
    protected Ingre(Parcel in) {
        this.imgShow = in.readString();
        this.ingreId = in.readString();
        this.hasTaboo = in.readInt();
        this.category = in.readString();
    }

    public static final Parcelable.Creator<Ingre> CREATOR = new Parcelable.Creator<Ingre>() {
        @Override
        public Ingre createFromParcel(Parcel source) {
            return new Ingre(source);
        }

        @Override
        public Ingre[] newArray(int size) {
            return new Ingre[size];
        }
    };
}
