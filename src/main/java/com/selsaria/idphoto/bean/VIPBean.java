/*
 * Describes one purchasable plan with names, images, counts, a sort value, state, unit and two
 * prices, and can be written through Java serialization. Prices are stored as doubles. getPrice
 * and getOldPrice pass them to PriceFormatter and return the resulting String, while priceMach
 * returns the raw price double.
 */
package com.selsaria.idphoto.bean;

import com.selsaria.idphoto.utils.PriceFormatter;

import java.io.Serializable;

public class VIPBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
     * class; changing it makes previously serialized data fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -5029019403152737512L;

    private String appexpId;
    /**
     * The counts and sort are boxed Integer, so they are null until set, and unboxing a null one
     * to int throws NullPointerException.
     */
    private Integer collect;
    private String description;
    private Integer evaluationCount;
    private Integer evaluationGoodStar;
    private String goodsImage;
    private String goodsImages;
    private String id;
    private String jingle;
    private Integer limitedCount;
    private String name;
    /**
     * Primitive doubles default to 0.0, so an unset price is still passed to PriceFormatter as
     * zero.
     */
    private double oldPrice;
    private double price;
    private Integer salenum;
    private Integer sort;
    private String state;
    private String unit;

    public String getAppexpId() {
        return appexpId;
    }

    public Integer getCollect() {
        return collect;
    }

    public String getDescription() {
        return description;
    }

    public Integer getEvaluationCount() {
        return evaluationCount;
    }

    public Integer getEvaluationGoodStar() {
        return evaluationGoodStar;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsImages() {
        return goodsImages;
    }

    public String getId() {
        return id;
    }

    public String getJingle() {
        return jingle;
    }

    public Integer getLimitedCount() {
        return limitedCount;
    }

    public String getName() {
        return name;
    }

    /**
     * Formats on every call rather than caching, so a later setOldPrice is reflected at once.
     */
    public String getOldPrice() {
        return PriceFormatter.format(oldPrice);
    }

    public String getPrice() {
        return PriceFormatter.format(price);
    }

    public Integer getSalenum() {
        return salenum;
    }

    public Integer getSort() {
        return sort;
    }

    public String getState() {
        return state;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Returns the stored price as a double for arithmetic; getPrice gives only formatted text, and
     * oldPrice has no numeric getter.
     */
    public double priceMach() {
        return price;
    }

    public void setAppexpId(String appexpId) {
        this.appexpId = appexpId;
    }

    public void setCollect(Integer collect) {
        this.collect = collect;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEvaluationCount(Integer evaluationCount) {
        this.evaluationCount = evaluationCount;
    }

    public void setEvaluationGoodStar(Integer evaluationGoodStar) {
        this.evaluationGoodStar = evaluationGoodStar;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setGoodsImages(String goodsImages) {
        this.goodsImages = goodsImages;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJingle(String jingle) {
        this.jingle = jingle;
    }

    public void setLimitedCount(Integer limitedCount) {
        this.limitedCount = limitedCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    /**
     * Takes a double while getPrice returns a String, so the two do not form a matching get/set
     * pair.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public void setSalenum(Integer salenum) {
        this.salenum = salenum;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
