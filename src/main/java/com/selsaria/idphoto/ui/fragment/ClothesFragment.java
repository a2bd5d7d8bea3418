/*
 * Shows one category of clothing images in a list and reports the user's choice to the rest of the
 * app through the default EventBus. newInstance stores a tab index as the POSITION argument, and
 * onCreate copies it into position. initData then builds the adapter, fills three fixed catalogs
 * and shows the one that position selects, so onCreate must have run first. A tap on an item posts
 * a MessageEvent carrying that ItemBean, and a tap on the add entry posts a MessageEvent built
 * from true.
 */
package com.selsaria.idphoto.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selsaria.idphoto.R;
import com.selsaria.idphoto.adapter.Clothes0Adapter;
import com.selsaria.idphoto.base.BaseFragment;
import com.selsaria.idphoto.bean.ItemBean;
import com.selsaria.idphoto.event.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClothesFragment extends BaseFragment {

    /**
     * Assigned by ClothesFragment_ViewBinding and set back to null when it unbinds, so it is only
     * usable while the views are bound.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The three catalogs are package-private and only filled by initData, which clears each list
     * before adding to it.
     */
    List<ItemBean> girlItems = new ArrayList<>();
    List<ItemBean> boyItems = new ArrayList<>();
    List<ItemBean> kidItems = new ArrayList<>();

    /**
     * Tab index: 0 picks boyItems, 1 girlItems and 2 kidItems. It stays 0 when the fragment has no
     * arguments, which means the boys' list is shown.
     */
    private int position;

    private Clothes0Adapter adapter;

    /**
     * Puts both values into the arguments Bundle rather than into fields, because Android keeps a
     * fragment's arguments when it recreates the fragment. Only the POSITION key is read back in
     * this class.
     */
    public static ClothesFragment newInstance(int id, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("POSITION", position);
        ClothesFragment fragment = new ClothesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        adapter = new Clothes0Adapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnClothesClickListener(new Clothes0Adapter.ClothesClickListener() {
            @Override
            public void onItemClick(int position, ItemBean bean) {
                adapter.setSelectedPosition(position);
                EventBus.getDefault().post(new MessageEvent(bean));
            }

            @Override
            public void onAddClick() {
                // Passes -1 rather than a row index, so the selection is moved off every catalog
                // item when the add entry is tapped. The event is then built from the boolean
                // constructor instead of from an ItemBean.
                adapter.setSelectedPosition(-1);
                EventBus.getDefault().post(new MessageEvent(true));
            }
        });

        // Each list is cleared before it is filled, so calling initData again rebuilds it instead
        // of appending a duplicate set. Each ItemBean takes a display label, a key and the address
        // of a remote image, and the key and the image file share the same name.
        girlItems.clear();
        girlItems.add(new ItemBean("正装01", "applet_girl1", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_girl1%403x.png"));
        girlItems.add(new ItemBean("正装02", "applet_girl2", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_girl2%403x.png"));
        girlItems.add(new ItemBean("正装03", "applet_girl3", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_girl3%403x.png"));
        girlItems.add(new ItemBean("正装04", "applet_girl4", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_girl4%403x.png"));
        girlItems.add(new ItemBean("正装05", "applet_girl5", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_girl5%403x.png"));
        girlItems.add(new ItemBean("正装06", "applet_girl6", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_girl6%403x.png"));
        girlItems.add(new ItemBean("正装07", "applet_girl7", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_girl7%403x.png"));
        girlItems.add(new ItemBean("正装08", "applet_girl8", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_girl8%403x.png"));
        girlItems.add(new ItemBean("正装09", "applet_girl9", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_girl9%403x.png"));
        girlItems.add(new ItemBean("正装10", "applet_girl10", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_girl10%403x.png"));
        girlItems.add(new ItemBean("正装11", "applet_girl11", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_girl11%403x.png"));
        girlItems.add(new ItemBean("正装12", "applet_girl12", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_girl12%403x.png"));
        girlItems.add(new ItemBean("正装13", "applet_girl13", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_girl13%403x.png"));
        girlItems.add(new ItemBean("正装14", "applet_girl14", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_girl14%403x.png"));
        girlItems.add(new ItemBean("正装15", "applet_girl15", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_girl15%403x.png"));

        // The boys' catalog has 16 entries, one more than the girls' 15.
        boyItems.clear();
        boyItems.add(new ItemBean("正装01", "applet_boy1", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_boy1%403x.png"));
        boyItems.add(new ItemBean("正装02", "applet_boy2", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_boy2%403x.png"));
        boyItems.add(new ItemBean("正装03", "applet_boy3", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_boy3%403x.png"));
        boyItems.add(new ItemBean("正装04", "applet_boy4", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_boy4%403x.png"));
        boyItems.add(new ItemBean("正装05", "applet_boy5", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_boy5%403x.png"));
        boyItems.add(new ItemBean("正装06", "applet_boy6", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_boy6%403x.png"));
        boyItems.add(new ItemBean("正装07", "applet_boy7", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_boy7%403x.png"));
        boyItems.add(new ItemBean("正装08", "applet_boy8", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_boy8%403x.png"));
        boyItems.add(new ItemBean("正装09", "applet_boy9", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_boy9%403x.png"));
        boyItems.add(new ItemBean("正装10", "applet_boy10", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_boy10%403x.png"));
        boyItems.add(new ItemBean("正装11", "applet_boy11", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_boy11%403x.png"));
        boyItems.add(new ItemBean("正装12", "applet_boy12", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_boy12%403x.png"));
        boyItems.add(new ItemBean("正装13", "applet_boy13", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_boy13%403x.png"));
        boyItems.add(new ItemBean("正装14", "applet_boy14", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_boy14%403x.png"));
        boyItems.add(new ItemBean("正装15", "applet_boy15", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_boy15%403x.png"));
        boyItems.add(new ItemBean("正装16", "applet_boy16", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_boy16%403x.png"));

        // The kids' catalog has 20 entries, numbered 1 through 20 in both the label and the key.
        kidItems.clear();
        kidItems.add(new ItemBean("正装01", "applet_kid1", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_kid1%403x.png"));
        kidItems.add(new ItemBean("正装02", "applet_kid2", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_kid2%403x.png"));
        kidItems.add(new ItemBean("正装03", "applet_kid3", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_kid3%403x.png"));
        kidItems.add(new ItemBean("正装04", "applet_kid4", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_kid4%403x.png"));
        kidItems.add(new ItemBean("正装05", "applet_kid5", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_kid5%403x.png"));
        kidItems.add(new ItemBean("正装06", "applet_kid6", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_kid6%403x.png"));
        kidItems.add(new ItemBean("正装07", "applet_kid7", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_kid7%403x.png"));
        kidItems.add(new ItemBean("正装08", "applet_kid8", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_kid8%403x.png"));
        kidItems.add(new ItemBean("正装09", "applet_kid9", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_kid9%403x.png"));
        kidItems.add(new ItemBean("正装10", "applet_kid10", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_kid10%403x.png"));
        kidItems.add(new ItemBean("正装11", "applet_kid11", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_kid11%403x.png"));
        kidItems.add(new ItemBean("正装12", "applet_kid12", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_kid12%403x.png"));
        kidItems.add(new ItemBean("正装13", "applet_kid13", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_kid13%403x.png"));
        kidItems.add(new ItemBean("正装14", "applet_kid14", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_kid14%403x.png"));
        kidItems.add(new ItemBean("正装15", "applet_kid15", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_kid15%403x.png"));
        kidItems.add(new ItemBean("正装16", "applet_kid16", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_kid16%403x.png"));
        kidItems.add(new ItemBean("正装17", "applet_kid17", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_kid17%403x.png"));
        kidItems.add(new ItemBean("正装18", "applet_kid18", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_kid18%403x.png"));
        kidItems.add(new ItemBean("正装19", "applet_kid19", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_kid19%403x.png"));
        kidItems.add(new ItemBean("正装20", "applet_kid20", "https://leqi-public.oss-cn-shanghai.aliyuncs.com/wechat_applet/clothes/applet_kid20%403x.png"));

        // Example: newInstance(id, 2) gives position 2, so kidItems is shown with its 20 rows. Any
        // value other than 0, 1 or 2 matches no case, so the adapter is never given a list here.
        // notifyDataSetChanged makes the RecyclerView redraw from the newly assigned list.
        switch (position) {
            case 0:
                adapter.setItems(boyItems);
                adapter.notifyDataSetChanged();
                break;
            case 1:
                adapter.setItems(girlItems);
                adapter.notifyDataSetChanged();
                break;
            case 2:
                adapter.setItems(kidItems);
                adapter.notifyDataSetChanged();
                break;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt("POSITION");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clothes;
    }

}
