/*
 * Shows the logged-in user's history as a vertical swipeable list, from which the user can open an
 * entry, swipe-delete a single entry or clear the whole history. initData reads the stored phone
 * from the "book" preferences, asks the presenter for the list and then wires the views. The
 * presenter answers through the HistoryXxx callbacks. The clear-all and single-delete callbacks
 * both finish by requesting the list again with the same phone, so rows are never edited locally
 * and HistoryData repaints from a fresh response. One adapter, created in initrec, is shared by
 * the swipe-menu handler, the row click handler and the data callback.
 */
package com.minetia.systemunified.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.DeleteHistory;
import com.minetia.systemunified.data.bean.HistoryBean;
import com.minetia.systemunified.data.bean.HistoryItemBean;
import com.minetia.systemunified.data.utils.ToastUtil;
import com.minetia.systemunified.data.utils.Utils;
import com.minetia.systemunified.di.contract.HistoryContract;
import com.minetia.systemunified.di.presenter.HistoryPresenter;
import com.minetia.systemunified.ui.adapter.HistoryAdapter;
import com.minetia.systemunified.ui.base.BaseActivty;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Acts as the view side of its contract: the presenter built by oncreatePresenter reports results
 * back through the HistoryData, HistoryDelete and HistoryItem methods below.
 */
public class HistoryActivity extends BaseActivty<HistoryContract.IHistoryViwe, HistoryPresenter<HistoryContract.IHistoryViwe>> implements HistoryContract.IHistoryViwe  {

    private int deletposition;
    private ImageButton ibHistorybt;
    private TextView tvDeletehistory;
    private SwipeRecyclerView historyrecy;
    private HistoryAdapter historyAdapter;
    /**
     * Cached in initData so that later delete callbacks can reload the same user's list without
     * reading preferences again.
     */
    private String loginPhone;
    /**
     * Holds the swipe-menu click handler that initrec installs on historyrecy.
     */
    OnItemMenuClickListener mItemMenuClickListener;

