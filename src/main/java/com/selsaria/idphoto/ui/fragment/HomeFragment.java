/*
 * Builds the home page from three backend lists. initData requests the type list first and only
 * then the grouped home data, because each group's title is looked up by type id in tabList; the
 * banners load in parallel. Types feed the tab row with an extra "更多" entry, and banners feed the
 * carousel. Each non-empty group becomes a title plus its own RecyclerView appended to llGroups.
 * Tabs and banners open SpeListActivity by type id, and group items open SpcDetailsActivity.
 */
package com.selsaria.idphoto.ui.fragment;

import com.google.gson.reflect.TypeToken;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selsaria.idphoto.R;
import com.selsaria.idphoto.adapter.HomeAdapter;
import com.selsaria.idphoto.adapter.HomeTabAdapter;
import com.selsaria.idphoto.base.BaseFragment;
import com.selsaria.idphoto.bean.BannerBean;
import com.selsaria.idphoto.bean.BaseBean;
import com.selsaria.idphoto.bean.HomeDataModel;
import com.selsaria.idphoto.bean.PapersTypeicoBean;
import com.selsaria.idphoto.bean.TabContentBean;
import com.selsaria.idphoto.bean.TabNameBean;
import com.selsaria.idphoto.image.BannerImageLoader;
import com.selsaria.idphoto.ui.activity.CourseActivity;
import com.selsaria.idphoto.ui.activity.SearchActivity;
import com.selsaria.idphoto.ui.activity.SpcDetailsActivity;
import com.selsaria.idphoto.ui.activity.SpeListActivity;
import com.selsaria.idphoto.utils.BackendRequest;
import com.selsaria.idphoto.utils.BundleBuilder;
import com.selsaria.idphoto.utils.DensityUtils;
import com.youth.banner.Banner;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;

/**
 * 首页：搜索入口、轮播图、规格类型（最后一个为“更多”）、拍摄教程入口、按类型分组的规格
 */
public class HomeFragment extends BaseFragment {

    /**
     * Every request in this fragment is this base plus a relative path, sent through post.
     */
    private static final String BASE_URL = "http://api.photo-spec.example/web/app/";

    private Banner banner;
    private LinearLayout llGroups;
    private HomeTabAdapter tabAdapter;
    private List<TabNameBean> tabList = new ArrayList<>();
    /**
     * Kept in the same order as the carousel images, so a click at position i reads bannerList
     * entry i.
     */
    private List<BannerBean> bannerList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // 缓存的根布局再次创建时不重复初始化
        if (tabAdapter == null) {
            // tabAdapter doubles as the already-initialized flag.
            initViews(view);
        }
        // Views must be bound before super, because the base class calls initData from
        // onViewCreated.
        super.onViewCreated(view, savedInstanceState);
    }

    private void initViews(View view) {
        banner = view.findViewById(R.id.banner);
        llGroups = view.findViewById(R.id.ll_groups);
        tabAdapter = new HomeTabAdapter(tabList, getContext());
        tabAdapter.setOnTabClickListener((position, tabNameBean) -> openSpeList(tabNameBean.getId()));
        ((RecyclerView) view.findViewById(R.id.rv_tab)).setAdapter(tabAdapter);
        banner.setImageLoader(new BannerImageLoader());
        // 轮播图的 links 为要打开的规格类型 id
        banner.setOnBannerListener(position -> openSpeList(bannerList.get(position).getLinks()));
        view.findViewById(R.id.tv_search).setOnClickListener(v -> activity.startActivity(SearchActivity.class));
        view.findViewById(R.id.tv_course).setOnClickListener(v -> activity.startActivity(CourseActivity.class));
    }

    /**
     * 类型为空（“更多”）时规格列表选第一个类型
     */
    private void openSpeList(String typeId) {
        BundleBuilder builder = new BundleBuilder();
        builder.putString("tab_id", typeId);
        activity.startActivity(SpeListActivity.class, builder.build());
    }

    private void openDetails(TabContentBean bean) {
        BundleBuilder builder = new BundleBuilder();
        builder.putParcelable("tab_content_bean", bean);
        activity.startActivity(SpcDetailsActivity.class, builder.build());
    }

    @Override
    protected void initData() {
        // 分组标题取类型名，所以类型到了再取分组
        this.<List<TabNameBean>>post("papersSpec/u/allTypeList", new TypeToken<BaseBean<List<TabNameBean>>>() {
        }.getType(), data -> {
            showTypes(data);
            this.<HomeDataModel>post("papersSpec/u/homeData", new TypeToken<BaseBean<HomeDataModel>>() {
            }.getType(), this::showGroups);
        });
        this.<List<BannerBean>>post("banner/u/list", new TypeToken<BaseBean<List<BannerBean>>>() {
        }.getType(), this::showBanners);
    }

    private void showTypes(List<TabNameBean> types) {
        tabList.clear();
        tabList.addAll(types);
        // Added after the server types so it is always the last tab; since the list is cleared
        // first, it is never duplicated on reload.
        tabList.add(new TabNameBean("更多", new PapersTypeicoBean(R.mipmap.icon_more)));
        tabAdapter.notifyDataSetChanged();
    }

    private void showBanners(List<BannerBean> banners) {
        bannerList.clear();
        bannerList.addAll(banners);
        List<String> images = new ArrayList<>();
        for (BannerBean bean : banners) {
            images.add(bean.getShowImg());
        }
        // The image URLs are collected in bannerList order, which keeps the click positions
        // aligned.
        banner.setImages(images).start();
    }

    private void showGroups(HomeDataModel data) {
        // Cleared first so a reload does not stack duplicate groups.
        llGroups.removeAllViews();
        // Always the same four groups in fixed order; a null or empty group is skipped and gets no
        // title.
        for (List<TabContentBean> group : Arrays.asList(data.getTabGroup1(), data.getTabGroup2(),
                data.getTabGroup3(), data.getTabGroup4())) {
            if (group == null || group.isEmpty()) continue;
            TextView title = new TextView(getContext());
            // The first item's typeId names the whole group; an id not found in tabList gives an
            // empty title.
            title.setText(typeName(group.get(0).getTypeId()));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            title.setTextColor(0xFF333333);
            title.setPadding(DensityUtils.dp2px(16), DensityUtils.dp2px(16), 0, 0);
            llGroups.addView(title);
            RecyclerView list = new RecyclerView(getContext());
            list.setLayoutManager(new LinearLayoutManager(getContext()));
            // With nested scrolling off, the list does not scroll on its own and moves with the
            // page instead.
            list.setNestedScrollingEnabled(false);
            HomeAdapter adapter = new HomeAdapter(group, getContext());
            adapter.setOnItemClickListener((position, bean) -> openDetails(bean));
            list.setAdapter(adapter);
            llGroups.addView(list);
        }
    }

    private String typeName(String typeId) {
        for (TabNameBean type : tabList) {
            // A null typeId never matches, so it falls through to the empty title.
            if (typeId != null && typeId.equals(type.getId())) return type.getTypeName();
        }
        return "";
    }

    /**
     * 向后台发 POST（无参数），成功时在主线程交出 data，失败时提示原因
     */
    private <T> void post(String path, Type type, BackendRequest.Listener<T> listener) {
        // Every home request sends an empty form body.
        BackendRequest.post(BASE_URL + path, new FormBody.Builder().build(), type, listener);
    }
}
