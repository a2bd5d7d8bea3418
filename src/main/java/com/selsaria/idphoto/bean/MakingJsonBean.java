/*
 * Value object with no accessors. Its fields are set only by its two constructors, so they can be
 * read only by code in the same package or by reflection-based serialisation.
 */
package com.selsaria.idphoto.bean;

public class MakingJsonBean {

    String file;
    int spec_id;
    String app_key;
    int is_fair;
    FairLevelBean fair_level;
    int width_mm;
    int height_mm;
    int width_px;
    int height_px;
    int ppi;

    public MakingJsonBean(String file, int spec_id, String app_key, int is_fair, FairLevelBean fair_level, int width_mm, int height_mm, int width_px, int height_px, int ppi) {
        this.file = file;
        this.spec_id = spec_id;
        this.app_key = app_key;
        this.is_fair = is_fair;
        this.fair_level = fair_level;
        this.width_mm = width_mm;
        this.height_mm = height_mm;
        this.width_px = width_px;
        this.height_px = height_px;
        this.ppi = ppi;
    }

    /**
     * Leaves width_mm, height_mm, width_px, height_px and ppi at their default 0. The fair_level
     * reference is stored as given.
     */
    public MakingJsonBean(String file, int spec_id, String app_key, int is_fair, FairLevelBean fair_level) {
        this.file = file;
        this.spec_id = spec_id;
        this.app_key = app_key;
        this.is_fair = is_fair;
        this.fair_level = fair_level;
    }
}
