/*
 * Holds a file, app key, spec id, clothes value and fair level, all set through the constructor,
 * in private fields with no accessors.
 */
package com.selsaria.idphoto.bean;

public class CatChangeClothesBean {

    private String file;
    private String app_key;
    private int spec_id;
    private String clothes;
    private FairLevelBean fair_level;
    private String origin_pic_name;

    public CatChangeClothesBean(String file, String app_key, int spec_id, String clothes, FairLevelBean fair_level) {
        this.file = file;
        this.app_key = app_key;
        this.spec_id = spec_id;
        this.clothes = clothes;
        this.fair_level = fair_level;
    }
}
