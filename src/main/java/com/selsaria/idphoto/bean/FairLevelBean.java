/*
 * The constructor scales three beauty-effect strengths against a shared total, while the setters
 * overwrite them with raw values that are not divided again.
 */
package com.selsaria.idphoto.bean;

public class FairLevelBean {

    private double skinwhite;// 美白
    private double skinsoft;// 磨皮
    private double facelift;// 美型
    private double  reyelarge;
    private double  leyelarge;
    private double  mouthlarge;
    private double  coseye;

    /**
     * Each score is divided by total in double arithmetic. For example, skinwhite 50 with total
     * 100 stores 0.5. A total of 0 gives infinity, or NaN for a zero score, rather than an
     * exception.
     */
    public FairLevelBean(double skinwhite, double skinsoft, double facelift, int total) {
        this.skinwhite = skinwhite / total;
        this.skinsoft = skinsoft / total;
        this.facelift = facelift / total;
    }

    public double getFacelift() {
        return facelift;
    }

    public double getSkinsoft() {
        return skinsoft;
    }

    public double getSkinwhite() {
        return skinwhite;
    }

    public void setFacelift(double facelift) {
        this.facelift = facelift;
    }

    public void setSkinsoft(double skinsoft) {
        this.skinsoft = skinsoft;
    }

    public void setSkinwhite(double skinwhite) {
        this.skinwhite = skinwhite;
    }

}
