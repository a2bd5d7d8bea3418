package com.selsaria.idphoto.ui.activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.radius.RadiusEditText;
import com.nex3z.flowlayout.FlowLayout;
import com.selsaria.idphoto.R;
import com.selsaria.idphoto.base.BaseActivity;
import com.selsaria.idphoto.prefs.PreferenceWrapper;
import com.selsaria.idphoto.utils.BundleBuilder;
import com.selsaria.idphoto.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Search entry screen with a keyword box, persisted history tags and fixed hot tags. Every search
 * path opens SearchResultActivity with the term under "mKey".
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.rtSearch)
    RadiusEditText rtSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.historyLayout)
    FlowLayout historyLayout;
    @BindView(R.id.hotLayout)
    FlowLayout hotLayout;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.llHistory)
    RelativeLayout llHistory;

    // Key for storing history
    private String historyKey = "HISTORY";
    // History search list to store search records
    private List<String> historyList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        rtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon is shown for any non-empty input and hidden once the box is
                // emptied.
                if (charSequence != null && !TextUtils.isEmpty(charSequence.toString())) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        rtSearch.setFocusable(true);
        rtSearch.setFocusableInTouchMode(true);
        rtSearch.requestFocus();
        // The keyboard request runs 200 ms after requestFocus. run() executes on the Timer's own
        // thread.
        new Timer().schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(rtSearch, 0);
            }
        }, 200);

        rtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Accepts the IME send action or an Enter key event. keyEvent is null for plain
                // IME actions, hence the null check. Returning true consumes the action; an Enter
                // key searches on its key-down only, not again on its key-up.
                if (actionId == EditorInfo.IME_ACTION_SEND || keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        performSearch();  // Perform the search
                    }
                    return true;
                }
                return false;
            }
        });

        initHotWords();
    }

    @OnClick({R.id.ivClear, R.id.tvSearch, R.id.ivDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClear:
                rtSearch.setText("");
                break;
            case R.id.ivDelete:
                // An empty stored string is what both readers treat as "no history".
                PreferenceWrapper.getInstance().putString(historyKey, "");
                historyList.clear();
                llHistory.setVisibility(View.GONE);
                historyLayout.removeAllViews();
                historyLayout.setVisibility(View.GONE);
                break;
            case R.id.tvSearch: {
                performSearch();  // Perform the search when the search button is clicked
            }
            break;

        }
    }

    // Method to perform the search
    private void performSearch() {
        // TextUtils.isEmpty is true only for zero length, so whitespace-only input still counts as
        // a keyword.
        if (!TextUtils.isEmpty(this.getKeyword())) {
            hideKeyboard();  // Hide the keyboard after search

            // Save search history
            this.saveAndSearch();
        } else {
            showToast("请输入搜索关键字");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // History is redrawn on every resume, so a term saved just before opening the results
        // appears on return.
        this.refreshHistory();  // Refresh history when the activity resumes
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    // Save search keyword to history and navigate to search results
    private void saveAndSearch() {
        // The list is rebuilt from the stored JSON before the new term is added, so the saved
        // value is what gets extended.
        this.historyList.clear();
        String historyData = PreferenceWrapper.getInstance().getString(this.historyKey, "");
        if (!TextUtils.isEmpty(historyData)) {
            List<String> storedHistory = new Gson().fromJson(historyData, new TypeToken<List<String>>() {}.getType());
            this.historyList.addAll(storedHistory);
        }

        boolean hasHistory = false;
        if (this.historyList != null && this.historyList.size() > 0) {
            for (String keyword : this.historyList) {
                // The match is exact and case-sensitive. A repeated keyword is neither re-added
                // nor moved, so searching "a", "b", "a" stores ["a","b"].
                if (this.getKeyword().equals(keyword)) {
                    hasHistory = true;  // Check if the search term already exists in history
                    break;
                }
            }
        }

        if (!hasHistory) {
            // Add the new search term to the history list
            this.historyList.add(this.getKeyword());
            this.llHistory.setVisibility(View.VISIBLE);
        }

        // History is stored as a JSON array of strings and is rewritten even when nothing was
        // added.
        PreferenceWrapper.getInstance().putString(this.historyKey, new Gson().toJson(this.historyList));

        // Navigate to the SearchResultActivity with the search term
        BundleBuilder bundleBuilder = new BundleBuilder();
        bundleBuilder.putString("mKey", this.getKeyword());
        this.startActivity(SearchResultActivity.class, bundleBuilder.build());
    }

    // Create a TextView for a history or hot search tag
    private TextView createHistoryTag(String keyword) {
        TextView tagTextView = new TextView(this);
        tagTextView.setText(keyword);
        // Text size is in sp and padding in dp, so tags scale with font settings and screen
        // density.
        tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);  // Text size
        tagTextView.setPadding(DensityUtils.dp2px(16.0F), DensityUtils.dp2px(8.0F), DensityUtils.dp2px(16.0F), DensityUtils.dp2px(8.0F));  // Padding for the tag
        tagTextView.setBackgroundResource(R.drawable.shape_history_tag);  // Background drawable for the tag
        return tagTextView;
    }

    // Handle hot tag click
    private void onHotClick(TextView hotTextView, View v) {
        BundleBuilder bundleBuilder = new BundleBuilder();
        bundleBuilder.putString("mKey", hotTextView.getText().toString());  // Pass the clicked hot tag as the search key
        this.startActivity(SearchResultActivity.class, bundleBuilder.build());
    }

    // Initialize hot search tags
    private void initHotWords() {
        String[] hotWords = new String[]{"一寸", "二寸", "公务员考试", "小二寸", "大二寸", "教师资格证", "计算机考试", "社保", "英语四六级", "普通话"};
        // The loop shows exactly the first 10 words, so hotWords must hold at least 10 entries.
        for (int i = 0; i < 10; ++i) {
            TextView hotTextView = this.createHistoryTag(hotWords[i]);
            // The tag reads its own displayed text on click, so the search term is whatever the
            // tag shows.
            hotTextView.setOnClickListener((v) -> {
                this.onHotClick(hotTextView, v);
            });
            this.hotLayout.addView(hotTextView);
        }

    }

    // Handle history tag click
    private void onHistoryClick(TextView historyTextView, View v) {
        BundleBuilder bundleBuilder = new BundleBuilder();
        bundleBuilder.putString("mKey", historyTextView.getText().toString());
        this.startActivity(SearchResultActivity.class, bundleBuilder.build());
    }

    // Get the search keyword from the edit text
    private String getKeyword() {
        return this.rtSearch.getText().toString();
    }

    // Refresh the search history from the saved preferences
    private void refreshHistory() {
        // When nothing is stored, the in-memory list is left as it is. After a delete it is
        // already empty.
        String historyData = PreferenceWrapper.getInstance().getString(this.historyKey, "");
        if (!TextUtils.isEmpty(historyData)) {
            List<String> gsonHistoryList = new Gson().fromJson(historyData, new TypeToken<List<String>>() {
            }.getType());
            this.historyList.clear();
            // The field is replaced by the list Gson returns rather than filled from it.
            this.historyList = gsonHistoryList;
        }

        // Tags are removed first so repeated onResume calls do not duplicate them.
        this.historyLayout.removeAllViews();
        // If history list is not empty, display history tags
        if (this.historyList != null && this.historyList.size() > 0) {
            this.historyLayout.setVisibility(View.VISIBLE);

            for (int i = 0; i < this.historyList.size(); ++i) {
                TextView historyTextView = this.createHistoryTag(this.historyList.get(i));
                historyTextView.setOnClickListener((v) -> {
                    this.onHistoryClick(historyTextView, v);
                });
                this.historyLayout.addView(historyTextView);
            }
        } else {
            // Hide the history section if no history exists
            this.llHistory.setVisibility(View.GONE);
            this.historyLayout.setVisibility(View.GONE);
        }

    }

    // Hide the keyboard after performing a search
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)this.getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window has no decor yet. In that case the keyboard is
        // left alone.
        View view = this.getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);  // Hide keyboard
        }

    }
}
