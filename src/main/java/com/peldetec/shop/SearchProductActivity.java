/*
 * Shows a search box with a history of past keywords and returns the chosen keyword to the calling
 * activity as its result. Keywords are stored by a RecordsDao opened under the name "search".
 * setHistory loads up to ten of them into a TagFlowLayout and wires its click, long-click and
 * clean-all callbacks. The DAO's change callback reloads the list through getHistory, so each
 * delete refreshes the tags. A search from the keyboard or a history tag finishes with RESULT_OK
 * and a "keyword" extra, while back navigation or a blank search finishes with RESULT_CANCELED.
 */
package com.peldetec.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.db.RecordsDao;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchProductActivity extends BaseActivity {
    @BindView(game.lbtb.org.cn.R.id.tv_complete)
    TextView tv_complete;


    @BindView(game.lbtb.org.cn.R.id.tv_clean_all)
    TextView tv_clean_all;

    @BindView(game.lbtb.org.cn.R.id.ll_clean_all)
    LinearLayout ll_clean_all;

    @BindView(com.lxj.xpopup.R.id.search_bar)
    EditText searchBar;
    @BindView(game.lbtb.org.cn.R.id.fl_search_records)
    TagFlowLayout tagFlowLayout;
    @BindView(game.lbtb.org.cn.R.id.clear_all_records)
    ImageView clearAllRecords;
    @BindView(game.lbtb.org.cn.R.id.iv_arrow)
    TextView moreArrow;
    private LinearLayout mHistoryContent;
    /**
     * Upper bound on how many history keywords getHistory asks the DAO for.
     */
    private final int DEFAULT_RECORD_NUMBER = 10;
    /**
     * Rebound to the list the DAO returns on each getHistory, which is why the adapter is handed
     * the new list through setData.
     */
    private List<String> recordList = new ArrayList<>();
    private RecordsDao mRecordsDao;

    private TagAdapter mRecordsAdapter;
    /**
     * saveOldLongClickView is the delete marker currently shown after a long click, and
     * currentLongClickView is the one just long-clicked; together they keep at most one marker
     * visible.
     */
    private View saveOldLongClickView;
    private View currentLongClickView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Focuses the search field and asks for the soft keyboard so the user can type at once.
        searchBar.setFocusable(true);
        searchBar.setFocusableInTouchMode(true);
        searchBar.requestFocus();
        InputMethodManager imm = (InputMethodManager) searchBar.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchBar, 0);
        searchBar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the default behavior.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A non-blank keyword is saved to history before searchProduct finishes the
                    // activity, and a blank one ends the screen as cancelled. Example: "  shoes "
                    // is stored and returned as "shoes".
                    if (!searchBar.getText().toString().trim().equals("")) {
                        mRecordsDao.addRecords(searchBar.getText().toString().trim());
                        searchProduct();
                    } else {
                        setResult(Activity.RESULT_CANCELED);
                        finish();
                    }
                    searchBar.clearFocus();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        setHistory();
    }

    private void setHistory() {
        // The DAO must exist before getHistory runs, since getHistory reads from it.
        mRecordsDao = new RecordsDao(getApplicationContext(), "search");
        getHistory();
        // Each tag inflates a row whose first child shows the keyword and whose second child is
        // the delete marker, visible only while the layout is in clean-all mode.
        mRecordsAdapter = new TagAdapter<String>(recordList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                LinearLayout mLinearLayout = (LinearLayout) LayoutInflater.
                        from(getApplicationContext()).inflate(R.layout.item_linear_layout_history, tagFlowLayout, false);
                ((TextView) mLinearLayout.getChildAt(0)).setText(s);
                if (parent.isCleanAllMode) {
                    mLinearLayout.getChildAt(1).setVisibility(View.VISIBLE);
                } else {
                    mLinearLayout.getChildAt(1).setVisibility(View.GONE);
                }
                return mLinearLayout;
            }
        };
        tagFlowLayout.setAdapter(mRecordsAdapter);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                // A tag view is a FrameLayout wrapping the inflated row, so the row is its first
                // child.
                LinearLayout linearLayout = (LinearLayout) ((FrameLayout) view).getChildAt(0);
                // If the delete marker is showing, the tap deletes that keyword and the DAO
                // callback then reloads the tags; otherwise the keyword is copied into the search
                // box and searched.
                if (linearLayout.getChildAt(1).getVisibility() == View.VISIBLE) {
                    mRecordsDao.deleteRecord(recordList.get(position));
                } else {
                    searchBar.setText(recordList.get(position));
                    searchBar.clearFocus();
                    searchProduct();
                }
            }
        });
        tagFlowLayout.setOnLongClickListener(new TagFlowLayout.OnLongClickListener() {
            @Override
            public void onLongClick(View view, int position) {
                // A long click shows this tag's delete marker and hides the one shown before;
                // long-clicking the same tag again does nothing.
                currentLongClickView = ((LinearLayout) ((FrameLayout) view).getChildAt(0)).getChildAt(1);
                if (currentLongClickView == null || currentLongClickView == saveOldLongClickView)
                    return;
                currentLongClickView.setVisibility(View.VISIBLE);
                if (saveOldLongClickView != null) {
                    saveOldLongClickView.setVisibility(View.GONE);
                }
                saveOldLongClickView = currentLongClickView;
            }
        });

        tagFlowLayout.setOnCleanAllModeListener(new TagFlowLayout.OnCleanAllModeListener() {
            @Override
            public void onClickAndLongClick(View view, int position) {
                // In clean-all mode the layout reports taps and long presses here, and each one
                // deletes the keyword at that position.
                mRecordsDao.deleteRecord(recordList.get(position));
            }
        });

        tagFlowLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The more arrow shows only when the layout is both limiting its rows and has tags
                // beyond that limit.
                boolean isOverflow = tagFlowLayout.isOverFlow();
                boolean isLimit = tagFlowLayout.isLimit();
                if (!isLimit || !isOverflow) {
                    moreArrow.setVisibility(View.GONE);
                } else {
                    moreArrow.setVisibility(View.VISIBLE);
                }
            }
        });
        moreArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lifting the limit and redrawing shows every loaded tag, which is at most the ten
                // that getHistory fetched.
                tagFlowLayout.setLimit(false);
                mRecordsAdapter.notifyDataChanged();
            }
        });
        clearAllRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enters clean-all mode: rebuilding the tags makes every delete marker visible,
                // and the clear-all icon is swapped for the bar holding the clean-all and complete
                // buttons.
                tagFlowLayout.setCleanAllMode(true);
                mRecordsAdapter.notifyDataChanged();
                clearAllRecords.setVisibility(View.GONE);
                ll_clean_all.setVisibility(View.VISIBLE);
            }
        });

        tv_clean_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes every stored keyword; the DAO callback then empties the tags.
                mRecordsDao.deleteAllRecords();
            }
        });

        tv_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves clean-all mode, hides the delete markers on redraw and restores the
                // clear-all icon.
                tagFlowLayout.setCleanAllMode(false);
                mRecordsAdapter.notifyDataChanged();
                clearAllRecords.setVisibility(View.VISIBLE);
                ll_clean_all.setVisibility(View.GONE);
            }
        });

        // Every DAO change reloads the list, keeping the tags in step with storage.
        mRecordsDao.setNotifyDataChanged(new RecordsDao.NotifyDataChanged() {
            @Override
            public void notifyDataChanged() {
                getHistory();
            }
        });
    }


    private void getHistory() {
        recordList.clear();
        recordList = mRecordsDao.getRecordsByNumber(DEFAULT_RECORD_NUMBER);
        // The adapter is still null on the first call from setHistory, so only later calls push
        // the new list and redraw.
        if (mRecordsAdapter != null) {
            mRecordsAdapter.setData(recordList);
            mRecordsAdapter.notifyDataChanged();
        }
    }

    @OnClick(game.lbtb.org.cn.R.id.iv_back)
    public void onViewClick(View view) {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        finish();
        super.onBackPressed();
    }

    private void searchProduct() {
        Intent intent = new Intent();
        // The trimmed text of the search box is returned, so a caller must put the keyword into
        // the box first, as the tag click does.
        intent.putExtra("keyword", searchBar.getText().toString().trim());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        saveOldLongClickView = null;
        currentLongClickView = null;
        // Closes the database and drops the change callback so the DAO no longer calls back into a
        // destroyed activity.
        mRecordsDao.closeDatabase();
        mRecordsDao.removeNotifyDataChanged();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_product;
    }
}
