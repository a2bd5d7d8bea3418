/*
 * Shows a list of size specs in a RecyclerView and tracks which spec id is selected. newInstance
 * packs the list, the selected id and a scroll flag into the fragment arguments, and initData
 * reads them back, builds the adapter and may scroll near the selected row. A tap goes through
 * selectSpec, which updates the adapter's highlight and posts a SizeChangeEvent on the default
 * EventBus. onSizeChangeEvent applies incoming events to the highlight. Page start and end are
 * reported to Umeng on resume and pause.
 */
package com.selsaria.idphoto.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selsaria.idphoto.R;
import com.selsaria.idphoto.adapter.SizeListAdapter;
import com.selsaria.idphoto.base.BaseFragment;
import com.selsaria.idphoto.bean.TabContentBean;
import com.selsaria.idphoto.event.SizeChangeEvent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SizeListFragment extends BaseFragment {


    @BindView(R.id.home_recycler_view)
    RecyclerView homeRecyclerView;
    private List<TabContentBean> sizeList=new ArrayList<>();
    private SizeListAdapter adapter;

    private boolean scrollToSelected;
    private int selectedSpecId;

    /**
     * Does nothing when the tapped spec is already selected, so no duplicate event is posted for a
     * repeated tap.
     */
    private void selectSpec(int position, TabContentBean bean) {
        if (selectedSpecId != bean.getSpecId()) {
            selectedSpecId = bean.getSpecId();
            adapter.setSelectedSpecId(selectedSpecId);
            EventBus.getDefault().post(new SizeChangeEvent(bean, false));
        }
    }

    /**
     * The keys here must match the ones initData reads. The cast fails with ClassCastException
     * unless beans is really an ArrayList of Parcelable items.
     */
    public static SizeListFragment newInstance(boolean isNeedPosition, List<TabContentBean> beans, int selectedSpecId) {
        SizeListFragment listFragment = new SizeListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("Tab_Content_Bean", (ArrayList<? extends Parcelable>) beans);
        bundle.putInt("sp_id", selectedSpecId);
        bundle.putBoolean("posi", isNeedPosition);
        listFragment.setArguments(bundle);
        return listFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_size_list_layout;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            sizeList = getArguments().getParcelableArrayList("Tab_Content_Bean");
            // -1 stands for no selection when the key is missing.
            selectedSpecId = getArguments().getInt("sp_id", -1);
            scrollToSelected = getArguments().getBoolean("posi", false);
        }
        adapter = new SizeListAdapter(sizeList, activity);
        homeRecyclerView.setAdapter(adapter);
        adapter.setOnSizeSelectListener((position, data) -> selectSpec(position, data));
        // The adapter's initial highlight is set only when the scroll flag is true.
        if (scrollToSelected) {
            if (selectedSpecId != -1) {
                // Scrolls to the row before the match, but only when its index is above 3. For
                // example, a match at index 6 scrolls to 5, and a match at index 2 leaves the list
                // unscrolled.
                for (int i = 0; i < sizeList.size(); i++) {
                    if (sizeList.get(i).getSpecId() == selectedSpecId) {
                        if (i > 3) {
                            homeRecyclerView.scrollToPosition(i - 1);
                        }
                        break;
                    }
                }
                adapter.setSelectedSpecId(selectedSpecId);
            }else{
                adapter.setSelectedSpecId(0);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SizeListFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SizeListFragment");
    }

    @Subscribe
    public void onSizeChangeEvent(SizeChangeEvent event) {
        // Events with no item, or an item with a null or empty spec name, are ignored.
        if (event != null && event.getItem() != null && !TextUtils.isEmpty(event.getItem().getSpecName())) {
            adapter.setSelectedSpecId(event.getItem().getSpecId());
        }
    }
}
