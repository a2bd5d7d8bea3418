/*
 * Represents one order record: identifiers, timestamps kept as strings, an amount, a state, a type
 * and an embedded JSON string. It can be sent between Android components as a Parcelable.
 * getExpand_Json turns the embedded JSON into a SaveBean, while writeToParcel and the Parcel
 * constructor carry every field across in one fixed order. The no-argument constructor leaves all
 * fields null or 0, for setters or a reflective mapper to fill.
 */
package com.selsaria.idphoto.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class OrderBean implements Parcelable {

    private String id;
    private String orderSn;
    private String appexpId;
    private String memberId;
    private String addTime;
    private String paymentTime;
    private double orderAmount;
    /**
     * getExpand_Json overwrites this field with its unescaped form, so a later call to
     * getExpandJson returns the rewritten text.
     */
    private String expandJson;
    private String orderState;
    private int orderType;

    public OrderBean() {
    }

    public String getAddTime() {
        return addTime;
    }

    public String getAppexpId() {
        return appexpId;
    }

    public String getExpandJson() {
        return expandJson;
    }
    /**
     * Never returns null. Empty or null text, or JSON that Gson parses to null such as the literal
     * null, yields a fresh empty SaveBean. For example, {&quot;posi&quot;:2} becomes {"posi":2}
     * and parses to a SaveBean whose posi is 2.
     */
    public SaveBean getExpand_Json(){

        if(TextUtils.isEmpty(expandJson)){
            return new SaveBean();
        }
        // the stored JSON arrives HTML-escaped
        expandJson = expandJson.replace("&quot;", "\"");
        SaveBean mBean = new Gson().fromJson(expandJson, new TypeToken<SaveBean>() {
        }.getType());
        if(mBean==null){
            return new SaveBean();
        }
        return mBean;
    }

    public String getId() {
        return id;
    }

    public String getMemberId() {
        return memberId;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getOrderState() {
        return orderState;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setAppexpId(String appexpId) {
        this.appexpId = appexpId;
    }

    public void setExpandJson(String expandJson) {
        this.expandJson = expandJson;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values carry no names, so the field order here must match the Parcel constructor
        // exactly. Note that orderState comes before orderType and paymentTime, unlike the order
        // in which the fields are declared.
        dest.writeString(this.id);
        dest.writeString(this.orderSn);
        dest.writeString(this.appexpId);
        dest.writeString(this.memberId);
        dest.writeString(this.addTime);
        dest.writeString(this.orderState);
        dest.writeInt(this.orderType);
        dest.writeString(this.paymentTime);
        dest.writeDouble(this.orderAmount);
        dest.writeString(this.expandJson);
    }

    /**
     * Reads the fields in the same sequence writeToParcel wrote them. Reordering either side
     * shifts every later value into the wrong field.
     */
    protected OrderBean(Parcel in) {
        this.id = in.readString();
        this.orderSn = in.readString();
        this.appexpId = in.readString();
        this.memberId = in.readString();
        this.addTime = in.readString();
        this.orderState = in.readString();
        this.orderType = in.readInt();
        this.paymentTime = in.readString();
        this.orderAmount = in.readDouble();
        this.expandJson = in.readString();
    }

    public static final Parcelable.Creator<OrderBean> CREATOR = new Parcelable.Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel source) {
            return new OrderBean(source);
        }

        @Override
        public OrderBean[] newArray(int size) {
            return new OrderBean[size];
        }
    };
}
