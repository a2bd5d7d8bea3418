/*
 * Holds a named result made of one int per check together with a spec id, exposed only through
 * getters and setters. Being Serializable lets an instance be put into a Bundle or an Intent
 * extra. The class attaches no meaning to the numbers; it only carries them.
 */
package com.selsaria.idphoto.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping a field changes it, and copies serialized earlier no longer read back.
 */
public class CheckResultBean implements Serializable {

    /**
     * Each check is an int and reads 0 when never set.
     */
    private int background_color;
    private int clothes_similar;
    private int eyes_close;
    private int face_blur;
    private int face_center;
    private int face_noise;
    private int facial_pose;
    private int file_size;
    /**
     * Head pose is held as three separate ints for pitch, roll and yaw.
     */
    private int headpose_pitch;
    private int headpose_roll;
    private int headpose_yaw;
    /**
     * name is the only String field and is null until set.
     */
    private String name;
    private int photo_format;
    /**
     * px_and_mm is a single int, not a pair of values.
     */
    private int px_and_mm;
    private int shoulder_equal;
    private int sight_line;
    /**
     * spec_id uses the same name and type as the spec_id in BeautyJsonBean and
     * CatChangeClothesBean.
     */
    private int spec_id;

    public int getBackground_color() {
        return background_color;
    }

    public int getClothes_similar() {
        return clothes_similar;
    }

    public int getEyes_close() {
        return eyes_close;
    }

    public int getFace_blur() {
        return face_blur;
    }

    public int getFace_center() {
        return face_center;
    }

    public int getFace_noise() {
        return face_noise;
    }

    public int getFacial_pose() {
        return facial_pose;
    }

    public int getFile_size() {
        return file_size;
    }

    public int getHeadpose_pitch() {
        return headpose_pitch;
    }

    public int getHeadpose_roll() {
        return headpose_roll;
    }

    public int getHeadpose_yaw() {
        return headpose_yaw;
    }

    public String getName() {
        return name;
    }

    public int getPhoto_format() {
        return photo_format;
    }

    public int getPx_and_mm() {
        return px_and_mm;
    }

    public int getShoulder_equal() {
        return shoulder_equal;
    }

    public int getSight_line() {
        return sight_line;
    }

    public int getSpec_id() {
        return spec_id;
    }

    public void setBackground_color(int background_color) {
        this.background_color = background_color;
    }

    public void setClothes_similar(int clothes_similar) {
        this.clothes_similar = clothes_similar;
    }

    public void setEyes_close(int eyes_close) {
        this.eyes_close = eyes_close;
    }

    public void setFace_blur(int face_blur) {
        this.face_blur = face_blur;
    }

    public void setFace_center(int face_center) {
        this.face_center = face_center;
    }

    public void setFace_noise(int face_noise) {
        this.face_noise = face_noise;
    }

    public void setFacial_pose(int facial_pose) {
        this.facial_pose = facial_pose;
    }

    public void setFile_size(int file_size) {
        this.file_size = file_size;
    }

    public void setHeadpose_pitch(int headpose_pitch) {
        this.headpose_pitch = headpose_pitch;
    }

    public void setHeadpose_roll(int headpose_roll) {
        this.headpose_roll = headpose_roll;
    }

    public void setHeadpose_yaw(int headpose_yaw) {
        this.headpose_yaw = headpose_yaw;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto_format(int photo_format) {
        this.photo_format = photo_format;
    }

    public void setPx_and_mm(int px_and_mm) {
        this.px_and_mm = px_and_mm;
    }

    public void setShoulder_equal(int shoulder_equal) {
        this.shoulder_equal = shoulder_equal;
    }

    public void setSight_line(int sight_line) {
        this.sight_line = sight_line;
    }

    public void setSpec_id(int spec_id) {
        this.spec_id = spec_id;
    }
}
