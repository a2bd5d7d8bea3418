/*
 * Holds one user's account, login, profile, device and membership fields as mutable state, with a
 * getter and setter for each field. The one derived check, isVip, reads the membership code.
 */
package com.selsaria.idphoto.bean;

public class UserBean {
    private String account;
    private int loginType;
    private String id;
    private String nickname;
    private String registrationId;
    private String pmentType;
    /**
     * Kept as a plain String like the other fields, and getPassword returns it as stored.
     */
    private String password;
    /**
     * status, loginType and isVip are ints that default to 0 when never set.
     */
    private int status;
    /** 1 or 2 means VIP */
    private int isVip;
    private String openId;
    private String appexpId;
    private String facilityId;
    private String avatar;
    /**
     * Stored as an unparsed String; nothing here compares it with the current time, and isVip does
     * not look at it.
     */
    private String vipEndTime;
    private String sex;

    public String getAccount() {
        return account;
    }

    public String getAppexpId() {
        return appexpId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public String getId() {
        return id;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPassword() {
        return password;
    }

    public String getPmentType() {
        return pmentType;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the raw membership code, e.g. 2, while isVip turns it into a yes/no; both read the
     * same field that setIsVip writes.
     */
    public int getVip() {
        return isVip;
    }

    /**
     * Any other code gives false, including the default 0 of a never-set field and negative
     * values.
     */
    public boolean isVip() {
        return isVip == 1 || isVip == 2;
    }

    public String getVipEndTime() {
        return vipEndTime;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAppexpId(String appexpId) {
        this.appexpId = appexpId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFacilityId(String facilityId) {
        this.facilityId = facilityId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPmentType(String pmentType) {
        this.pmentType = pmentType;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVipEndTime(String vipEndTime) {
        this.vipEndTime = vipEndTime;
    }
}
