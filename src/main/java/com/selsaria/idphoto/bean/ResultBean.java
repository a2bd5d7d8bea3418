/*
 * Carries the result payload of a making response: a check flag with its nested check result, a
 * print flag, a per-sheet count, several file-name and URL lists, and two integer size lists. It
 * has only getters and setters and is Serializable, so it can be stored or passed through Java
 * serialisation.
 */
package com.selsaria.idphoto.bean;

import java.io.Serializable;
import java.util.List;

public class ResultBean implements Serializable {

    /**
     * check and is_print are ints that stay 0 when never set, so an unset value reads the same as
     * an explicit 0.
     */
    private int check;


    /**
     * No field carries a name annotation, so any reflective JSON mapping needs keys spelled
     * exactly as these snake_case names.
     */
    private List<String> file_name;
    private List<String> file_name_wm;
    private List<String> file_name_print;
    private List<String> file_name_print_wm;
    private List<String> img_wm_url_list;
    private List<String> print_wm_url_list;
    /**
     * Java serialisation of a ResultBean throws NotSerializableException if this field is non-null
     * and CheckResultBean does not implement Serializable.
     */
    private CheckResultBean check_result;
    private int is_print;
    /**
     * size and size_print hold Integer objects, so unboxing a null element throws
     * NullPointerException.
     */
    private List<Integer> size;
    private List<Integer> size_print;
    private int one_sheet_num;

    public int getOne_sheet_num() {
        return one_sheet_num;
    }

    public void setOne_sheet_num(int one_sheet_num) {
        this.one_sheet_num = one_sheet_num;
    }

    public int getCheck() {
        return check;
    }

    public CheckResultBean getCheck_result() {
        return check_result;
    }

    public List<String> getFile_name() {
        return file_name;
    }

    public List<String> getFile_name_print() {
        return file_name_print;
    }

    public List<String> getFile_name_print_wm() {
        return file_name_print_wm;
    }

    public List<String> getFile_name_wm() {
        return file_name_wm;
    }

    public List<String> getImg_wm_url_list() {
        return img_wm_url_list;
    }

    public int getIs_print() {
        return is_print;
    }

    public List<String> getPrint_wm_url_list() {
        return print_wm_url_list;
    }

    public List<Integer> getSize() {
        return size;
    }

    public List<Integer> getSize_print() {
        return size_print;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public void setCheck_result(CheckResultBean check_result) {
        this.check_result = check_result;
    }

    public void setFile_name(List<String> file_name) {
        this.file_name = file_name;
    }

    public void setFile_name_print(List<String> file_name_print) {
        this.file_name_print = file_name_print;
    }

    public void setFile_name_print_wm(List<String> file_name_print_wm) {
        this.file_name_print_wm = file_name_print_wm;
    }

    public void setFile_name_wm(List<String> file_name_wm) {
        this.file_name_wm = file_name_wm;
    }

    public void setImg_wm_url_list(List<String> img_wm_url_list) {
        this.img_wm_url_list = img_wm_url_list;
    }

    public void setIs_print(int is_print) {
        this.is_print = is_print;
    }

    public void setPrint_wm_url_list(List<String> print_wm_url_list) {
        this.print_wm_url_list = print_wm_url_list;
    }

    public void setSize(List<Integer> size) {
        this.size = size;
    }

    public void setSize_print(List<Integer> size_print) {
        this.size_print = size_print;
    }
}
