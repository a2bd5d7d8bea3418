/*
 * Runs one keyword search over specs when opened and lists the matches. The keyword from the
 * extras titles the page and is posted as keyword. The reply replaces mList, which the adapter
 * renders, and tvEmpty shows only when that list ends up empty. Tapping an item opens
 * SpcDetailsActivity with that item.
 */
package com.selsaria.idphoto.ui.activity;

import com.google.gson.reflect.TypeToken;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsaria.idphoto.R;
import com.selsaria.idphoto.adapter.HomeAdapter;
import com.selsaria.idphoto.base.BaseActivity;
import com.selsaria.idphoto.bean.BaseBean;
import com.selsaria.idphoto.bean.TabContentBean;
import com.selsaria.idphoto.utils.BackendRequest;
import com.selsaria.idphoto.utils.BundleBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 搜索结果：按 "mKey" 向后台搜索规格名，点击打开规格详情；没有结果时显示提示
 */
public class SearchResultActivity extends BaseActivity {

    private TextView tvEmpty;
    private HomeAdapter adapter;
    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place, never
     * reassigned.
     */
    private List<TabContentBean> mList = new ArrayList<>();
    /**
     * Stays empty when the extra is absent; the empty keyword is then both the title and the
     * search term.
     */
    private String mKey = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mKey = extras.getString("mKey", "");
        }
        titleBar.setTitleText(mKey);
        tvEmpty = findViewById(R.id.tv_empty);
        adapter = new HomeAdapter(mList, this);
        adapter.setOnItemClickListener((position, bean) -> {
            BundleBuilder builder = new BundleBuilder();
            builder.putParcelable("tab_content_bean", bean);
            startActivity(SpcDetailsActivity.class, builder.build());
        });
        ((RecyclerView) findViewById(R.id.rv_result)).setAdapter(adapter);
        search();
    }

    @Override
    protected void initListener() {
    }

    private void search() {
        // Both callback paths dismiss this dialog, through showResult or showError.
        showProgressDialogWithMessage("搜索中，请稍后...");
        BackendRequest.post("http://api.photo-spec.example/web/app/papersSpec/u/search",
                new FormBody.Builder().add("keyword", mKey).build(),
                new TypeToken<BaseBean<List<TabContentBean>>>() {
                }.getType(), new BackendRequest.Listener<List<TabContentBean>>() {
                    @Override
                    public void onData(List<TabContentBean> data) {
                        showResult(data);
                    }

                    @Override
                    public void onError(BaseBean<List<TabContentBean>> bean, String message) {
                        showError(message);
                    }
                });
    }

    private void showResult(List<TabContentBean> data) {
        dismissProgressDialog();
        mList.clear();
        mList.addAll(data);
        adapter.notifyDataSetChanged();
        // Checked after the refill, so an empty reply shows the hint and any match hides it.
        tvEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showError(String message) {
        dismissProgressDialog();
        showToast(message);
    }
}
