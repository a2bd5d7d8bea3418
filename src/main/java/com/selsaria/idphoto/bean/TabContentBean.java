/*
 * Describes one spec with an id, type id, name, pixel and millimetre sizes, file-size bounds, ppi,
 * a background-color string and a print flag, and moves between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the thirteen fields in one fixed
 * order, and CREATOR hands the constructor to the platform when it unmarshals. getBackground_Color
 * and getSpecName unescape HTML entities and write the result back into their fields, so reading
 * them changes what later reads and parcels see.
 */
package com.selsaria.idphoto.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TabContentBean implements Parcelable {

    private String id;
    private String typeId;
    private int specId;
    private String specName;
    private int widthPx;
    private int heightPx;
    private int widthMm;
    private int heightMm;
    private int fileSizeMax;
    private int fileSizeMin;
    private int ppi;
    private String backgroundColor;
    private int isPrint;

    public TabContentBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Moving or adding a field in one
     * method but not the other shifts every later value; e.g. swapping widthPx and heightPx here
     * would read a 300x400 spec back as 400x300.
     */
    protected TabContentBean(Parcel in) {
        id = in.readString();
        typeId = in.readString();
        specId = in.readInt();
        specName = in.readString();
        widthPx = in.readInt();
        heightPx = in.readInt();
        widthMm = in.readInt();
        heightMm = in.readInt();
        fileSizeMax = in.readInt();
        fileSizeMin = in.readInt();
        ppi = in.readInt();
        backgroundColor = in.readString();
        isPrint = in.readInt();
    }
    /**
     * Android needs this public static CREATOR field to rebuild instances from a Parcel; newArray
     * only allocates an array of nulls.
     */
    public static final Creator<TabContentBean> CREATOR = new Creator<TabContentBean>() {
        @Override
        public TabContentBean createFromParcel(Parcel in) {
            return new TabContentBean(in);
        }

        @Override
        public TabContentBean[] newArray(int size) {
            return new TabContentBean[size];
        }
    };

    public String getBackgroundColor() {
        return backgroundColor;
    }

    /** Parses the HTML-escaped JSON in backgroundColor into a list of colors. */
    public List<ColorBean> getBackground_Color() {
        List<ColorBean> list;
        if (TextUtils.isEmpty(backgroundColor)) {
            return new ArrayList<>();
        }
        // Writes the unescaped text back into the field, so later writeToParcel or
        // getBackgroundColor calls see quotes instead of &quot;. Repeat calls change nothing
        // because no &quot; is left.
        backgroundColor = backgroundColor.replace("&quot;", "\"");
        // The anonymous TypeToken subclass keeps the List<ColorBean> element type, which a plain
        // List.class would lose to erasure. Text that is not a JSON array of objects makes Gson
        // throw, and nothing here catches it.
        list = new Gson().fromJson(backgroundColor, new TypeToken<List<ColorBean>>() {
        }.getType());
        // Gson returns null for input such as the JSON literal null, so this keeps the returned
        // list non-null.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public int getFileSizeMax() {
        return fileSizeMax;
    }

    public int getFileSizeMin() {
        return fileSizeMin;
    }

    public int getHeightMm() {
        return heightMm;
    }

    public int getHeightPx() {
        return heightPx;
    }

    public String getId() {
        return id;
    }

    public int getIsPrint() {
        return isPrint;
    }

    public int getPpi() {
        return ppi;
    }

    public int getSpecId() {
        return specId;
    }

    /**
     * specName must be non-null when this runs, since replace is called on it directly.
     */
    public String getSpecName() {
        // Also rewrites the field in place, so "10&times;12" becomes "10×12" on the first read and
        // stays that way.
        specName = specName.replace("&times;", "×");
        return specName;
    }

    public String getTypeId() {
        return typeId;
    }

    public int getWidthMm() {
        return widthMm;
    }

    public int getWidthPx() {
        return widthPx;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setFileSizeMax(int fileSizeMax) {
        this.fileSizeMax = fileSizeMax;
    }

    public void setFileSizeMin(int fileSizeMin) {
        this.fileSizeMin = fileSizeMin;
    }

    public void setHeightMm(int heightMm) {
        this.heightMm = heightMm;
    }

    public void setHeightPx(int heightPx) {
        this.heightPx = heightPx;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPrint(int isPrint) {
        this.isPrint = isPrint;
    }

    public void setPpi(int ppi) {
        this.ppi = ppi;
    }

    public void setSpecId(int specId) {
        this.specId = specId;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setWidthMm(int widthMm) {
        this.widthMm = widthMm;
    }

    public void setWidthPx(int widthPx) {
        this.widthPx = widthPx;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(typeId);
        dest.writeInt(specId);
        dest.writeString(specName);
        dest.writeInt(widthPx);
        dest.writeInt(heightPx);
        dest.writeInt(widthMm);
        dest.writeInt(heightMm);
        dest.writeInt(fileSizeMax);
        dest.writeInt(fileSizeMin);
        dest.writeInt(ppi);
        dest.writeString(backgroundColor);
        dest.writeInt(isPrint);
    }
}
