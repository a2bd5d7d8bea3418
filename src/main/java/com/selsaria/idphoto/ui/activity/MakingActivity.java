/*
 * Drives the photo-editing screen: it takes a local photo path and a spec, uploads a compressed
 * copy for processing, and shows the returned image with beauty levels, background colors and
 * clothes templates applied. Startup runs as a chain of callbacks: initData, then
 * fetchBeautyVersion (which chooses local or online beauty), then fetchSpecList (which settles the
 * spec, colors and size tabs), then dispatchProcess. Every later change (slider, color, size
 * event, clothes event, save) goes through compressAndProcess. That method picks one of three
 * upload calls by mode number. Their callbacks refill the shared URL lists, colorList and
 * beautyBean that the color picker, renderBeautyAsync and the save screen read.
 */
package com.selsaria.idphoto.ui.activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.idphoto.Beauty;
import com.selsaria.idphoto.ZjzApp;
import com.selsaria.idphoto.adapter.ColorAdapter;
import com.selsaria.idphoto.base.BaseActivity;
import com.selsaria.idphoto.bean.Base1Bean;
import com.selsaria.idphoto.bean.BaseBean;
import com.selsaria.idphoto.bean.BeautyBean;
import com.selsaria.idphoto.bean.BeautyJsonBean;
import com.selsaria.idphoto.bean.BeautyVersionBean;
import com.selsaria.idphoto.bean.CatChangeClothesBean;
import com.selsaria.idphoto.bean.ColorBean;
import com.selsaria.idphoto.bean.CutClothesResponse;
import com.selsaria.idphoto.bean.FairLevelBean;
import com.selsaria.idphoto.bean.MakingJsonBean;
import com.selsaria.idphoto.bean.SaveBean;
import com.selsaria.idphoto.bean.SkinResponse;
import com.selsaria.idphoto.bean.TabContentBean;
import com.selsaria.idphoto.bean.TabNameBean;
import com.selsaria.idphoto.event.MessageEvent;
import com.selsaria.idphoto.event.SizeChangeEvent;
import com.selsaria.idphoto.ui.fragment.ClothesFragment;
import com.selsaria.idphoto.ui.fragment.SizeListFragment;
import com.selsaria.idphoto.utils.BitmapUtils;
import com.selsaria.idphoto.utils.BundleBuilder;
import com.selsaria.idphoto.utils.ResponseDecoder;
import com.selsaria.idphoto.utils.UriUtils;
import com.selsaria.idphoto.utils.DensityUtils;
import com.selsaria.idphoto.weight.NoScrollViewPager;
import com.selsaria.idphoto.weight.tab.TabLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;

/**
 * 美颜和背景换色
 */
public class MakingActivity extends BaseActivity {


    @BindView(com.selsaria.idphoto.R.id.iv_img)
    ImageView ivImg;
    @BindView(com.selsaria.idphoto.R.id.ll_local)
    LinearLayout llLocal;
    @BindView(com.selsaria.idphoto.R.id.rl_replace_bg)
    RecyclerView rlReplaceBg;

    /**
     * Level labels for the first slider group; each shows the 0–5 level of its slider as text.
     */
    @BindView(com.selsaria.idphoto.R.id.max_levelmb1)
    TextView maxLevelmb1;
    @BindView(com.selsaria.idphoto.R.id.max_levelmp1)
    TextView maxLevelmp1;
    @BindView(com.selsaria.idphoto.R.id.max_levelsl1)
    TextView maxLevelsl1;

    @BindView(com.selsaria.idphoto.R.id.max_levelmb)
    TextView maxLevelmb;
    @BindView(com.selsaria.idphoto.R.id.max_levelmp)
    TextView maxLevelmp;
    @BindView(com.selsaria.idphoto.R.id.max_levelsl)
    TextView maxLevelsl;

    /**
     * First slider group. These only record mbLevel/mpLevel/slLevel, which the next upload request
     * sends; they never re-render locally.
     */
    @BindView(com.selsaria.idphoto.R.id.seekbar_mb1)
    SeekBar seekbarMb1;
    @BindView(com.selsaria.idphoto.R.id.seekbar_mp1)
    SeekBar seekbarMp1;
    @BindView(com.selsaria.idphoto.R.id.seekbar_sl1)
    SeekBar seekbarSl1;

    /**
     * Second slider group. It writes the same three level fields as the first group, and it also
     * re-renders the local beauty preview when a level actually changes.
     */
    @BindView(com.selsaria.idphoto.R.id.seekbar_mb)
    SeekBar seekbarMb;
    @BindView(com.selsaria.idphoto.R.id.seekbar_mp)
    SeekBar seekbarMp;
    @BindView(com.selsaria.idphoto.R.id.seekbar_sl)
    SeekBar seekbarSl;
    @BindView(com.selsaria.idphoto.R.id.size_pager)
    NoScrollViewPager sizePager;
    @BindView(com.selsaria.idphoto.R.id.size_tab)
    TabLayout sizeTab;
    @BindView(com.selsaria.idphoto.R.id.size_view)
    FrameLayout sizeView;
    @BindView(com.selsaria.idphoto.R.id.clothes_pager)
    NoScrollViewPager clothesPager;
    @BindView(com.selsaria.idphoto.R.id.clothes_tab)
    TabLayout clothesTab;
    @BindView(com.selsaria.idphoto.R.id.clothes_view)
    LinearLayout clothesView;
    /**
     * replaceView, sizeView, skinView and clothesView are the four bottom panels; onViewClicked
     * keeps exactly one of them visible.
     */
    @BindView(com.selsaria.idphoto.R.id.replace_view)
    LinearLayout replaceView;
    @BindView(com.selsaria.idphoto.R.id.skin_view)
    FrameLayout skinView;
    /**
     * rlOnline and llLocal are swapped by fetchBeautyVersion according to useLocalBeauty.
     */
    @BindView(com.selsaria.idphoto.R.id.rl_online)
    RelativeLayout rlOnline;

