/*
 * Lets the user narrow a paged, location-based list with a two-level category picker, and open any
 * listed item's details. initData reads the saved coordinates, asks the presenter for top-level
 * categories, second-level categories and the first list page, then wires up the views and
 * listeners. Results come back through the three view callbacks. MoreOneData and MoretwotwoData
 * only install tap handlers that build the picker lists, while MoreListData fills or extends the
 * main list. The fields classificationOneUuid, selectedTwoUuid and page are shared by every list
 * request, so picking a category, pulling to refresh and loading more all reuse them, with fixed
 * fallback coordinates when no location was saved.
 */
package com.minetia.systemunified.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.MoreOneBean;
import com.minetia.systemunified.data.bean.MoreTwoBean;
import com.minetia.systemunified.data.bean.ShowDetailsBean;
import com.minetia.systemunified.data.utils.LoadingDialogUtil;
import com.minetia.systemunified.di.contract.MoreContract;
import com.minetia.systemunified.di.presenter.MorePresenter;
import com.minetia.systemunified.ui.adapter.MoreAdapter;
import com.minetia.systemunified.ui.adapter.MoreTwoAdapter;
import com.minetia.systemunified.ui.adapter.MoreoneAdapter;
import com.minetia.systemunified.ui.base.BaseActivty;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IMoreViwe itself, so presenter results arrive as calls to MoreOneData, MoretwotwoData
 * and MoreListData on this activity.
 */
public class MoreTypeActivity extends BaseActivty<MoreContract.IMoreViwe, MorePresenter<MoreContract.IMoreViwe>> implements MoreContract.IMoreViwe {

    /**
     * Uuid of the chosen top-level category; null until one is tapped, then sent with every later
     * second-level and list request.
     */
    private String classificationOneUuid;

    /**
     * Uuid of the chosen second-level category; set back to null whenever a new top-level category
     * is picked, so an old sub-category is never paired with a new parent.
     */
    private String selectedTwoUuid;

    private RecyclerView moreTypeone, moreTypetwo;
    private TextView more_text_type_one, more_text_type_two;
    private ImageButton more_finish;
    private RecyclerView morerecy;
    private MoreAdapter moreAdapter;
    private MoreTwoAdapter moreTwoAdapter;
    /**
     * 1-based page of the main list; MoreListData treats page 1 as replace-all and any higher
     * value as append.
     */
    private int page = 1;
    private SmartRefreshLayout more_type_refresh;
    private ImageView ivMoreno;
    /**
     * Read once in initData; a value of 0 for both latitude1 and longitude1 means no location was
     * saved.
     */
    private float latitude1;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    private float longitude1;
    private ImageButton btMoreBack,btMoreSearch;
    private EditText edMoreSearch;

    @Override
    protected MorePresenter<MoreContract.IMoreViwe> oncreatePresenter() {
        return new MorePresenter<>();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_more_type;
    }

