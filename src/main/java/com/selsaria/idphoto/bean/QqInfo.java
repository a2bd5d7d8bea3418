/*
 * Plain holder for two QQ identifiers and an email address, each null until its setter runs. No
 * value is validated.
 */
package com.selsaria.idphoto.bean;

public class QqInfo {

    private String qq1;
    private String qq2;
    private String email;

    public String getQq1() {
        return qq1;
    }

    public String getQq2() {
        return qq2;
    }

    public String getEmail() {
        return email;
    }

    public void setQq1(String qq1) {
        this.qq1 = qq1;
    }

    public void setQq2(String qq2) {
        this.qq2 = qq2;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
