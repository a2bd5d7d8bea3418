/*
 * Holds an icon either as an int in iconUrl or as a String in icoUrl, plus a type id. The int
 * constructor sets only iconUrl, and the empty constructor sets nothing.
 */
package com.selsaria.idphoto.bean;

public class PapersTypeicoBean {

    private int iconUrl;
    private String typeId;
    private String icoUrl;

    public String getIcoUrl() {
        return icoUrl;
    }

    public int getIconUrl() {
        return iconUrl;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setIcoUrl(String icoUrl) {
        this.icoUrl = icoUrl;
    }

    public void setIconUrl(int iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public PapersTypeicoBean(int iconUrl) {
        this.iconUrl = iconUrl;
    }

    public PapersTypeicoBean() {
    }
}
