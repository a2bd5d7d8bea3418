/*
 * Color entry with a name and two int colors, which Android can pass between components as a
 * Parcelable. The hex getters turn the ints into lowercase hex text, and the name getter never
 * returns null.
 */
package com.selsaria.idphoto.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ColorBean implements Parcelable {

    private int enc_color;
    private String color_name;
    private int start_color;

    public String getColor_name() {
        // Returns an empty string in place of null or an empty name.
        return TextUtils.isEmpty(color_name) ? "" : color_name;
    }

    public int getEnc_color() {
        return enc_color;
    }

    public String getSEnc_color() {
        // Hex text with no '#' and no leading zeros: 0xFF0000 gives "ff0000", 0x0000FF gives "ff",
        // and -1 gives "ffffffff".
        return Integer.toHexString(enc_color);
    }

    public String getSStart_color() {
        // Same hex rule as getSEnc_color, applied to start_color.
        return Integer.toHexString(start_color);
    }

    public int getStart_color() {
        return start_color;
    }

    public void setColor_name(String color_name) {
        this.color_name = color_name;
    }

    public void setEnc_color(int enc_color) {
        this.enc_color = enc_color;
    }

    public void setStart_color(int start_color) {
        this.start_color = start_color;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order enc_color, color_name, start_color must match the read order in
        // ColorBean(Parcel), since parcels are read back by position.
        dest.writeInt(this.enc_color);
        dest.writeString(this.color_name);
        dest.writeInt(this.start_color);
    }

    /**
     * Leaves both colors at 0 and the name null.
     */
    public ColorBean() {
    }

    protected ColorBean(Parcel in) {
        this.enc_color = in.readInt();
        this.color_name = in.readString();
        this.start_color = in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR; it rebuilds each bean through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ColorBean> CREATOR = new Parcelable.Creator<ColorBean>() {
        @Override
        public ColorBean createFromParcel(Parcel source) {
            return new ColorBean(source);
        }

        @Override
        public ColorBean[] newArray(int size) {
            return new ColorBean[size];
        }
    };
}
