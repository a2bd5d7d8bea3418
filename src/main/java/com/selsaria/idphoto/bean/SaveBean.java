/*
 * Stores a user's selection: a chosen size position, three lists of image path strings, colours, a
 * price, a TabContentBean and file-name strings. It is built from order JSON by
 * OrderBean.getExpand_Json or through its constructors and setters. It moves between Android
 * components as a Parcelable, whose write and read methods share one field order.
 */
package com.selsaria.idphoto.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SaveBean implements Parcelable {

    private int posi;//选中的自定义尺寸  （！=0）
    /**
     * With the no-argument constructor, the three string lists and colorList start as empty lists.
     * The seven-argument constructor and the setters store whatever reference is passed, including
     * null.
     */
    private List<String> mImgList=new ArrayList<>();   //裁切后原始图地址
    private List<String> mImgPList=new ArrayList<>();  // 裁切后原始标准照
    private List<String> mFileList=new ArrayList<>();  // 裁切后地址（不带水印的正式地址）
    private List<ColorBean> colorList=new ArrayList<>();
    private double mprice;
    private TabContentBean mBean;
    private String file_name;
    private String app_key;
    private String file_name_list;

    public SaveBean() {
    }

    public String getApp_key() {
        return app_key;
    }

    public List<ColorBean> getColorList() {
        return colorList;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getFile_name_list() {
        return file_name_list;
    }

    public double getMprice() {
        return mprice;
    }

    public int getPosi() {
        return posi;
    }

    public TabContentBean getmBean() {
        return mBean;
    }

    public List<String> getmFileList() {
        return mFileList;
    }

    public List<String> getmImgList() {
        return mImgList;
    }

    public List<String> getmImgPList() {
        return mImgPList;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public void setColorList(List<ColorBean> colorList) {
        this.colorList = colorList;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setFile_name_list(String file_name_list) {
        this.file_name_list = file_name_list;
    }

    public void setMprice(double mprice) {
        this.mprice = mprice;
    }

    public void setPosi(int posi) {
        this.posi = posi;
    }

    public void setmBean(TabContentBean mBean) {
        this.mBean = mBean;
    }

    public void setmFileList(List<String> mFileList) {
        this.mFileList = mFileList;
    }

    public void setmImgList(List<String> mImgList) {
        this.mImgList = mImgList;
    }

    public void setmImgPList(List<String> mImgPList) {
        this.mImgPList = mImgPList;
    }

    /**
     * Sets every field except mprice, file_name and file_name_list, which stay 0 or null. The
     * lists are stored by reference, not copied.
     */
    public SaveBean(int posi, List<String> mImgList, List<String> mImgPList, List<String> mFileList, List<ColorBean> colorList, TabContentBean mBean, String app_key) {
        this.posi = posi;
        this.mImgList = mImgList;
        this.mImgPList = mImgPList;
        this.mFileList = mFileList;
        this.colorList = colorList;
        this.mBean = mBean;
        this.app_key = app_key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is posi, three string lists, colours, mBean, app_key, file_name,
        // file_name_list, mprice. The Parcel constructor must read in this same order.
        dest.writeInt(this.posi);
        dest.writeStringList(this.mImgList);
        dest.writeStringList(this.mImgPList);
        dest.writeStringList(this.mFileList);
        // writeTypedList pairs with createTypedArrayList(ColorBean.CREATOR) on the read side, so
        // ColorBean must be Parcelable and provide a CREATOR.
        dest.writeTypedList(this.colorList);
        // mBean is written with its class name so that readParcelable can rebuild it. The read
        // side passes TabContentBean's class loader so that this name resolves.
        dest.writeParcelable(this.mBean, flags);
        dest.writeString(this.app_key);
        dest.writeString(this.file_name);
        dest.writeString(this.file_name_list);
        dest.writeDouble(this.mprice);
    }

    /**
     * The rebuilt lists are new ArrayList instances created from the Parcel.
     */
    protected SaveBean(Parcel in) {
        this.posi = in.readInt();
        this.mImgList = in.createStringArrayList();
        this.mImgPList = in.createStringArrayList();
        this.mFileList = in.createStringArrayList();
        this.colorList = in.createTypedArrayList(ColorBean.CREATOR);
        this.mBean = in.readParcelable(TabContentBean.class.getClassLoader());
        this.app_key = in.readString();
        this.file_name = in.readString();
        this.file_name_list = in.readString();
        this.mprice = in.readDouble();
    }

    public static final Creator<SaveBean> CREATOR = new Creator<SaveBean>() {
        @Override
        public SaveBean createFromParcel(Parcel source) {
            return new SaveBean(source);
        }

        @Override
        public SaveBean[] newArray(int size) {
            return new SaveBean[size];
        }
    };
}
