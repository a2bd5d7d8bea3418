/*
 * Data holder for an app entry with a name, a QqInfo link and a numeric useable flag.
 */
package com.selsaria.idphoto.bean;

public class AppInfoBean {

    private QqInfo link;
    private String name;
    private int useable;

    public QqInfo getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public int getUseable() {
        return useable;
    }

    /**
     * Only the value 1 counts as usable; 0, 2 or any other number gives false.
     */
    public boolean isUseable() {
        return useable == 1;
    }

    public void setLink(QqInfo link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUseable(int useable) {
        this.useable = useable;
    }
}
