package com.selsaria.idphoto.ui.fragment;

import com.selsaria.idphoto.base.BaseFragment;

/**
 * Skeleton: filled in by the screen issues.
 */
public class HomeFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
