/*
 * Holds six values that are set once in the constructor; the fields are package-private and have
 * no accessors, so only code in the same package can read or change them.
 */
package com.selsaria.idphoto.bean;

public class BeautyJsonBean {

    String file;
    int spec_id;
    String app_key;
    FairLevelBean fair_level;
    String clothes;
    boolean local_beauty;

    public BeautyJsonBean(String file, int spec_id, String app_key, FairLevelBean fair_level, String clothes, boolean local_beauty) {
        this.file = file;
        this.spec_id = spec_id;
        this.app_key = app_key;
        this.fair_level = fair_level;
        this.clothes = clothes;
        this.local_beauty = local_beauty;
    }
}