    private void initrec() {
        historyrecy = findViewById(R.id.history_recy);
        // The library calls this creator for each row, and every row gets one delete action in its
        // right-hand menu.
        historyrecy.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(HistoryActivity.this);
                // Height MATCH_PARENT fills the row. The width is converted from 70dp to pixels so
                // the button keeps the same physical size on any screen density.
                deleteItem.setBackgroundColor(Color.parseColor("#DC143C"))
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setTextSize(16)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(Utils.dip2px(HistoryActivity.this, 70));
                swipeRightMenu.addMenuItem(deleteItem); // 添加菜单到右侧。
            }
        });
        historyrecy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        historyAdapter = new HistoryAdapter(R.layout.item_history);

        mItemMenuClickListener=new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                menuBridge.closeMenu();
                // position indexes the adapter data filled by the last HistoryData call. Only the
                // entry's commonUuid goes to the presenter, and the row stays on screen until a
                // reload replaces the data.
                mPresenter.removeOrder(historyAdapter.getData().get(position).getCommonUuid());
            }
        };
        historyrecy.setOnItemMenuClickListener(mItemMenuClickListener);
        historyrecy.setAdapter(historyAdapter);

    }

    private void initview() {
       // initrec runs first because it creates historyAdapter, which the later listeners and
       // HistoryData use.
       initrec();
        ibHistorybt = (ImageButton) findViewById(R.id.ib_history_bt);
        tvDeletehistory = (TextView) findViewById(R.id.tv_delete_history);
        ibHistorybt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvDeletehistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showpopuwindow();
            }
        });
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        //初始化sp 获取token值
        SharedPreferences sp = getSharedPreferences("book", MODE_PRIVATE);
        String sptoken = sp.getString("sptoken", "");
        // Falls back to an empty string when no phone was saved, and that value is passed on
        // unchanged.
        String phone = sp.getString("phone", "");
        loginPhone = phone;
        // The request goes out before initview wires the buttons, and its result arrives through
        // HistoryData.
        mPresenter.RequestHistoryData(phone);
        initview();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_history;
    }

    @Override
    protected HistoryPresenter<HistoryContract.IHistoryViwe> oncreatePresenter() {
        return new HistoryPresenter<>();
    }

    @Override
    public void HistoryData(HistoryBean historyBean) {
        // Clearing first makes each reload replace the rows rather than append to them. A null or
        // empty list therefore leaves the screen empty.
        historyAdapter.getData().clear();
        if (historyBean.getList()!=null && historyBean.getList().size() != 0 ){
            historyAdapter.addData(historyBean.getList());
        }
        // The listener is installed again on every reload and captures this response's
        // historyBean, so a clicked position maps into the same list that was just added.
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                 String commonUuid = historyBean.getList().get(position).getCommonUuid();
                 Intent intent = new Intent(HistoryActivity.this, HistoryDetailsActivity.class);
                 // HistoryDetailsActivity reads this id back under the same "commonUuid" key.
                 intent.putExtra("commonUuid", commonUuid);
                 startActivity(intent);
            }
        });
        // Needed because clearing getData() directly sends no change notification to the
        // RecyclerView.
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void HistoryDelete(DeleteHistory deleteHistory) {
        String msg = deleteHistory.getMsg();
        // String concatenation hands show a non-null value; a missing message appears as the text
        // "null".
        ToastUtil.show("" + msg);
        mPresenter.RequestHistoryData(loginPhone);
    }
    @Override
    public void HistoryItemDelete(HistoryItemBean historyItemBean) {

    }

    @Override
    public void HistoryItemSingleDelete(HistoryItemBean historyItemBean) {
        // Reloads the whole list after a single swipe delete instead of removing the row locally.
        mPresenter.RequestHistoryData(loginPhone);
    }

    /**
     * Builds a full-screen confirmation popup for clearing the whole history. A background
     * drawable combined with setOutsideTouchable lets a touch outside the content dismiss the
     * popup.
     */
    public void showpopuwindow() {
        View view = View.inflate(this, R.layout.item_deleteitemhistory, null);
        RadioButton rbhistorysubmit = view.findViewById(R.id.rb_history_submit);
        RadioButton rbhistorycancel = view.findViewById(R.id.rb_history_cancel);
        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The anchor view supplies only the window token. Because the popup is MATCH_PARENT in
        // both directions, it covers the screen.
        popupWindow.showAtLocation((View) findViewById(R.id.tv_delete_history), Gravity.CENTER_HORIZONTAL, 0, 0);
        //确认按钮
        rbhistorysubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is reloaded in HistoryDelete, once the delete result is back.
                mPresenter.RequestHistorDeteteData(loginPhone);
                // Dismisses at once without waiting for the delete result.
                popupWindow.dismiss();
            }
        });
        //取消按钮
        rbhistorycancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Shows the same popup layout. Here, confirming opens the clear-all popup and also changes
     * what a row tap does.
     */
    public void showfirstpopuwindow() {
        View view = View.inflate(this, R.layout.item_deleteitemhistory, null);
        RadioButton rbhistorysubmit = view.findViewById(R.id.rb_history_submit);
        RadioButton rbhistorycancel = view.findViewById(R.id.rb_history_cancel);
        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAtLocation((View) findViewById(R.id.tv_delete_history), Gravity.CENTER_HORIZONTAL, 0, 0);
        //确认按钮
        rbhistorysubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showpopuwindow();
                // Replaces the row listener that HistoryData set; the next HistoryData call
                // installs its own again. While this one is in place, tapping any row requests a
                // clear-all and then a reload, both sent immediately.
                historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                mPresenter.RequestHistorDeteteData(loginPhone);
                                mPresenter.RequestHistoryData(loginPhone);
                    }
                });
                popupWindow.dismiss();
            }
        });
        //取消按钮
        rbhistorycancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });


    }


}
