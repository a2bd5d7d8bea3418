/*
 * Event with a code string and an integer pay state and pay message. Only the two-int constructor
 * fills fields. The other constructors set nothing, so fields stay null and zero until the setters
 * run.
 */
package com.selsaria.idphoto.event;

public class WXPayEvent {
    private String code;
    private int payState;
    private int payMsg;

    public WXPayEvent(String code) {
    }

    public WXPayEvent() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public int getPayMsg() {
        return payMsg;
    }

    public void setPayMsg(int payMsg) {
        this.payMsg = payMsg;
    }

    public WXPayEvent(int payState, int payMsg) {
        this.payState = payState;
        this.payMsg = payMsg;
    }
}