    @Override
    protected void initData() {
        SharedPreferences mode_location = getSharedPreferences("mode_location", Context.MODE_PRIVATE);
        //获取纬度
        latitude1 = mode_location.getFloat("latitude1", 0);
        //获取经度
        longitude1 = mode_location.getFloat("longitude1", 0);
        //状态栏深色
        ImmersionBar.with(MoreTypeActivity.this).statusBarDarkFont(true).init();
        Intent intent = getIntent();
        //接收搜索类型
        String searchTypes = String.valueOf(intent.getIntExtra("serchType", 0));
        //拿去大类数据
        mPresenter.RequestMoreOneData(searchTypes);
        //拿去小类数据
        mPresenter.RequestMoreTwoData(classificationOneUuid, selectedTwoUuid);
        //列表数据
        if (latitude1 == 0 && longitude1 == 0) {
            mPresenter.RequestMoreListData("", "", "120.311889", "31.491064", 1, 10);
        } else {
            // Float concatenation turns the numbers into text, e.g. 120.5f becomes "120.5".
            mPresenter.RequestMoreListData("", "", longitude1 + "", latitude1 + "", 1, 10);
        }
        moreTypeone = findViewById(R.id.more_type_one);
        moreTypetwo = findViewById(R.id.more_type_two);
        more_finish = findViewById(R.id.more_finish);
        more_text_type_one = findViewById(R.id.more_text_type_one);
        more_text_type_two = findViewById(R.id.more_text_type_two);
        // Both picker lists and the result list start hidden; the pickers appear on a header tap
        // and the result list once MoreListData gets rows.
        moreTypeone.setVisibility(View.INVISIBLE);
        moreTypetwo.setVisibility(View.INVISIBLE);
        morerecy = findViewById(R.id.more_recy);
        ivMoreno = findViewById(R.id.iv_more_no);
        more_type_refresh = findViewById(R.id.more_type_refresh);
        morerecy.setVisibility(View.INVISIBLE);
        more_text_type_one.setText("选择大类");
        more_text_type_two.setText("选择小类");
        // Starts ShowActivity and finishes this screen rather than only closing it.
        more_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(MoreTypeActivity.this, ShowActivity.class);
                startActivity(intent1);
                finish();
            }
        });
        morerecy.setLayoutManager(new LinearLayoutManager(MoreTypeActivity.this, LinearLayoutManager.VERTICAL, false));
        moreAdapter = new MoreAdapter(R.layout.item_more_type, new ArrayList<>());
        morerecy.setAdapter(moreAdapter);
        moreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The cast matches what MoreListData puts in this adapter; id and distance are
                // passed on so DetailsActivity can show them.
                ShowDetailsBean.RowsBean dataBean = (ShowDetailsBean.RowsBean) adapter.getData().get(position);
                String distance = dataBean.getDistance();
                int grabSingleId = dataBean.getGrabSingleId();
                Intent intent1 = new Intent(MoreTypeActivity.this, DetailsActivity.class);
                //跳转需要携带参数
                intent1.putExtra("grabSingleId", grabSingleId);
                intent1.putExtra("distance", distance);
                startActivity(intent1);
            }
        });
        // Rereads the location from preferences, so it may differ from latitude1/longitude1, and
        // restarts at page 1 with the current category filters.
        more_type_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //读取定位纬度
                SharedPreferences mode_location = getSharedPreferences("mode_location", Context.MODE_PRIVATE);
                float latitude = mode_location.getFloat("latitude1", 0);
                //读取定位经度
                float longitude = mode_location.getFloat("longitude1", 0);
                // Clearing before the request empties the screen at once instead of showing old
                // rows until the reply.
                moreAdapter.getData().clear();
                moreAdapter.notifyDataSetChanged();
                page = 1;
                if (latitude == 0 && longitude == 0) {
                    mPresenter.RequestMoreListData(classificationOneUuid, selectedTwoUuid, "120.311889", "31.491064", page, 10);
                } else {
                    mPresenter.RequestMoreListData(classificationOneUuid, selectedTwoUuid, longitude + "", latitude + "", page, 10);
                }
            }
        });
        more_type_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advances before the request: after a refresh page goes from 1 to 2, so this asks
                // for page 2 and MoreListData appends its rows.
                page++;
                //读取定位纬度
                SharedPreferences mode_location = getSharedPreferences("mode_location", Context.MODE_PRIVATE);
                float latitude = mode_location.getFloat("latitude1", 0);
                //读取定位经度
                float longitude = mode_location.getFloat("longitude1", 0);
                if (latitude == 0 && longitude == 0) {
                    mPresenter.RequestMoreListData(classificationOneUuid, selectedTwoUuid, "120.311889", "31.491064", page, 10);
                } else {
                    mPresenter.RequestMoreListData(classificationOneUuid, selectedTwoUuid, longitude + "", latitude + "", page, 10);
                    // Only the branch with a saved location changes the adapter's
                    // header/footer-when-empty setting and redraws.
                    moreAdapter.setHeaderFooterEmpty(true, false);
                    moreAdapter.notifyDataSetChanged();
                }
            }
        });
        // Stays up until MoreListData closes it on the first list reply.
        LoadingDialogUtil.getInstance().showLoadingDialog(this);
    }

    /**
     * Sets the header back to its prompt and installs a tap handler; the picker list is rebuilt
     * from this bean on each tap, so a later bean replaces the handler and its rows.
     */
    @Override
    public void MoreOneData(MoreOneBean moreOneBean) {
        more_text_type_one.setText("选择大类");
        more_text_type_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拿去大类数据集合
                Drawable drawable = getResources().getDrawable(R.mipmap.jiaoto);
                // setCompoundDrawables draws nothing without bounds; the minimum size gives the
                // icon its natural size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                more_text_type_one.setCompoundDrawables(null, null, drawable, null);
                more_text_type_one.setTextColor(Color.parseColor("#F5AE45"));
                // Opening the top-level picker hides the second-level one so only one list covers
                // the results.
                moreTypeone.setVisibility(View.VISIBLE);
                moreTypetwo.setVisibility(View.INVISIBLE);
                moreTypeone.setLayoutManager(new LinearLayoutManager(MoreTypeActivity.this, LinearLayoutManager.VERTICAL, false));
                MoreoneAdapter moreoneAdapter = new MoreoneAdapter(R.layout.item_more_text, moreOneBean.getRows());
                moreTypeone.setAdapter(moreoneAdapter);
                moreoneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.jianto);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        more_text_type_one.setCompoundDrawables(null, null, drawable, null);
                        // Marks the tapped row and redraws so the selection shows if the picker is
                        // opened again.
                        moreoneAdapter.setSelection(position);
                        moreoneAdapter.notifyDataSetChanged();
                        MoreOneBean.RowsBean moreData = moreOneBean.getRows().get(position);
                        String searchType = moreData.getSearchType();
                        String classificationOneName = moreData.getClassificationOneName();
                        // A new parent clears the sub-category and refetches second-level data for
                        // it with an empty second id; the main list is not reloaded until a
                        // sub-category is picked.
                        classificationOneUuid = moreOneBean.getRows().get(position).getClassificationOneUuid();
                        selectedTwoUuid = null;
                        mPresenter.RequestMoreTwoData(classificationOneUuid, "");
                        more_text_type_one.setText(classificationOneName);
                        // The header text now shows the chosen name, and the picker closes.
                        moreTypeone.setVisibility(View.INVISIBLE);
                        more_text_type_one.setTextColor(Color.parseColor("#000000"));
                    }
                });
            }
        });
    }

    /**
     * Same pattern as MoreOneData for sub-categories; each new bean replaces the tap handler, so
     * the picker always lists the rows of the latest reply.
     */
    @Override
    public void MoretwotwoData(MoreTwoBean moreTwoBean) {
        more_text_type_two.setText("选择小类");
        more_text_type_two.setOnClickListener(v -> {
            Drawable drawable = getResources().getDrawable(R.mipmap.jiaoto);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            more_text_type_two.setCompoundDrawables(null, null, drawable, null);
            more_text_type_two.setTextColor(Color.parseColor("#F5AE45"));
            moreTypeone.setVisibility(View.INVISIBLE);
            moreTypetwo.setVisibility(View.VISIBLE);
            // A new adapter is built on every tap, so selection from an earlier opening is not
            // kept.
            moreTypetwo.setLayoutManager(new LinearLayoutManager(MoreTypeActivity.this, LinearLayoutManager.VERTICAL, false));
            moreTwoAdapter = new MoreTwoAdapter(R.layout.item_more_two, moreTwoBean.getRows());
            moreTypetwo.setAdapter(moreTwoAdapter);
            moreTwoAdapter.setUpFetchEnable(true);
            moreTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // Stores the sub-category so later refresh and load-more requests filter by
                    // both ids.
                    selectedTwoUuid = moreTwoBean.getRows().get(position).getClassificationTwoUuid();
                    more_text_type_two.setText(moreTwoBean.getRows().get(position).getClassificationTwoName());
                    Drawable drawable = getResources().getDrawable(R.mipmap.jianto);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    more_text_type_two.setCompoundDrawables(null, null, drawable, null);
                    more_text_type_two.setTextColor(Color.parseColor("#F5AE45"));
                    moreTwoAdapter.setSelection(position);
                    moreTwoAdapter.notifyDataSetChanged();

                    String title = moreTwoBean.getRows().get(position).getTitle();
                    String classificationTwoUuid = moreTwoBean.getRows().get(position).getClassificationTwoUuid();
                    String classificationTwoName = moreTwoBean.getRows().get(position).getClassificationTwoName();
                    Intent intent = new Intent(MoreTypeActivity.this, MoreActivity.class);
                    intent.putExtra("classificationOneUuid", classificationOneUuid);
                    intent.putExtra("classificationTwoUuid", classificationTwoUuid);
                    intent.putExtra("title", title);
                    more_text_type_two.setText(classificationTwoName);
                    more_text_type_two.setTextColor(Color.parseColor("#000000"));
                    moreTypetwo.setVisibility(View.INVISIBLE);
                    // Shown before the reply arrives; MoreListData hides it again and shows
                    // ivMoreno if no rows come back.
                    morerecy.setVisibility(View.VISIBLE);
                    // This request uses the location read in initData, not the current
                    // preferences. Page 1 replaces the rows shown.
                    page = 1;
                    if (latitude1 == 0 && longitude1 == 0) {
                        mPresenter.RequestMoreListData(classificationOneUuid, selectedTwoUuid, "120.311889", "31.491064", page, 10);
                    } else {
                        mPresenter.RequestMoreListData(classificationOneUuid, selectedTwoUuid, longitude1 + "", latitude1 + "", page, 10);
                    }
                }
            });
        });
    }

    /**
     * Handles every list reply: stops both the refresh and load-more indicators and closes the
     * loading dialog, then uses page to pick replace or append.
     */
    @Override
    public void MoreListData(ShowDetailsBean showDetailsBean) {
        more_type_refresh.finishLoadMore();
        more_type_refresh.finishRefresh();
        LoadingDialogUtil.getInstance().closeCallMsgDialog();
        // Page 1 replaces: rows are cleared first so a refresh or a new filter never mixes old
        // results; a null or empty reply leaves the list empty and shows ivMoreno instead.
        if (page == 1) {
            List<ShowDetailsBean.RowsBean> rows = showDetailsBean.getRows();
            moreAdapter.getData().clear();
            if (showDetailsBean.getRows() == null || showDetailsBean.getRows().size() == 0) {
            } else {
                moreAdapter.getData().addAll(showDetailsBean.getRows());
            }
            // Visibility follows the adapter's final size, so the empty image and the list are
            // never shown together.
            if (moreAdapter.getData().size() == 0) {
                morerecy.setVisibility(View.INVISIBLE);
                ivMoreno.setVisibility(View.VISIBLE);

            } else {
                ivMoreno.setVisibility(View.INVISIBLE);
                morerecy.setVisibility(View.VISIBLE);
            }
        } else {
            List<ShowDetailsBean.RowsBean> rows = showDetailsBean.getRows();
            if (showDetailsBean.getRows() == null || showDetailsBean.getRows().size() == 0) {
            } else {
                moreAdapter.getData().addAll(showDetailsBean.getRows());
            }
        }
        // One full redraw covers both the replace and the append case.
        moreAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
}
