/*
 * Order list tab that also downloads the files of paid orders. initData builds the adapter once,
 * then reloads the current user's orders into orderList, and OrderListEvent triggers the same
 * reload. Paying or tapping an order opens PayDetailsActivty. Downloading posts the order's file
 * entry and app key to the print endpoint, then fetches the two returned image URLs one after
 * another on OkHttp's callback thread. It writes them to the app's external pictures folder and
 * reports back on the UI thread.
 */
package com.selsaria.idphoto.ui.fragment;

import android.os.Environment;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selsaria.idphoto.R;
import com.selsaria.idphoto.ZjzApp;
import com.selsaria.idphoto.adapter.OrderListAdapter;
import com.selsaria.idphoto.base.BaseFragment;
import com.selsaria.idphoto.bean.BaseBean;
import com.selsaria.idphoto.bean.OrderBean;
import com.selsaria.idphoto.bean.Print;
import com.selsaria.idphoto.bean.PrintImgBean;
import com.selsaria.idphoto.bean.SaveBean;
import com.selsaria.idphoto.event.OrderListEvent;
import com.selsaria.idphoto.ui.activity.PayDetailsActivty;
import com.selsaria.idphoto.utils.BackendRequest;
import com.selsaria.idphoto.utils.BundleBuilder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 我的订单：后台的订单列表，待付款的去支付，已付款的下载无水印的照片和排版，点击打开订单详情
 */
public class OrderFragment extends BaseFragment {

    /**
     * Shared with the adapter by reference, so it is refilled in place, and final keeps it from
     * being replaced.
     */
    private final List<OrderBean> orderList = new ArrayList<>();
    private OrderListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initData() {
        // Events can arrive while there is no view; then nothing is built or loaded.
        if (getView() == null) return;
        // Built once; later calls only reload the data.
        if (adapter == null) {
            adapter = new OrderListAdapter(orderList, getContext());
            adapter.setOnOrderActionListener(new OrderListAdapter.OnOrderActionListener() {
                @Override
                public void onPayClick(int position, OrderBean orderBean) {
                    openOrder(orderBean);
                }

                @Override
                public void onDownloadClick(int position, OrderBean orderBean) {
                    download(orderBean);
                }

                @Override
                public void onItemClick(int position, OrderBean orderBean) {
                    openOrder(orderBean);
                }
            });
            ((RecyclerView) getView().findViewById(R.id.recyclerView)).setAdapter(adapter);
        }
        // Runs on every call, so each event or refresh fetches the list again.
        loadOrders();
    }

    public void refreshOrderView() {
        initData();
    }

    /**
     * Delivered on the main thread, so initData can touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderListEvent(OrderListEvent event) {
        refreshOrderView();
    }

    private void openOrder(OrderBean orderBean) {
        activity.startActivity(PayDetailsActivty.class, new BundleBuilder().put("order_bean", orderBean).build());
    }

    private void runOnUi(Runnable runnable) {
        FragmentActivity host = getActivity();
        // When the fragment is detached, the runnable is dropped, so late network replies never
        // reach a missing activity.
        if (host != null) host.runOnUiThread(runnable);
    }

    /**
     * 当前用户（未登录为空）的订单
     */
    private void loadOrders() {
        FormBody body = new FormBody.Builder().add("memberId", ZjzApp.getInstance().getLoginUserId()).build();
        BackendRequest.post("http://api.app.example/web/app/order/u/list", body,
                new TypeToken<BaseBean<List<OrderBean>>>() {
                }.getType(), (List<OrderBean> orders) -> {
                    orderList.clear();
                    orderList.addAll(orders);
                    adapter.notifyDataSetChanged();
                });
    }

    /**
     * 已付款订单：向证件照接口取无水印的照片和排版地址（print_pic），下载到应用的图片目录
     */
    private void download(OrderBean orderBean) {
        SaveBean save = orderBean.getExpand_Json();
        // posi must index mFileList; otherwise nothing is requested and only the toast appears.
        if (save.getmFileList() == null || save.getPosi() >= save.getmFileList().size()) {
            showToast("下载失败");
            return;
        }
        // Resolved before the request, so the callback writes into the same folder that it later
        // reports.
        File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        showProgressDialog();
        // Only the selected variant's file entry is sent, together with the app key stored in the
        // SaveBean.
        String json = new Gson().toJson(new Print(save.getmFileList().get(save.getPosi()), save.getApp_key()));
        Request request = new Request.Builder().url("https://apicall.id-photo-verify.com/api/print_pic")
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
        ZjzApp.getInstance().getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUi(() -> {
                    dismissProgressDialog();
                    showToast("下载失败");
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Every path below sets message, so exactly one toast follows.
                String message;
                try {
                    PrintImgBean bean = new Gson().fromJson(response.body().string(), PrintImgBean.class);
                    // Success needs the inner data code 200; any reply without it counts as a
                    // failure.
                    if (bean != null && bean.getData() != null && bean.getData().getCode() == 200) {
                        // Files are named after the order number, e.g. order 123 gives 123.jpg and
                        // 123_print.jpg, and a repeat download overwrites them.
                        save(bean.getData().getFile_name(), new File(dir, orderBean.getOrderSn() + ".jpg"));
                        save(bean.getData().getFile_name_list(), new File(dir, orderBean.getOrderSn() + "_print.jpg"));
                        message = "已保存到" + dir.getAbsolutePath();
                    } else {
                        message = "下载失败";
                    }
                } catch (Exception e) {
                    // Any exception, such as a missing body, bad JSON or a failed file save, ends
                    // in the same failure toast.
                    e.printStackTrace();
                    message = "下载失败";
                }
                // Copied into an effectively final local so the lambda can capture it.
                String result = message;
                runOnUi(() -> {
                    dismissProgressDialog();
                    showToast(result);
                });
            }
        });
    }

    /**
     * Blocking call, so it may only run off the main thread, as it does inside onResponse.
     */
    private static void save(String url, File file) throws IOException {
        Request request = new Request.Builder().url(url).get().build();
        // try-with-resources closes both the response and the file stream, even when the status
        // check or the write throws.
        try (Response response = ZjzApp.getInstance().getHttpClient().newCall(request).execute();
             OutputStream out = new FileOutputStream(file)) {
            // A non-2xx status aborts before any bytes are written.
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            // The whole body is read into memory, then written in one call.
            out.write(response.body().bytes());
        }
    }
}
