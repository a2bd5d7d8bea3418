/*
 * The same tab item with a 48 dp icon instead of 24 dp.
 */
package com.selsaria.idphoto.utils.custom;

import android.content.Context;

/**
 * 底部导航中间的圆形大按钮（拍照）：图标比普通按钮大，其余同 SpecialTab
 */
public class SpecialTabRound extends SpecialTab {

    public SpecialTabRound(Context context) {
        super(context, 48);
    }
}
