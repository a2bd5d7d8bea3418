package com.selsaria.idphoto.event;

import com.selsaria.idphoto.bean.TabContentBean;

/**
 * Carries a TabContentBean and the first flag. The constructor sets both, and setters can
 * replace them.
 */
public class SizeChangeEvent {
    private TabContentBean item;
    private boolean first;

    public TabContentBean getItem() {
        return item;
    }

    public void setItem(TabContentBean item) {
        this.item = item;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public SizeChangeEvent(TabContentBean item, boolean first) {
        this.item = item;
        this.first = first;
    }
}
