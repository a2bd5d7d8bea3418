/*
 * Holds one beauty result: three strings, a list of background colors as ColorBean entries, and a
 * list of integers named size. The lists are stored and returned as given, so a caller that
 * changes a returned list changes this object's list.
 */
package com.selsaria.idphoto.bean;

import java.util.List;

public class BeautyBean {

    private String beauty_intermediate_result;
    private String source_file;
    private String img_wm_url;
    /**
     * Null until a list is set.
     */
    private List<ColorBean> background_color;
    /**
     * An Integer list whose length and units this class does not fix.
     */
    private List<Integer> size;

    public List<ColorBean> getBackground_color() {
        return background_color;
    }

    public String getBeauty_intermediate_result() {
        return beauty_intermediate_result;
    }

    public String getImg_wm_url() {
        return img_wm_url;
    }

    public List<Integer> getSize() {
        return size;
    }

    public String getSource_file() {
        return source_file;
    }

    public void setBackground_color(List<ColorBean> background_color) {
        this.background_color = background_color;
    }

    public void setBeauty_intermediate_result(String beauty_intermediate_result) {
        this.beauty_intermediate_result = beauty_intermediate_result;
    }

    public void setImg_wm_url(String img_wm_url) {
        this.img_wm_url = img_wm_url;
    }

    public void setSize(List<Integer> size) {
        this.size = size;
    }

    public void setSource_file(String source_file) {
        this.source_file = source_file;
    }
}
