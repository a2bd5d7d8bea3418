/*
 * Lists photo specifications grouped by type. The same type list appears twice, as a scrolling tab
 * strip and as a grid panel toggled from the title bar, and choosing a type in either one marks it
 * in both, records its id in typeId and reloads the spec list. Both lists are fetched by OkHttp
 * POSTs; the body is passed through ResponseDecoder, parsed by Gson into BaseBean, and applied on
 * the UI thread only when isSuccess is true and the status code is 1. Tapping a spec opens
 * SpcDetailsActivity with that spec.
 */
package com.selsaria.idphoto.ui.activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selsaria.idphoto.R;
import com.selsaria.idphoto.adapter.HomeAdapter;
import com.selsaria.idphoto.adapter.TabList0Adapter;
import com.selsaria.idphoto.adapter.TabList1Adapter;
import com.selsaria.idphoto.base.BaseActivity;
import com.selsaria.idphoto.bean.BaseBean;
import com.selsaria.idphoto.bean.TabContentBean;
import com.selsaria.idphoto.bean.TabNameBean;
import com.selsaria.idphoto.utils.BundleBuilder;
import com.selsaria.idphoto.utils.ResponseDecoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SpeListActivity extends BaseActivity {
    @BindView(R.id.rl_linspetype)
    RecyclerView rlLinspetype;
    @BindView(R.id.size_rl)
    RecyclerView sizeRl;
    @BindView(R.id.fl_grid)
    FrameLayout flGrid;
    @BindView(R.id.typerl)
    RecyclerView typerl;
    private TabList0Adapter typeAdapter;
    private HomeAdapter homeAdapter;
    private TabList1Adapter gridTypeAdapter;
    /**
     * Sent as the typeId form field; it comes from the "tab_id" extra, from the first loaded type,
     * or from a tapped type.
     */
    private String typeId;
    /**
     * Backing list held by homeAdapter; it is only cleared and refilled, never replaced after
     * initSpecList.
     */
    private List<TabContentBean> mList;
    /**
     * Mirrors whether flGrid is visible; every place that shows or hides the grid also updates
     * this flag.
     */
    private boolean showTypeGrid;
    private List<TabNameBean> typeNames;
    /**
     * Filled with the same items as typeNames, and used by the grid adapter.
     */
    private List<TabNameBean> gridTypeNames;


    @Override
    protected void initBeforeLayout() {
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            // Without extras typeId stays null, and with extras but no "tab_id" it is empty;
            // TextUtils.isEmpty treats both as no type chosen yet.
            typeId = extras.getString("tab_id", "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spe_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The spec-list callbacks dismiss this dialog; without a type id, so do the type list's
        // failures, as no spec list is loaded then.
        showProgressDialogWithMessage("加载中，请稍后...");
        // The lists and adapters are created before any request is sent, so the callbacks find
        // them in place.
        initTypeList();
        initSubTypeGrid();
        initSpecList();
        loadTypeList();
        // With a known type id, the spec list is requested right away instead of waiting for the
        // type list.
        if (!TextUtils.isEmpty(typeId)) {
            loadSpecList();
        }
    }

    @Override
    protected void initListener() {
        // The title bar's right button toggles the type grid panel and keeps showTypeGrid in step.
        titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showTypeGrid) {
                    flGrid.setVisibility(View.GONE);
                    showTypeGrid = false;
                } else {
                    showTypeGrid = true;
                    flGrid.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Handles a tap in the grid panel: it does what a tab tap does, and also hides the panel and
     * scrolls the tab strip to the chosen type.
     */
    private void onSubTypeSelected(int index, TabNameBean item) {
        typeAdapter.setSelectedIndex(index);
        gridTypeAdapter.setSelectedIndex(index);

        // The index is looked up in typeNames; gridTypeNames holds the same items in the same order,
        // so it is valid for both adapters.
        typeId = typeNames.get(index).getId();

        flGrid.setVisibility(View.GONE);
        showTypeGrid = false;
        rlLinspetype.scrollToPosition(index);

        showProgressDialogWithMessage("加载中，请稍后...");
        loadSpecList();
    }

    /**
     * Handles a tap in the tab strip; both adapters are moved to the tapped index so the strip and
     * the grid stay in step.
     */
    private void onTypeSelected(int index, TabNameBean item) {
        typeAdapter.setSelectedIndex(index);
        gridTypeAdapter.setSelectedIndex(index);

        typeId = typeNames.get(index).getId();

        showProgressDialogWithMessage("加载中，请稍后...");
        loadSpecList();
    }

    private void initTypeList() {
        typeNames = new ArrayList<>();
        // The adapter keeps this same instance, so a later clear, addAll and notify refreshes it.
        typeAdapter = new TabList0Adapter(typeNames, this);
        rlLinspetype.setHasFixedSize(true);
        rlLinspetype.setAdapter(typeAdapter);
        typeAdapter.setOnTabSelectListener((index, item) -> onTypeSelected(index, item));
    }

    private void initSubTypeGrid() {
        // Tapping the panel itself hides it and clears the flag, without changing the selection.
        flGrid.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                flGrid.setVisibility(View.GONE);
                showTypeGrid = false;
            }
        });
        gridTypeNames = new ArrayList<>();
        gridTypeAdapter = new TabList1Adapter(gridTypeNames, this);
        typerl.setHasFixedSize(true);
        typerl.setAdapter(gridTypeAdapter);
        gridTypeAdapter.setOnTabSelectListener((index, item) -> onSubTypeSelected(index, item));
    }

    /**
     * Sets up the vertical spec list; an item click passes the tapped spec as a Parcelable under
     * "tab_content_bean", the key SpcDetailsActivity reads.
     */
    private void initSpecList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        sizeRl.setLayoutManager(layoutManager);
        sizeRl.setHasFixedSize(true);

        mList = new ArrayList<>();
        homeAdapter = new HomeAdapter(mList, this);
        sizeRl.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(new HomeAdapter.OnHomeItemClickListener() {
            @Override
            public void onItemClick(int position, TabContentBean item) {
                BundleBuilder builder = new BundleBuilder();
                builder.putParcelable("tab_content_bean", item);
                startActivity(SpcDetailsActivity.class, builder.build());
            }
        });
    }

    /**
     * Posts the current typeId and replaces mList with the returned specs. Every outcome,
     * including a network failure, dismisses the progress dialog on the UI thread, so callers show
     * the dialog before calling.
     */
    public void loadSpecList() {
        FormBody body = new FormBody.Builder().add("typeId", typeId).build();
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url("http://api.photo-spec.example/web/app/papersSpec/u/specList")
                .post(body).build();

        client.newCall(request).enqueue(new Callback() {
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> handleFailure(e));
            }

            private void handleFailure(IOException e) {
                dismissProgressDialog();
                showToast(e.getMessage());
            }

            public void onResponse(Call call, Response response) throws IOException {
                // Reading, decoding and parsing happen on OkHttp's background thread; only the
                // handlers that touch views or the adapter's list are posted to the UI thread.
                String decodedResponse = ResponseDecoder.decode(response.body().string());
                try {
                    Gson gson = new Gson();
                    BaseBean<List<TabContentBean>> baseBean = gson.fromJson(decodedResponse, new TypeToken<BaseBean<List<TabContentBean>>>() {
                    }.getType());
                    // Data is applied only when parsing gave a result, isSuccess is true and the
                    // status code is 1; anything else, including a null parse result, goes to
                    // handleError.
                    if (baseBean != null && baseBean.isSuccess() && baseBean.getStatusCode() == 1) {
                        runOnUiThread(() -> handleSpecList(baseBean));
                    } else {
                        runOnUiThread(() -> handleError(baseBean));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(() -> handleException(e));
                }
            }

            private void handleSpecList(BaseBean<List<TabContentBean>> baseBean) {
                dismissProgressDialog();
                // Cleared and refilled in place, because homeAdapter holds this list instance.
                mList.clear();
                mList.addAll(baseBean.getData());
                homeAdapter.notifyDataSetChanged();
            }

            private void handleError(BaseBean<List<TabContentBean>> baseBean) {
                dismissProgressDialog();
                showToast(baseBean == null ? "数据有误" : baseBean.getMessage());
            }

            private void handleException(Exception e) {
                dismissProgressDialog();
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Posts an empty form to fetch all types, then fills both type lists, resolves typeId and
     * marks the matching type.
     */
    public void loadTypeList() {
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody requestBody = new FormBody.Builder()
                .build();
        Request request = new Request.Builder()
                .url("http://api.photo-spec.example/web/app/papersSpec/u/allTypeList")
                .post(requestBody)
                .build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            private void handleFailure(IOException e) {
                if (TextUtils.isEmpty(typeId)) dismissProgressDialog();
                showToast(e.getMessage());
            }

            private void handleTypeList(BaseBean<List<TabNameBean>> baseBean) {
                typeNames.clear();
                gridTypeNames.clear();
                // The adapters are notified only after the fallback id has been chosen, and the
                // selection loop below runs against the refreshed lists.
                typeNames.addAll(baseBean.getData());
                gridTypeNames.addAll(baseBean.getData());

                if (TextUtils.isEmpty(typeId) && !typeNames.isEmpty()) {
                    // Falls back to the first type when no id was passed in.
                    typeId = typeNames.get(0).getId();
                    loadSpecList();
                }

                typeAdapter.notifyDataSetChanged();
                gridTypeAdapter.notifyDataSetChanged();

                // Marks the first type whose id equals typeId in both adapters. A match past index
                // 2 scrolls the strip to the item before it, e.g. a match at 5 scrolls to 4, while
                // a match at 0 to 2 does not scroll; with no match the selection is left as it
                // was.
                for (int i = 0; i < typeNames.size(); i++) {
                    if (!typeId.equals(typeNames.get(i).getId())) continue;

                    typeAdapter.setSelectedIndex(i);
                    gridTypeAdapter.setSelectedIndex(i);

                    if (i > 2) rlLinspetype.scrollToPosition(i - 1);

                    break;
                }
                // Requests the specs for the resolved typeId once the type list has arrived.
                loadSpecList();
            }
            private void handleError(BaseBean<List<TabNameBean>> baseBean) {
                if (TextUtils.isEmpty(typeId)) dismissProgressDialog();
                showToast(baseBean == null ? "数据有误" : baseBean.getMessage());
            }

            private void handleException(Exception e) {
                if (TextUtils.isEmpty(typeId)) dismissProgressDialog();
                showToast(e.getMessage());
            }

            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> handleFailure(e));
            }

            public void onResponse(Call call, Response response) throws IOException {
                String decodedResponse = ResponseDecoder.decode(response.body().string());
                try {
                    Gson gson = new Gson();
                    BaseBean<List<TabNameBean>> baseBean = gson.fromJson(decodedResponse, new TypeToken<BaseBean<List<TabNameBean>>>() {
                    }.getType());
                    if (baseBean != null && baseBean.isSuccess() && baseBean.getStatusCode() == 1) {
                        runOnUiThread(() -> handleTypeList(baseBean));
                    } else {
                        runOnUiThread(() -> handleError(baseBean));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(() -> handleException(e));
                }
            }
        });
    }
}
