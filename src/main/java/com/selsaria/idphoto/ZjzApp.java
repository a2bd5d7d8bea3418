/*
 * Sets up process-wide services when the app starts and exposes them through a static singleton:
 * crash reporting, toast styling, a shared OkHttp client and an uncaught-exception hook. The ad
 * and analytics SDKs start only when something calls initSdks, not in onCreate. Session helpers
 * read one JSON string stored under the preference key PREFERENCE_USER_DATA and parse it with Gson
 * on each call. getInstance returns null until onCreate has run, so callers must come after
 * application start.
 */
package com.selsaria.idphoto;

import com.google.gson.Gson;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.multidex.MultiDexApplication;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.selsaria.idphoto.bean.QqInfo;
import com.selsaria.idphoto.bean.UserBean;
import com.selsaria.idphoto.crash.CrashHandler;
import com.selsaria.idphoto.prefs.PreferenceWrapper;
import com.selsaria.idphoto.utils.DeviceUtils;
import com.selsaria.idphoto.utils.toast.ToastHandler;
import com.selsaria.idphoto.utils.toast.ToastUtils;
import com.selsaria.idphoto.utils.style.ContentStyle;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.selsaria.idphoto.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class ZjzApp extends MultiDexApplication {

    /**
     * These keys are public, static and mutable, so any class can read them, or replace them at
     * runtime, without an instance.
     */
    public static String sdkCutAppKey="YOUR_KEY_1";
    public static String cutCheckAppKey="YOUR_KEY_2";
    public static String changeClothesAppKey="YOUR_KEY_3";

    /**
     * Assigned in onCreate; it stays null before that.
     */
    private static ZjzApp instance;

    /**
     * Built by initHttpClient during onCreate, so getHttpClient returns null if it is called
     * earlier.
     */
    protected OkHttpClient httpClient;
    /**
     * Held only in memory: it keeps whatever setQqInfo last stored and is lost when the process
     * ends.
     */
    private QqInfo qqInfo;
    /**
     * getDeviceIdentifier returns this when DeviceUtils yields no id.
     */
    private String fallbackId = "";


    public static ZjzApp getInstance() {
        return instance;
    }

    /**
     * 读取进程名称
     */
    private static String readProcessName(int pid) {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = in.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // cmdline ends arguments with NUL characters, and String.trim strips every char up
                // to U+0020, which includes NUL. So trailing padding does not break the equals
                // check in initCrashReport.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                // in is still null when the FileReader constructor threw, so close is skipped in
                // that case.
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 初始化穿山甲 Sdk
     */
    private void initAdSdk() {
        // Initialises asynchronously with notifications and multi-process support turned off. The
        // success and fail callbacks are empty, so neither outcome changes app state.
        TTAdSdk.init(this,
            new TTAdConfig.Builder()
                // 设置appid
                .appId("YOUR_TT_APP_ID")
                // 是否使用textureView 播放视屏
                .useTextureView(true)
                .appName(getResources().getString(R.string.app_name))
                .titleBarTheme(1)
                // 设置是否允许sdk展示通知栏提示
                .allowShowNotify(false)
                .debug(false)
                // 允许直接下载的网络状态集合
                .directDownloadNetworkType()
                // 设置是否支持多进程
                .supportMultiProcess(false)
                // 设置是否异步初始化
                .asyncInit(true)
                .build(),
            new TTAdSdk.InitCallback() {
                @Override
                public void success() {

                }

                @Override
                public void fail(int code, String msg) {

                }
            });

    }

    /**
     * 初始化 Bugly
     */
    private void initCrashReport() {
        // Bugly uploads only from the main process. For example, a process named
        // "<package>:remote" does not match the package name and gets setUploadProcess(false).
        Context context = getApplicationContext();

        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = readProcessName(android.os.Process.myPid());

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        // If the process name can't be read, the process is treated as the main one and upload is
        // enabled.
        if (processName == null || processName.equals(packageName)) {
            strategy.setUploadProcess(true);
        } else {
            strategy.setUploadProcess(false);
        }
        CrashReport.initCrashReport(getApplicationContext(), strategy);
    }

    /**
     * 自定义异常处理
     */
    private void initExceptionHandler() {
        // Each uncaught exception passed to CrashHandler posts a runnable to the main thread's
        // queue.
        CrashHandler.install((t, e) -> {
            new Handler(Looper.getMainLooper()).post(() -> {
            });
        });
    }

    /**
     * 创建网络请求实例
     */
    private void initHttpClient() {
        // getExternalCacheDir returns null when external storage is unavailable. The app then
        // falls back to a default client with no disk cache and OkHttp's default timeouts.
        File cacheDir=getExternalCacheDir();
        if (null==cacheDir){
            httpClient=new OkHttpClient();
            return;
        }
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS) // 设置连接超时
                .writeTimeout(20, TimeUnit.SECONDS) // 设置写入超时
                .readTimeout(20, TimeUnit.SECONDS) // 设置读取超时
                .cache(new Cache(cacheDir.getAbsoluteFile(), 10 * 1024 * 1024)) // 设置缓存
                .build();
    }

    /**
     * 创建 Toast
     */
    private void initToast() {
        // The interceptor only defers to the base ToastHandler, so toasts behave as the default
        // handler decides.
        ToastUtils.setToastHandler(new ToastHandler() {
            @Override
            public boolean intercept(Toast toast, CharSequence message) {
                return super.intercept(toast, message);
            }
        });
        ToastUtils.init(this,new ContentStyle(this));
    }

    private void initUmeng() {
        // 第二个参数为设备类型
        UMConfigure.init(this, 1, null);
        //关闭日志，开启加密
        UMConfigure.setLogEnabled(false);
        UMConfigure.setEncryptEnabled(true);
        UMConfigure.setProcessEvent(false);
        // Umeng also captures uncaught exceptions, alongside Bugly and CrashHandler.
        MobclickAgent.setCatchUncaughtExceptions(true);
        // 自动埋点
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }


    /**
     * 获取手机设备信息
     */
    public String getDeviceInfo() {
        // Builds "MANUFACTURER  MODEL  BRAND" with two spaces between fields. If an append throws,
        // the fields gathered so far are still returned.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(android.os.Build.MANUFACTURER).append("  ");// 制造商
            sb.append(android.os.Build.MODEL).append("  ");// 机型
            sb.append(android.os.Build.BRAND);// 品牌
        } catch (Exception e) {
            // do nothing..
        }

        return sb.toString();
    }

    /**
     * 获取当前手机设备的唯一标识
     */
    public String getDeviceIdentifier() {
        // getDeviceId is called twice: once to test it and once to return it.
        if (!TextUtils.isEmpty(DeviceUtils.getDeviceId(this))) {
            return DeviceUtils.getDeviceId(this);
        }
        return getFallbackId();
    }


    /**
     * Preference
     */

    public UserBean getUserBean() {
        // A missing key yields "" and therefore null. Any stored text is parsed with a fresh Gson,
        // so malformed JSON throws a JsonSyntaxException instead of returning null.
        String json = PreferenceWrapper.getInstance().getString("PREFERENCE_USER_DATA", "");
        if (!"".equals(json)) {
            return new Gson().fromJson(json, UserBean.class);
        }
        return null;
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public boolean isLoggedIn() {
        // Any non-empty stored string counts as logged in; the JSON is not parsed or checked here.
        String json = PreferenceWrapper.getInstance().getString("PREFERENCE_USER_DATA", "");
        if ("".equals(json)) {
            return false;
        }
        return true;
    }

    public String getLoginUserId() {
        // getUserBean is called twice, so the stored JSON is read and parsed twice. An absent user
        // gives "".
        if (getUserBean() != null) {
            return getUserBean().getId();
        }
        return "";
    }

    public String getAppVersion() {
        return  1 + "";
    }

    public String getFallbackId() {
        return fallbackId;
    }

    public void setQqInfo(QqInfo qqInfo) {
        this.qqInfo = qqInfo;
    }

    public QqInfo getQqInfo() {
        return qqInfo;
    }

    /**
     * 所有 sdk 的初始化
     */
    public void initSdks() {
        // The ad SDK starts before Umeng; neither runs until this method is called.
        initAdSdk();
        initUmeng();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The singleton is published right after super.onCreate, before the init steps, so
        // anything those steps trigger can already use getInstance.
        instance = this;
        initCrashReport();
        initToast();
        initHttpClient();
        initExceptionHandler();
    }
}
