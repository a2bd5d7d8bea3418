package com.selsaria.idphoto.event;

import com.selsaria.idphoto.bean.TabContentBean;

/**
 * Carries a TabContentBean and the isfrist flag. The constructor sets both, and setters can
 * replace them.
 */
public class SizeChangeEvent {
    private TabContentBean mitem;
    private boolean isfrist;

    public TabContentBean getMitem() {
        return mitem;
    }

    public void setMitem(TabContentBean mitem) {
        this.mitem = mitem;
    }

    public boolean isIsfrist() {
        return isfrist;
    }

    public void setIsfrist(boolean isfrist) {
        this.isfrist = isfrist;
    }

    public SizeChangeEvent(TabContentBean mitem, boolean isfrist) {
        this.mitem = mitem;
        this.isfrist = isfrist;
    }
}