    /**
     * Page titles for the clothes pager, for men's, women's and children's clothing. The array
     * length fixes the page count at three, and the page index is passed to ClothesFragment.
     */
    private String[] genderTitles = new String[]{"男装", "女装", "童装"};
    /**
     * Background colors of the current spec (online) or of the last local-beauty result. The
     * contents are replaced in place, so the list held by the adapter and by SaveBean changes with
     * them.
     */
    private List<ColorBean> colorList = new ArrayList<>();
    /**
     * The spec currently selected. It may arrive in the launch extras, be chosen by fetchSpecList,
     * or be replaced by a size event; most request builders dereference it without a null check.
     */
    private TabContentBean tabContent;

    private ColorAdapter colorAdapter;
    /**
     * Clothes template chosen through MessageEvent. An empty value means no clothes change, which
     * selects mode 2 instead of mode 3 and the cut-check key instead of the change-clothes key.
     */
    private String templateName = "";

    /**
     * Set only by the title-bar save action in local mode. The next successful cut-check or
     * change-clothes result then opens SaveActivity instead of showing the image, and every
     * failure path clears it.
     */
    private boolean saveAfterProcess;
    /**
     * Index into colorList, and also into imgWmUrls, since online results are looked up by the
     * same index. It is reset to 0 whenever the spec changes.
     */
    private int selectedColorIndex = 0;

    /**
     * Path of the original photo from the launch extras. initData closes the screen when it is
     * empty.
     */
    private String imagePath = "";

    /**
     * Result lists from the last online call, filled by postCutCheck or postChangeClothes and
     * handed to SaveBean. fileNames is swapped for the server's list rather than refilled.
     */
    private List<String> imgWmUrls = new ArrayList<>();
    private List<String> printWmUrls = new ArrayList<>();
    private List<String> fileNames = new ArrayList<>();

    /**
     * Spec types with their spec lists, used by fetchSpecList to pick a default spec and by the
     * size pager for its pages.
     */
    private List<TabNameBean> tabNames = new ArrayList<>();

    /**
     * True only when the server's beauty model version matches Beauty.BeautyVersion(). It selects
     * mode 1 and local rendering over the online cut-check and clothes calls.
     */
    private boolean useLocalBeauty;
    /**
     * Last successful mode-1 result. Its source file is reused by later requests, and its image
     * and intermediate result feed renderBeautyAsync.
     */
    private BeautyBean beautyBean;

    /**
     * Levels 0–5 derived from the sliders; both slider groups write these same three fields.
     */
    private double mbLevel;
    private double mpLevel;
    private double slLevel;

    /**
     * Returns 1 when any of the three levels is above 0, else 0. Example: levels 0, 2, 0 give 1.
     * The value is sent as a flag in MakingJsonBean and decides whether a fresh mode-1 result is
     * re-rendered at once.
     */
    private int hasAnyFairLevel() {
        if (mbLevel > 0 || mpLevel > 0 || slLevel > 0) {
            return 1;
        } else {
            return 0;
        }
    }


