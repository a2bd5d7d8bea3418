/*
 * Holds a status code, a result object and an untyped list as plain mutable state. A nested
 * ResultBean carries print flags, size lists and several file-name and URL lists, and a further
 * nested CheckResultBean holds int check fields plus a name. No method computes anything: each
 * getter returns its field and each setter overwrites it, so an instance reflects only the last
 * values set. Accessor names keep the underscored field names unchanged, for example
 * getNot_check_result for not_check_result. Object fields start as null and int fields as 0 until
 * set.
 */
package com.selsaria.idphoto.bean;

import java.util.List;

public class SkinResponse {

    /**
     * An int with no setter call stays 0, so a zero here cannot be told apart from a value that
     * was never set.
     */
    private int code;
    /**
     * Null until setResult is called, so callers reading nested fields must check it first.
     */
    private ResultBean result;
    /**
     * The wildcard type lets any list be stored, but through this reference callers can only read
     * elements as Object and cannot add anything except null.
     */
    private List<?> not_check_result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object.
     */
    public List<?> getNot_check_result() {
        return not_check_result;
    }

    public void setNot_check_result(List<?> not_check_result) {
        this.not_check_result = not_check_result;
    }

    /**
     * Nested static class, so it can be created without an enclosing SkinResponse and holds no
     * reference to one.
     */
    public static class ResultBean {

        /**
         * These three ints default to 0 and accept any int value; nothing here restricts their
         * range.
         */
        private int is_print;
        private int one_sheet_num;
        private int check;
        /**
         * Null until setCheck_result is called, and it is set independently of the check int
         * above.
         */
        private CheckResultBean check_result;
        /**
         * Elements are boxed Integer, so a null element throws NullPointerException when unboxed,
         * e.g. int w = getSize().get(0) when the first element is null.
         */
        private List<Integer> size;
        /**
         * The URL and file-name lists are separate fields with no shared length rule here, so code
         * that pairs them by index must check each size itself.
         */
        private List<String> img_wm_url_list;
        private List<String> print_wm_url_list;
        private List<Integer> size_print;
        private List<String> file_name;
        private List<String> file_name_wm;
        private List<String> file_name_print;
        private List<String> file_name_print_wm;

        public int getIs_print() {
            return is_print;
        }

        public void setIs_print(int is_print) {
            this.is_print = is_print;
        }

        public int getOne_sheet_num() {
            return one_sheet_num;
        }

        public void setOne_sheet_num(int one_sheet_num) {
            this.one_sheet_num = one_sheet_num;
        }

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }

        public CheckResultBean getCheck_result() {
            return check_result;
        }

        public void setCheck_result(CheckResultBean check_result) {
            this.check_result = check_result;
        }

        public List<Integer> getSize() {
            return size;
        }

        /**
         * Stores the caller's list reference directly, so later changes the caller makes to that
         * list are seen through getSize; every list setter in this class works the same way.
         */
        public void setSize(List<Integer> size) {
            this.size = size;
        }

        public List<String> getImg_wm_url_list() {
            return img_wm_url_list;
        }

        public void setImg_wm_url_list(List<String> img_wm_url_list) {
            this.img_wm_url_list = img_wm_url_list;
        }

        public List<String> getPrint_wm_url_list() {
            return print_wm_url_list;
        }

        public void setPrint_wm_url_list(List<String> print_wm_url_list) {
            this.print_wm_url_list = print_wm_url_list;
        }

        public List<Integer> getSize_print() {
            return size_print;
        }

        public void setSize_print(List<Integer> size_print) {
            this.size_print = size_print;
        }

        public List<String> getFile_name() {
            return file_name;
        }

        public void setFile_name(List<String> file_name) {
            this.file_name = file_name;
        }

        public List<String> getFile_name_wm() {
            return file_name_wm;
        }

        public void setFile_name_wm(List<String> file_name_wm) {
            this.file_name_wm = file_name_wm;
        }

        public List<String> getFile_name_print() {
            return file_name_print;
        }

        public void setFile_name_print(List<String> file_name_print) {
            this.file_name_print = file_name_print;
        }

        public List<String> getFile_name_print_wm() {
            return file_name_print_wm;
        }

        public void setFile_name_print_wm(List<String> file_name_print_wm) {
            this.file_name_print_wm = file_name_print_wm;
        }

        /**
         * Also nested static; every check field is a plain int, so an unset check reads as 0 and
         * the name reads as null.
         */
        public static class CheckResultBean {

            private int face_center;
            private int sight_line;
            private int face_blur;
            private int facial_pose;
            private int headpose_pitch;
            private int headpose_yaw;
            private int headpose_roll;
            private int eyes_close;
            private int face_noise;
            private int shoulder_equal;
            private int clothes_similar;
            private int background_color;
            private int photo_format;
            private int file_size;
            /**
             * spec_id and px_and_mm sit with the check fields and are stored the same way, as bare
             * ints with no validation.
             */
            private int spec_id;
            private int px_and_mm;
            private String name;

            public int getFace_center() {
                return face_center;
            }

            public void setFace_center(int face_center) {
                this.face_center = face_center;
            }

            public int getSight_line() {
                return sight_line;
            }

            public void setSight_line(int sight_line) {
                this.sight_line = sight_line;
            }

            public int getFace_blur() {
                return face_blur;
            }

            public void setFace_blur(int face_blur) {
                this.face_blur = face_blur;
            }

            public int getFacial_pose() {
                return facial_pose;
            }

            public void setFacial_pose(int facial_pose) {
                this.facial_pose = facial_pose;
            }

            public int getHeadpose_pitch() {
                return headpose_pitch;
            }

            public void setHeadpose_pitch(int headpose_pitch) {
                this.headpose_pitch = headpose_pitch;
            }

            public int getHeadpose_yaw() {
                return headpose_yaw;
            }

            public void setHeadpose_yaw(int headpose_yaw) {
                this.headpose_yaw = headpose_yaw;
            }

            public int getHeadpose_roll() {
                return headpose_roll;
            }

            public void setHeadpose_roll(int headpose_roll) {
                this.headpose_roll = headpose_roll;
            }

            public int getEyes_close() {
                return eyes_close;
            }

            public void setEyes_close(int eyes_close) {
                this.eyes_close = eyes_close;
            }

            public int getFace_noise() {
                return face_noise;
            }

            public void setFace_noise(int face_noise) {
                this.face_noise = face_noise;
            }

            public int getShoulder_equal() {
                return shoulder_equal;
            }

            public void setShoulder_equal(int shoulder_equal) {
                this.shoulder_equal = shoulder_equal;
            }

            public int getClothes_similar() {
                return clothes_similar;
            }

            public void setClothes_similar(int clothes_similar) {
                this.clothes_similar = clothes_similar;
            }

            public int getBackground_color() {
                return background_color;
            }

            public void setBackground_color(int background_color) {
                this.background_color = background_color;
            }

            public int getPhoto_format() {
                return photo_format;
            }

            public void setPhoto_format(int photo_format) {
                this.photo_format = photo_format;
            }

            public int getFile_size() {
                return file_size;
            }

            public void setFile_size(int file_size) {
                this.file_size = file_size;
            }

            public int getSpec_id() {
                return spec_id;
            }

            public void setSpec_id(int spec_id) {
                this.spec_id = spec_id;
            }

            public int getPx_and_mm() {
                return px_and_mm;
            }

            public void setPx_and_mm(int px_and_mm) {
                this.px_and_mm = px_and_mm;
            }

            /**
             * Returns the only String field in this class, which is null until setName is called.
             */
            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
