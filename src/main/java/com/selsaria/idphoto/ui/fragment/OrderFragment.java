package com.selsaria.idphoto.ui.fragment;

import com.selsaria.idphoto.base.BaseFragment;

/**
 * Skeleton: filled in by the screen issues.
 */
public class OrderFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    public void refreshOrderView() {
    }
}
