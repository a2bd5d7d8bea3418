/*
 * Wraps a single DataBean that holds a code, a file name and a file name list.
 */
package com.selsaria.idphoto.bean;

public class PrintImgBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without an outer PrintImgBean instance. file_name_list is one
     * String, not a List, so it holds all the names as a single text value.
     */
    public static class DataBean {

        private int code;
        private String file_name;
        private String file_name_list;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public String getFile_name_list() {
            return file_name_list;
        }

        public void setFile_name_list(String file_name_list) {
            this.file_name_list = file_name_list;
        }
    }
}