    /**
     * Maps slider progress to a level in steps of 200: 0 gives level 0, 1–200 gives 1, 201–400
     * gives 2, up to 801–1000 giving 5. Example: progress 350 falls in 201–400, so the label reads
     * 2 and the level is 2. Progress above 1000 matches no branch and leaves the old level in
     * place.
     */
    private void initSeekBars() {
        seekbarMb1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress == 0) {
                    maxLevelmb1.setText("0级");
                    mbLevel = 0;
                } else if (progress > 0 && progress <= 200) {
                    maxLevelmb1.setText("1级");
                    mbLevel = 1;
                } else if (progress > 200 && progress <= 400) {
                    maxLevelmb1.setText("2级");
                    mbLevel = 2;
                } else if (progress > 400 && progress <= 600) {
                    maxLevelmb1.setText("3级");
                    mbLevel = 3;
                } else if (progress > 600 && progress <= 800) {
                    maxLevelmb1.setText("4级");
                    mbLevel = 4;
                } else if (progress > 800 && progress <= 1000) {
                    maxLevelmb1.setText("5级");
                    mbLevel = 5;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbarMp1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress == 0) {
                    maxLevelmp1.setText("0级");
                    mpLevel = 0;
                } else if (progress > 0 && progress <= 200) {
                    maxLevelmp1.setText("1级");
                    mpLevel = 1;
                } else if (progress > 200 && progress <= 400) {
                    maxLevelmp1.setText("2级");
                    mpLevel = 2;
                } else if (progress > 400 && progress <= 600) {
                    maxLevelmp1.setText("3级");
                    mpLevel = 3;
                } else if (progress > 600 && progress <= 800) {
                    maxLevelmp1.setText("4级");
                    mpLevel = 4;
                } else if (progress > 800 && progress <= 1000) {
                    maxLevelmp1.setText("5级");
                    mpLevel = 5;
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbarSl1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress == 0) {
                    maxLevelsl1.setText("0级");
                    slLevel = 0;
                } else if (progress > 0 && progress <= 200) {
                    maxLevelsl1.setText("1级");
                    slLevel = 1;
                } else if (progress > 200 && progress <= 400) {
                    maxLevelsl1.setText("2级");
                    slLevel = 2;
                } else if (progress > 400 && progress <= 600) {
                    maxLevelsl1.setText("3级");
                    slLevel = 3;
                } else if (progress > 600 && progress <= 800) {
                    maxLevelsl1.setText("4级");
                    slLevel = 4;
                } else if (progress > 800 && progress <= 1000) {
                    maxLevelsl1.setText("5级");
                    slLevel = 5;
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbarMb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The previous level is kept so a render is scheduled only when the move crosses a
                // 200-step boundary. Moving from 250 to 390 stays at level 2 and schedules
                // nothing.
                double temp = mbLevel;
                if (progress == 0) {
                    maxLevelmb.setText("0级");
                    mbLevel = 0;
                } else if (progress > 0 && progress <= 200) {
                    maxLevelmb.setText("1级");
                    mbLevel = 1;
                } else if (progress > 200 && progress <= 400) {
                    maxLevelmb.setText("2级");
                    mbLevel = 2;
                } else if (progress > 400 && progress <= 600) {
                    maxLevelmb.setText("3级");
                    mbLevel = 3;
                } else if (progress > 600 && progress <= 800) {
                    maxLevelmb.setText("4级");
                    mbLevel = 4;
                } else if (progress > 800 && progress <= 1000) {
                    maxLevelmb.setText("5级");
                    mbLevel = 5;
                }

                if (mbLevel != temp) {
                    // Every boundary crossing posts its own render 200 ms later. Each run reads
                    // the levels as they are when it runs, so fast drags can queue several
                    // renders.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            renderBeautyAsync();
                        }
                    }, 200);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        seekbarMp.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                double temp = mpLevel;

                if (progress == 0) {
                    maxLevelmp.setText("0级");
                    mpLevel = 0;
                } else if (progress > 0 && progress <= 200) {
                    maxLevelmp.setText("1级");
                    mpLevel = 1;
                } else if (progress > 200 && progress <= 400) {
                    maxLevelmp.setText("2级");
                    mpLevel = 2;
                } else if (progress > 400 && progress <= 600) {
                    maxLevelmp.setText("3级");
                    mpLevel = 3;
                } else if (progress > 600 && progress <= 800) {
                    maxLevelmp.setText("4级");
                    mpLevel = 4;
                } else if (progress > 800 && progress <= 1000) {
                    maxLevelmp.setText("5级");
                    mpLevel = 5;
                }

                if (mpLevel != temp) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            renderBeautyAsync();
                        }
                    }, 200);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbarSl.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                double temp = slLevel;
                if (progress == 0) {
                    maxLevelsl.setText("0级");
                    slLevel = 0;
                } else if (progress > 0 && progress <= 200) {
                    maxLevelsl.setText("1级");
                    slLevel = 1;
                } else if (progress > 200 && progress <= 400) {
                    maxLevelsl.setText("2级");
                    slLevel = 2;
                } else if (progress > 400 && progress <= 600) {
                    maxLevelsl.setText("3级");
                    slLevel = 3;
                } else if (progress > 600 && progress <= 800) {
                    maxLevelsl.setText("4级");
                    slLevel = 4;
                } else if (progress > 800 && progress <= 1000) {
                    maxLevelsl.setText("5级");
                    slLevel = 5;
                }

                if (slLevel != temp) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            renderBeautyAsync();
                        }
                    }, 200);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


    }

    /**
     * A fresh adapter is built and bound on every call, so the click listener and color list
     * always match the current state. The selection highlight starts over.
     */
    private void initColorAdapter() {

        colorAdapter = new ColorAdapter();
        rlReplaceBg.setAdapter(colorAdapter);
        colorAdapter.setOnColorClickListener(new ColorAdapter.OnColorClickListener() {
            @Override
            public void onItemClick(int position, ColorBean bean) {
                colorAdapter.setSelectedPosition(position);
                selectedColorIndex = position;
                // In online mode each color has its own server image, looked up at the same index.
                // The empty-list guard covers clicks made before any result has arrived.
                if (!useLocalBeauty) {
                    if (imgWmUrls == null || imgWmUrls.size() <= 0) return;
                    loadResultImage(imgWmUrls.get(selectedColorIndex));
                } else {
                    // In local mode the photo stays the same and only the drawable behind ivImg
                    // changes.
                    applyBackgroundColor();
                }
            }
        });
        colorAdapter.setColors(colorList);
        colorAdapter.notifyDataSetChanged();
    }

    /**
     * Clothes pages are built from tabContent's spec id at the moment each fragment is first
     * created, so tabContent must be set before the pager asks for items.
     */
    private void initClothesPager() {
        clothesPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return genderTitles.length;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return ClothesFragment.newInstance(tabContent.getSpecId(), position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return genderTitles[position];
            }
        });

        clothesTab.setupWithViewPager(clothesPager);
        clothesTab.setIndicatorWidth(DensityUtils.dp2px(20f));
        clothesTab.setTabMode(TabLayout.MODE_SCROLLABLE);

    }

    /**
     * 压缩并进行处理
     *
     * @param mode 1-仅美颜+换背景色，2-证件照检测，3-换装，
     */
    private void compressAndProcess(int mode) {
        // Compression runs on a plain thread because Luban's synchronous get() does file I/O. The
        // finally block always hands control back to the UI thread, so processing goes on even
        // when compression fails.
        new Thread() {
            @Override
            public void run() {

                List<String> paths = new ArrayList<>();
                paths.add(imagePath);

                List<File> listFiles = new ArrayList<>();
                try {
                    // Luban leaves files smaller than the ignoreBy size (2 * 1024, counted in KB)
                    // uncompressed and returns them as they are.
                    listFiles.addAll(Luban.with(activity)
                            .load(paths)
                            .ignoreBy(2 * 1024)
                            .get());

                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    runOnUiThread(() -> {
                        // listFiles is never null here. An empty list, after an IOException, means
                        // the original imagePath is uploaded instead.
                        if (listFiles != null && listFiles.size() > 0) {
                            String cmp_path = listFiles.get(0).getAbsolutePath();
                            requestProcess(cmp_path, mode);
                        } else {
                            requestProcess(imagePath, mode);
                        }
                    });
                }

            }
        }.start();
    }

    /**
     * 提交处理任务
     */
    private void dispatchProcess() {
        // Online mode starts with cut-check (mode 2), whose result holds one image per background
        // color. Local mode starts with the beauty cut (mode 1).
        if (!useLocalBeauty) {
            initColorAdapter();
            compressAndProcess(2);
        } else {
            compressAndProcess(1);
        }
    }

    /**
     * Fetches all spec types, fills tabNames, picks a spec when none was passed in, then starts
     * processing and builds the size tabs. Every failure path still calls dispatchProcess when the
     * launch spec has an id, so a passed-in spec is processed even without the list.
     */
    private void fetchSpecList() {
        OkHttpClient client = new OkHttpClient();

        FormBody.Builder formBuilder = new FormBody.Builder();
        RequestBody requestBody = formBuilder.build();
        final Request post = new Request.Builder()
                .url("http://api.vendor.example/web/app/papersSpec/u/allSpecList")
                .post(requestBody)
                .build();

        client.newCall(post).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    showToast(e.getMessage());
                    if (tabContent != null && !TextUtils.isEmpty(tabContent.getId())) {
                        dispatchProcess();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's callback thread, and only the parsed result is
                // passed to the UI thread.
                String json = ResponseDecoder.decode(response.body().string());

                try {
                    BaseBean<List<TabNameBean>> bean = new Gson().fromJson(json, new TypeToken<BaseBean<List<TabNameBean>>>() {
                    }.getType());
                    if (bean != null && bean.isSuccess() && bean.getStatusCode() == 1) {
                        runOnUiThread(() -> {
                            tabNames.clear();
                            tabNames.addAll(bean.getData());

                            // With no usable launch spec, the first type that has a non-empty spec
                            // list supplies the default. If no type has specs, tabContent stays
                            // empty and the else branch below reports it.
                            if (tabContent == null || TextUtils.isEmpty(tabContent.getId())) {
                                for (TabNameBean tab : tabNames) {
                                    if (tab.getSpecList() != null && tab.getSpecList().size() > 0) {
                                        tabContent = tab.getSpecList().get(0);
                                        break;
                                    }
                                }
                            }

                            if (tabContent != null && !TextUtils.isEmpty(tabContent.getSpecName())) {
                                titleBar.setTitleText(tabContent.getSpecName());

                                colorList.clear();
                                // Online colors come from the spec. In local mode they are
                                // replaced again once postSdkCutPic returns.
                                colorList.addAll(tabContent.getBackground_Color());

                                initColorAdapter();
                                dispatchProcess();
                                initSizePager();
                            } else {
                                dismissProgressDialog();
                                showToast("规格为空");
                            }

                        });
                    } else {
                        runOnUiThread(() -> {
                            dismissProgressDialog();
                            showToast(bean == null ? "数据有误" : bean.getMessage());
                            if (tabContent != null && !TextUtils.isEmpty(tabContent.getId())) {
                                dispatchProcess();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(() -> {
                        dismissProgressDialog();
                        showToast(e.getMessage());
                        if (tabContent != null && !TextUtils.isEmpty(tabContent.getId())) {
                            dispatchProcess();
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds one page per spec type. FragmentStatePagerAdapter may drop and rebuild pages, and
     * each rebuild reads tabNames and tabContent again.
     */
    private void initSizePager() {


        sizePager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {


            @Override
            public int getCount() {
                return tabNames.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Arguments are: whether this page holds the current spec's type, that type's spec
                // list, and the current spec id, or -1 when there is no named spec.
                return SizeListFragment.newInstance(position == findTypeIndex(),
                        tabNames.get(position).getSpecList(),
                        (tabContent != null && !TextUtils.isEmpty(tabContent.getSpecName())) ? tabContent.getSpecId() : -1);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabNames.get(position).getTypeName();
            }
        });


        sizeTab.setupWithViewPager(sizePager);
        sizeTab.setIndicatorWidth(DensityUtils.dp2px(20f));
        sizeTab.setTabMode(TabLayout.MODE_SCROLLABLE);

        sizeTab.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The tab for the current spec's type is selected 100 ms later, through the tab
                // view's own queue.
                sizeTab.getTabAt(findTypeIndex()).select();
            }
        }, 100);

    }

    /**
     * Empty URLs are ignored. The white error color and the placeholder color fill ivImg while the
     * image loads or when it fails.
     */
    private void loadResultImage(String url) {
        if (TextUtils.isEmpty(url)) return;
        Glide.with(this).load(url)
                .error(com.selsaria.idphoto.R.color.white)
                .placeholder(com.selsaria.idphoto.R.color.image_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivImg);
    }

    /**
     * The parameter is reassigned. After a local-beauty result exists, its source file is always
     * uploaded instead of the compressed file; otherwise the path is turned into the form
     * UriUtils.encodeFile returns.
     */
    private void requestProcess(String imagePath, int mode) {

        if (beautyBean != null && !TextUtils.isEmpty(beautyBean.getSource_file())) {
            imagePath = beautyBean.getSource_file();
        } else {
            imagePath = UriUtils.encodeFile(imagePath);
        }

        // The mode chooses the request body and the endpoint: 1 goes to postSdkCutPic, 2 to
        // postCutCheck, 3 to postChangeClothes. Any other value sends nothing.
        switch (mode) {
            default:
                break;
            case 1://仅美颜+换背景
                postSdkCutPic(new Gson().toJson(
                        new BeautyJsonBean(imagePath,
                                tabContent.getSpecId(),
                                ZjzApp.getInstance().sdkCutAppKey,
                                new FairLevelBean(mbLevel, mpLevel, slLevel, 1),
                                templateName,
                                true))
                );
                break;
            case 2:
                postCutCheck(new Gson().toJson(
                        new MakingJsonBean(imagePath,
                                tabContent.getSpecId(),
                                ZjzApp.getInstance().cutCheckAppKey,
                                hasAnyFairLevel(),
                                new FairLevelBean(mbLevel, mpLevel, slLevel, 5)
                        ))
                );
                break;
            case 3:
                postChangeClothes(new Gson().toJson(
                        new CatChangeClothesBean(imagePath,
                                ZjzApp.getInstance().changeClothesAppKey,
                                tabContent.getSpecId(),
                                templateName,
                                new FairLevelBean(mbLevel, mpLevel, slLevel, 5)
                        )));
                break;
        }
    }

    /**
     * Renders the current levels onto the last mode-1 result on the device, without uploading
     * again.
     */
    private void renderBeautyAsync() {
        // Sliders moved before the first result are applied when it arrives.
        if (beautyBean == null) return;
        // The watermarked result image is loaded with no disk cache. BitmapUtils.applyBeauty then
        // combines the levels, the server's intermediate result and that bitmap, and the new
        // bitmap is shown on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.with(MakingActivity.this)
                        .load(beautyBean.getImg_wm_url())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                Bitmap localBitmap = BitmapUtils.applyBeauty(
                                        new FairLevelBean(mbLevel, mpLevel, slLevel, 1),
                                        beautyBean.getBeauty_intermediate_result(),
                                        BitmapUtils.drawableToBitmap(resource)
                                );

                                runOnUiThread(() -> ivImg.setImageBitmap(localBitmap));
                            }
                        });
            }
        }).start();
    }

    @Override
    protected int getLayoutId() {
        return com.selsaria.idphoto.R.layout.activity_making;
    }

    @Override
    protected void initBeforeLayout() {
        // Both extras are optional here. A missing image path is handled in initData, and a
        // missing spec is filled in by fetchSpecList.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imagePath = bundle.getString("image_path", "");
            tabContent = bundle.getParcelable("tab_content_bean");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {


        // Without a source photo there is nothing to process, so the screen closes before any
        // listener or request is set up.
        if (TextUtils.isEmpty(imagePath)) {
            onBackPressed();
            return;
        }

        initClothesPager();


        initSeekBars();

        /*检查美颜模型版本，决定使用本地还是在线美颜*/
        showProgressDialog();
        fetchBeautyVersion();
    }

    @Override
    protected void initListener() {

        // Local mode must upload again to get savable result lists: saveAfterProcess makes the
        // result callback open the save screen. Online mode already holds the lists, so it opens
        // SaveActivity directly, with the app key chosen by whether a template is set.
        titleBar.setRightClickListener(v -> {

            if (useLocalBeauty) {
                saveAfterProcess = true;
                showProgressDialog();
                if (!TextUtils.isEmpty(templateName)) {
                    /*已选服装模板时走换装接口*/
                    compressAndProcess(3);
                } else {
                    compressAndProcess(2);
                }
            } else {
                BundleBuilder builder = new BundleBuilder();
                builder.put("save_info", new SaveBean(
                        selectedColorIndex,
                        imgWmUrls,
                        printWmUrls,
                        fileNames,
                        colorList,
                        tabContent,
                        TextUtils.isEmpty(templateName) ? ZjzApp.getInstance().cutCheckAppKey : ZjzApp.getInstance().changeClothesAppKey
                ));
                startActivity(SaveActivity.class, builder.build());
            }
        });
    }


    /**
     * Runs on the main thread. A cleared template reprocesses without clothes. A chosen template
     * goes to the change-clothes call online, while local mode passes templateName inside the
     * mode-1 body.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getNoClothes()) {
            /*不换装*/
            templateName = "";
            showProgressDialog();
            compressAndProcess(useLocalBeauty ? 1 : 2);
        } else {
            /*换装*/
            templateName = event.getMessage().getTemplateName();
            showProgressDialog();
            compressAndProcess(useLocalBeauty ? 1 : 3);
        }
    }

    /**
     * Without a thread mode this runs on the posting thread. Only events with a named spec are
     * taken.
     */
    @Subscribe
    public void onSizeChangeEvent(SizeChangeEvent event) {
        if (event != null
                && event.getItem() != null
                && !TextUtils.isEmpty(event.getItem().getSpecName())
        ) {
            tabContent = event.getItem();
            // Color indices of the old spec do not carry over, so the selection goes back to the
            // first color.
            selectedColorIndex = 0;

            if (!event.isFirst()) showProgressDialog();
            if (!useLocalBeauty) {
                colorList.clear();
                colorList.addAll(tabContent.getBackground_Color());
                initColorAdapter();
            }
            // Mode choice: local gives 1; online with a template gives 3; online without one gives
            // 2. Example: online with templateName set gives mode 3.
            compressAndProcess(useLocalBeauty ? 1 : (TextUtils.isEmpty(templateName) ? 2 : 3));
        }
    }

    @OnClick({
            com.selsaria.idphoto.R.id.first_button,
            com.selsaria.idphoto.R.id.second_button,
            com.selsaria.idphoto.R.id.third_button,
            com.selsaria.idphoto.R.id.fourth_button,
            com.selsaria.idphoto.R.id.back,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case com.selsaria.idphoto.R.id.first_button:
                sizeView.setVisibility(View.VISIBLE);
                replaceView.setVisibility(View.GONE);
                skinView.setVisibility(View.GONE);
                clothesView.setVisibility(View.GONE);
                break;
            case com.selsaria.idphoto.R.id.second_button:
                sizeView.setVisibility(View.GONE);
                replaceView.setVisibility(View.VISIBLE);
                skinView.setVisibility(View.GONE);
                clothesView.setVisibility(View.GONE);
                break;
            case com.selsaria.idphoto.R.id.third_button:
                sizeView.setVisibility(View.GONE);
                replaceView.setVisibility(View.GONE);
                skinView.setVisibility(View.GONE);
                clothesView.setVisibility(View.VISIBLE);
                break;

            case com.selsaria.idphoto.R.id.fourth_button:
                sizeView.setVisibility(View.GONE);
                replaceView.setVisibility(View.GONE);
                skinView.setVisibility(View.VISIBLE);
                clothesView.setVisibility(View.GONE);
                break;


            // back reprocesses with the current template state (mode 3 when set, otherwise 2)
            // rather than leaving the screen.
            case com.selsaria.idphoto.R.id.back:
                showProgressDialog();
                compressAndProcess(TextUtils.isEmpty(templateName) ? 2 : 3);
                break;
        }
    }

    /**
     * 返回当前规格所属类型在类型列表中的索引，找不到时返回 0
     */
    private int findTypeIndex() {
        // Needs tabContent and its type id to be non-null. Matching is by type id against each
        // type's id, and 0 is returned when nothing matches.
        for (int i = 0; i < tabNames.size(); i++) {
            if (tabContent.getTypeId().equals(tabNames.get(i).getId())) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Sets one of six background drawables by color name; names outside the six leave the
     * background as it is.
     */
    private void applyBackgroundColor() {
        if (colorList != null && colorList.size() > 0) {

            // A null name is turned into an empty string first, because a Java switch on a null
            // String throws NullPointerException.
            if (TextUtils.isEmpty(colorList.get(selectedColorIndex).getColor_name()))
                colorList.get(selectedColorIndex).setColor_name("");
            switch (colorList.get(selectedColorIndex).getColor_name()) {
                case "red":
                    ivImg.setBackgroundResource(com.selsaria.idphoto.R.drawable.bg_photo_red);
                    break;
                case "blue2":
                    ivImg.setBackgroundResource(com.selsaria.idphoto.R.drawable.bg_photo_blue2);
                    break;
                case "blue":
                    ivImg.setBackgroundResource(com.selsaria.idphoto.R.drawable.bg_photo_blue);
                    break;
                case "grey":
                    ivImg.setBackgroundResource(com.selsaria.idphoto.R.drawable.bg_photo_grey);
                    break;
                case "blue3":
                    ivImg.setBackgroundResource(com.selsaria.idphoto.R.drawable.bg_photo_blue3);
                    break;
                case "white":
                    ivImg.setBackgroundResource(com.selsaria.idphoto.R.drawable.bg_photo_white);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 调用相应接口进行证件照检测，得到的 result 结果，为 String 类型的 JSON 字符串
     */

    public void postCutCheck(String jsonString) {

        // 创建请求对象
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        // Sends the mode-2 body. On success it refills imgWmUrls, printWmUrls and fileNames, then
        // either opens the save screen or shows the image for the selected color.
        Request request = new Request.Builder().url("https://apicall.id-photo-verify.com/api/cut_check_pic").post(body).build();


        ZjzApp.getInstance().getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    showToast("图片识别失败");
                    saveAfterProcess = false;
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Read the body off the main thread; string() below then reads only the buffer.
                try {
                    if (response.body() != null) response.body().source().request(Long.MAX_VALUE);
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    try {

                        if (response.body() != null) {
                            // The body was buffered on the callback thread, so reading it here on
                            // the main thread does not touch the network.
                            String msg = response.body().string();
                            if (!TextUtils.isEmpty(msg)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(msg);
                                    int code = jsonObject.getInt("code");
                                    // The code is read as an int here, while postChangeClothes
                                    // reads it as the string "200"; org.json accepts either for a
                                    // numeric field.
                                    if (code == 200) {
                                        SkinResponse bean = new Gson().fromJson(msg, SkinResponse.class);
                                        if (bean != null && bean.getResult() != null && bean.getResult().getImg_wm_url_list() != null && bean.getResult().getImg_wm_url_list().size() > 0) {
                                            imgWmUrls.clear();
                                            printWmUrls.clear();
                                            fileNames.clear();

                                            fileNames = bean.getResult().getFile_name();
                                            if (bean.getResult().getImg_wm_url_list() != null && bean.getResult().getImg_wm_url_list().size() > 0) {
                                                imgWmUrls.addAll(bean.getResult().getImg_wm_url_list());
                                            }
                                            if (bean.getResult().getPrint_wm_url_list() != null && bean.getResult().getPrint_wm_url_list().size() > 0) {
                                                printWmUrls.addAll(bean.getResult().getPrint_wm_url_list());
                                            }

                                            if (saveAfterProcess) {
                                                BundleBuilder builder = new BundleBuilder();
                                                builder.put("save_info",
                                                        new SaveBean(
                                                                selectedColorIndex,
                                                                imgWmUrls,
                                                                printWmUrls,
                                                                fileNames,
                                                                colorList, tabContent, ZjzApp.getInstance().cutCheckAppKey)
                                                );
                                                startActivity(SaveActivity.class, builder.build());

                                                saveAfterProcess = false;
                                            } else {

                                                // Expects the server to return at least
                                                // selectedColorIndex + 1 URLs, one per color.
                                                loadResultImage(imgWmUrls.get(selectedColorIndex));
                                            }
                                        } else {
                                            showToast("图片识别失败");
                                            saveAfterProcess = false;
                                        }
                                    } else {
                                        String error = jsonObject.getString("error");

                                        showToast(error);
                                        saveAfterProcess = false;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    showToast("图片识别失败");
                                    saveAfterProcess = false;
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        showToast("图片识别失败");
                        saveAfterProcess = false;
                    }
                });
            }
        });
    }

    /**
     * 发送换装请求
     */
    public void postChangeClothes(String jsonString) {

        // 创建请求对象
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        // Sends the mode-3 body. It handles a success the same way as postCutCheck, but under its
        // own response shape and app key.
        Request request = new Request.Builder().url("https://apicall.id-photo-verify.com/api/cut_change_clothes").post(body).build();


        ZjzApp.getInstance().getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    saveAfterProcess = false;
                    showToast("换装失败");
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Read the body off the main thread; string() below then reads only the buffer.
                try {
                    if (response.body() != null) response.body().source().request(Long.MAX_VALUE);
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }

                runOnUiThread(() -> {
                    dismissProgressDialog();

                    try {
                        if (response.body() != null) {
                            String msg = response.body().string();
                            try {
                                JSONObject jsonObject = new JSONObject(msg);
                                String code = jsonObject.getString("code");
                                if ("200".equals(code)) {
                                    CutClothesResponse bean = new Gson().fromJson(msg, CutClothesResponse.class);
                                    // A 200 response with no watermarked URLs changes nothing and
                                    // shows no message.
                                    if (bean.getWm_pic_url() != null && bean.getWm_pic_url().size() > 0) {
                                        imgWmUrls.clear();
                                        printWmUrls.clear();
                                        fileNames.clear();

                                        fileNames = bean.getFinal_pic_name();

                                        if (bean.getWm_pic_url() != null && bean.getWm_pic_url().size() > 0) {
                                            imgWmUrls.addAll(bean.getWm_pic_url());
                                        }
                                        if (bean.getPrint_wm_pic_url() != null && bean.getPrint_wm_pic_url().size() > 0) {
                                            printWmUrls.addAll(bean.getPrint_wm_pic_url());
                                        }
                                        if (saveAfterProcess) {
                                            BundleBuilder builder = new BundleBuilder();
                                            // The change-clothes app key goes with the lists so
                                            // the save screen knows which service produced them.
                                            builder.put("save_info", new SaveBean(selectedColorIndex, imgWmUrls, printWmUrls, fileNames, colorList, tabContent, ZjzApp.getInstance().changeClothesAppKey));
                                            startActivity(SaveActivity.class, builder.build());
                                            saveAfterProcess = false;
                                        } else {
                                            loadResultImage(imgWmUrls.get(selectedColorIndex));
                                        }

                                    }

                                } else {
                                    // 获取服务器返回的错误信息
                                    String error = jsonObject.getString("error");

                                    showToast(error);
                                    saveAfterProcess = false;

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                saveAfterProcess = false;
                                showToast("换装失败");

                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        saveAfterProcess = false;
                        showToast("换装失败");
                    }
                });
            }
        });

    }

    /**
     * Sends the mode-1 body. Unlike the other two calls, it reads the body on the callback thread,
     * and only the parsing is done on the UI thread.
     */
    public void postSdkCutPic(String jsonString) {

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        Request request = new Request.Builder()
                .url("https://apicall.id-photo-verify.com/api/sdk_cut_pic")
                .post(body)
                .build();


        ZjzApp.getInstance().getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    showToast("图片识别失败");
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.body() != null) {

                    String msg = null;
                    try {
                        msg = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                        runOnUiThread(() -> {
                            dismissProgressDialog();
                            showToast("图片识别失败");
                        });
                    }
                    if (TextUtils.isEmpty(msg)) {
                        runOnUiThread(() -> {
                            dismissProgressDialog();
                            showToast("图片识别失败");
                        });
                        return;
                    }

                    String finalMsg = msg;
                    runOnUiThread(() -> {
                        dismissProgressDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(finalMsg);
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                Base1Bean<BeautyBean> bean = new Gson().fromJson(finalMsg, new TypeToken<Base1Bean<BeautyBean>>() {
                                }.getType());
                                if (bean != null && bean.getCode() == 200) {
                                    if (bean.getCode() == 200) {
                                        // The stored result later replaces the upload source in
                                        // requestProcess and feeds renderBeautyAsync.
                                        beautyBean = bean.getResult();

                                        loadResultImage(beautyBean.getImg_wm_url());

                                        colorList.clear();
                                        // In local mode the background colors come from this
                                        // result, not from the spec, and the adapter is rebuilt to
                                        // match.
                                        colorList.addAll(beautyBean.getBackground_color());
                                        initColorAdapter();
                                        applyBackgroundColor();

                                        // Levels set before this result arrived are applied 200 ms
                                        // after the plain result image is shown.
                                        if (hasAnyFairLevel() == 1) {
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    renderBeautyAsync();
                                                }
                                            }, 200);
                                        }


                                    } else {
                                        showToast(bean.getError());
                                    }
                                }
                            } else {
                                String error = jsonObject.getString("error");
                                showToast(error);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("图片识别失败");
                        }
                    });
                } else {
                    runOnUiThread(() -> {
                        dismissProgressDialog();
                        showToast("图片识别失败");
                    });
                }
            }
        });
    }

    /**
     * Asks the server for the current beauty model version. Local beauty is used only when it
     * equals the bundled Beauty.BeautyVersion(). Every path, failures included, ends in
     * fetchSpecList, so startup always goes on.
     */
    public void fetchBeautyVersion() {
        Request request = new Request.Builder()
                .url("https://apicall.id-photo-verify.com/api/get_beauty_version")
                .get()
                .build();
        ZjzApp.getInstance().getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    // A network failure falls back to online beauty and shows the online controls.
                    rlOnline.setVisibility(View.VISIBLE);
                    llLocal.setVisibility(View.GONE);
                    useLocalBeauty = false;
                    fetchSpecList();
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Read the body off the main thread; string() below then reads only the buffer.
                try {
                    if (response.body() != null) response.body().source().request(Long.MAX_VALUE);
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                runOnUiThread(() -> {
                    try {
                        if (response.body() != null) {
                            String msg = response.body().string();
                            try {
                                JSONObject jsonObject = new JSONObject(msg);
                                String code = jsonObject.getString("code");
                                if ("200".equals(code)) {
                                    BeautyVersionBean bean = new Gson().fromJson(msg, BeautyVersionBean.class);
                                    if (Beauty.BeautyVersion() != bean.getBeauty_version()) {
                                        // 非最新模型，使用在线美颜
                                        rlOnline.setVisibility(View.VISIBLE);
                                        llLocal.setVisibility(View.GONE);
                                        useLocalBeauty = false;

                                        fetchSpecList();

                                    } else {
                                        // 最新模型，使用本地美颜
                                        rlOnline.setVisibility(View.GONE);
                                        llLocal.setVisibility(View.VISIBLE);
                                        useLocalBeauty = true;

                                        fetchSpecList();

                                    }
                                } else {
                                    rlOnline.setVisibility(View.VISIBLE);
                                    llLocal.setVisibility(View.GONE);
                                    useLocalBeauty = false;

                                    fetchSpecList();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();

                                // The parse and read failures below only switch to online mode;
                                // the panel visibility stays as the layout set it.
                                useLocalBeauty = false;
                                fetchSpecList();
                            }
                        } else {
                            useLocalBeauty = false;
                            fetchSpecList();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        useLocalBeauty = false;
                        fetchSpecList();
                    }
                });
            }
        });
    }
}
