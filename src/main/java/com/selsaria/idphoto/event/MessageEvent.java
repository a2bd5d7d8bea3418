/*
 * Event holding either an ItemBean or a noClothes flag. Each constructor sets one of them and
 * leaves the other at its default, null or false, and setters can change both later.
 */
package com.selsaria.idphoto.event;

import com.selsaria.idphoto.bean.ItemBean;

public class MessageEvent {
    private ItemBean message;
    private boolean noClothes;

    public ItemBean getMessage() {
        return message;
    }

    public void setMessage(ItemBean message) {
        this.message = message;
    }

    public boolean getNoClothes() {
        return noClothes;
    }

    public void setNoClothes(boolean noClothes) {
        this.noClothes = noClothes;
    }

    public MessageEvent(ItemBean message) {
        this.message = message;
    }

    public MessageEvent(boolean noClothes) {
        this.noClothes = noClothes;
    }
}
