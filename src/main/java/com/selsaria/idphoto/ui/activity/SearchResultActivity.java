package com.selsaria.idphoto.ui.activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsaria.idphoto.R;
import com.selsaria.idphoto.ZjzApp;
import com.selsaria.idphoto.adapter.HomeAdapter;
import com.selsaria.idphoto.base.BaseActivity;
import com.selsaria.idphoto.bean.BaseBean;
import com.selsaria.idphoto.bean.TabContentBean;
import com.selsaria.idphoto.utils.BundleBuilder;
import com.selsaria.idphoto.utils.ResponseDecoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 搜索结果：按 "mKey" 向后台搜索规格名，点击打开规格详情；没有结果时显示提示
 */
public class SearchResultActivity extends BaseActivity {

    private TextView tvEmpty;
    private HomeAdapter adapter;
    private List<TabContentBean> mList = new ArrayList<>();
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
        showProgressDialogWithMessage("搜索中，请稍后...");
        Request request = new Request.Builder()
                .url("http://api.photo-spec.example/web/app/papersSpec/u/search")
                .post(new FormBody.Builder().add("keyword", mKey).build()).build();
        ZjzApp.getInstance().getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> showError("网络异常，请检查网络后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String decodedResponse = ResponseDecoder.decode(response.body().string());
                try {
                    BaseBean<List<TabContentBean>> baseBean = new Gson().fromJson(decodedResponse,
                            new TypeToken<BaseBean<List<TabContentBean>>>() {
                            }.getType());
                    if (baseBean != null && baseBean.isSuccess() && baseBean.getStatusCode() == 1) {
                        runOnUiThread(() -> showResult(baseBean.getData()));
                    } else {
                        runOnUiThread(() -> showError(baseBean == null ? "数据有误" : baseBean.getMessage()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(() -> showError(e.getMessage()));
                }
            }
        });
    }

    private void showResult(List<TabContentBean> data) {
        dismissProgressDialog();
        mList.clear();
        mList.addAll(data);
        adapter.notifyDataSetChanged();
        tvEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showError(String message) {
        dismissProgressDialog();
        showToast(message);
    }
}
