/*
 * Holds a service result as a numeric code, an error string, a nested ResultBean and a list of
 * unchecked entries, all plain fields behind getters and setters.
 */
package com.selsaria.idphoto.bean;

import java.util.List;

public class MakingResponseModel {

        private int code;
        private String error;
        private ResultBean result;
        /**
         * Typed as List<?>, so its elements can be read only as Object, and callers must cast them
         * to whatever type the data actually has.
         */
        private List<?> not_check_result;

        public int getCode() {
            return code;
        }

        public String getError() {
            return error;
        }

        public ResultBean getResult() {
            return result;
        }

        public List<?> getNot_check_result() {
            return not_check_result;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setError(String error) {
            this.error = error;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public void setNot_check_result(List<?> not_check_result) {
            this.not_check_result = not_check_result;
        }
}
