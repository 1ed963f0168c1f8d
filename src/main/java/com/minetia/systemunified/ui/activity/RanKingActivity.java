/*
 * Shows a leaderboard of users ordered by score, together with the current user's own rank.
 * initData reads the phone from the "book" preferences, binds the views and fires two independent
 * presenter requests. The full list is answered in RankingData and the current user's entry in
 * MyUserData. RankingData sorts and numbers the rows before binding them, and MyUserData fills the
 * header with a circle-cropped avatar and a rank line. Neither callback depends on the other
 * arriving first.
 */
package com.minetia.systemunified.ui.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.UserBean;
import com.minetia.systemunified.data.bean.UserListBean;
import com.minetia.systemunified.di.contract.RankingContract;
import com.minetia.systemunified.di.presenter.RanKingPresenter;
import com.minetia.systemunified.ui.adapter.RankingAdapter;
import com.minetia.systemunified.ui.base.BaseActivty;

import java.util.Collections;
import java.util.Comparator;

public class RanKingActivity extends BaseActivty<RankingContract.IRankingViwe,RanKingPresenter<RankingContract.IRankingViwe>> implements RankingContract.IRankingViwe {

    private String phone;
    private RecyclerView rankingRecy;
    private ImageView rangkingicon;
    int maxsoure=0;
    private TextView tvTilerangking;
    @Override
    protected void initData() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        SharedPreferences book = getSharedPreferences("book", MODE_PRIVATE);
        book.getString("sptoken", "");
        phone = book.getString("phone", "");
        rankingRecy = findViewById(R.id.ranking_recy);
        rangkingicon = findViewById(R.id.ranking_icon);
        tvTilerangking = findViewById(R.id.tv_title_rangking);
        ImageButton historydataBack = findViewById(R.id.historydata_back);
        historydataBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPresenter.RequestRanKingData();
        mPresenter.RangkingUserData(phone);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ran_king;
    }

    @Override
    protected RanKingPresenter<RankingContract.IRankingViwe> oncreatePresenter() {
        return new RanKingPresenter<>();
    }



    @Override
    public void RankingData(UserListBean userListBean) {
        // Sorts the list in place; the adapter below receives this same sorted list.
        // Highest score first. For 120 and 80, `o2 - o1` gives -40, so 120 sorts ahead. This holds
        // while the difference fits in an int.
        Collections.sort(userListBean.getRows(),new Comparator<UserListBean.RowsBean>() {
            @Override
            public int compare(UserListBean.RowsBean o1, UserListBean.RowsBean o2) {
                // Equal scores return 0, and Collections.sort is stable, so tied users keep the
                // order the server sent them in.
                if(o1.getUserIntegralScore()!=(o2.getUserIntegralScore())){
                    return o2.getUserIntegralScore()-o1.getUserIntegralScore();
                }
                return 0;
            }
        });
        // Ranks are numbered after sorting and start at 1: the top scorer gets index 1, the next
        // gets 2, and tied users still get distinct consecutive numbers.
        for(int a=0;a<userListBean.getRows().size();a++){
            userListBean.getRows().get(a).setIndex(a+1);
        }
        rankingRecy.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        RankingAdapter rankingAdapter = new RankingAdapter(R.layout.item_ranking, userListBean.getRows());
        rankingRecy.addItemDecoration(new DividerItemDecoration(this,LinearLayoutManager.VERTICAL));
        rankingRecy.setAdapter(rankingAdapter);
    }

    @Override
    public void MyUserData(UserBean userBean) {
        // Without userinfo the header is left as it is.
        if(userBean.getUserinfo()!=null){
            Glide.with(this)
                    .load(userBean.getUserinfo().getUserPhotoUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(rangkingicon);
            // The rank comes from the reply's sort field, not from the list indexes; sort 3 and
            // score 120 read "第3名|120积分".
            tvTilerangking.setText("第"+userBean.getSort()+"名|"+userBean.getUserinfo().getUserIntegralScore()+"积分");
        }
    }
}
