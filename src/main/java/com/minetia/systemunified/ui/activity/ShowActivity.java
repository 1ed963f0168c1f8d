/*
 * Main tabbed screen: five fragments sit in a NoScrollViewPager, and five RadioButtons bound by
 * ButterKnife switch the page. Choosing the home or order tab also posts an event on the default
 * EventBus. On a first launch it shows a consent dialog and then a privacy dialog, and the
 * "isFirstIn" flag in the "fisrstone" preferences stores the answer; declining either dialog
 * finishes the activity. Activity results are passed to every attached fragment, and the bindings
 * are released in onDestroy.
 */
package com.minetia.systemunified.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.EventBean;
import com.minetia.systemunified.data.bean.Eventmsg;
import com.minetia.systemunified.data.utils.Api;
import com.minetia.systemunified.data.utils.DialogUtils;
import com.minetia.systemunified.ui.frag.HomeFragment;
import com.minetia.systemunified.ui.frag.IssueFragment;
import com.minetia.systemunified.ui.frag.MyFragment;
import com.minetia.systemunified.ui.frag.OrderFragment;
import com.minetia.systemunified.ui.frag.ServeFragment;
import com.minetia.systemunified.ui.view.NoScrollViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ShowActivity extends AppCompatActivity {
    @BindView(R.id.homefrag)
    RadioButton homefrag;
    @BindView(R.id.homeserve)
    RadioButton homeserve;
    @BindView(R.id.homeissue)
    RadioButton homeissue;
    @BindView(R.id.homeorder)
    RadioButton homeorder;
    @BindView(R.id.homemy)
    RadioButton homemy;

    private HomeFragment homeFragment;
    private ServeFragment serveFragment;
    private IssueFragment issueFragment;
    private OrderFragment orderFragment;
    private MyFragment myFragment;
    @BindView(R.id.view_pager)
    NoScrollViewPager view_pager;
    private Unbinder unbinder;
    /**
     * Holds the stored flag as read by showpricy; true means consent has not been stored yet.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show);
        ImmersionBar.with(this)
                .statusBarColor(R.color.blue)
                .statusBarDarkFont(true)
                .init();
        // Has to run after setContentView so the annotated views can be found, and the returned
        // Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        homeFragment = new HomeFragment();
        serveFragment = new ServeFragment();
        issueFragment = new IssueFragment();
        orderFragment = new OrderFragment();
        myFragment = new MyFragment();
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(serveFragment);
        fragments.add(issueFragment);
        fragments.add(orderFragment);
        fragments.add(myFragment);

        // An offscreen limit equal to the page count (5 here) keeps every fragment alive once it
        // has been created, so switching tabs does not rebuild pages.
        view_pager.setOffscreenPageLimit(fragments.size());
        view_pager.setNoScroll(false);
        view_pager.setAdapter(new FragmentPagerAdapter(this.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instances, so the tab order is the list order: home 0,
                // serve 1, issue 2, order 3, my 4, which matches the indices used in onClick.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        view_pager.setCurrentItem(0);
        // Runs on every creation, so the dialogs come back on each launch until consent has been
        // stored.
        showpricy();
    }

    @OnClick({R.id.homefrag, R.id.homemy, R.id.homeorder, R.id.homeissue, R.id.homeserve})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.homefrag:
                // The false argument switches pages without smooth scrolling; the home tab then
                // posts an EventBean for its subscribers.
                view_pager.setCurrentItem(0, false);
                EventBus.getDefault().post(new EventBean("200"));
                break;
            case R.id.homeserve:
                view_pager.setCurrentItem(1, false);
                break;
            case R.id.homeissue:
                view_pager.setCurrentItem(2, false);
                break;
            case R.id.homeorder:
                view_pager.setCurrentItem(3, false);
                // The order tab posts an Eventmsg whose two payload strings are empty.
                EventBus.getDefault().post(new Eventmsg("", ""));
                break;
            case R.id.homemy:
                view_pager.setCurrentItem(4, false);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward the result to every attached fragment
        if (getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the ButterKnife bindings after super.onDestroy; a second unbind would throw, so
        // this must run only once per activity.
        unbinder.unbind();
    }


    private void showpricy() {
        SharedPreferences sp = getSharedPreferences("fisrstone", Context.MODE_PRIVATE);
        // A missing key defaults to true, so a fresh install counts as a first run.
        isFirst = sp.getBoolean("isFirstIn", true);
        if (isFirst) {
            showUserDialog();
        }
    }

    private void showUserDialog() {
        View view = getLayoutInflater().inflate(R.layout.item_userdialog, null);
        // The inflated view has not been laid out yet, so getWidth and getHeight both return 0
        // here.
        DialogUtils dialog = new DialogUtils(this, view.getWidth(), view.getHeight(), view, R.style.DialogTheme);
        // The back key can cancel this dialog without storing anything, so the flag stays true and
        // the dialog comes back on the next launch.
        dialog.setCancelable(true);
        dialog.show();
        RadioButton rbAccept = view.findViewById(R.id.user_success);
        RadioButton rbDecline = view.findViewById(R.id.user_no);
        rbAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getSharedPreferences("fisrstone", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                // Accepting stores false first and then opens the privacy dialog; declining that
                // second dialog writes true again.
                edit.putBoolean("isFirstIn", false);
                edit.commit();
                showNormalDialog();
                dialog.dismiss();
            }
        });
        rbDecline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getSharedPreferences("fisrstone", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                // Declining keeps the flag true and closes the screen, so the next launch starts
                // again at this dialog.
                edit.putBoolean("isFirstIn", true);
                edit.commit();
                dialog.dismiss();
                finish();
            }
        });
    }

    private void showNormalDialog() {
        View view = getLayoutInflater().inflate(R.layout.item_privacy, null);
        DialogUtils dialog = new DialogUtils(this, view.getWidth(), view.getHeight(), view, R.style.DialogTheme);
        // The first dialog has already stored its answer, so this one closes only by a choice.
        dialog.setCancelable(false);
        dialog.show();
        RadioButton rbAccept = view.findViewById(R.id.success_login);
        RadioButton rbDecline = view.findViewById(R.id.iv_privacy_finish);
        rbAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getSharedPreferences("fisrstone", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.putBoolean("isFirstIn", false);
                edit.commit();
                dialog.dismiss();
            }
        });
        rbDecline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getSharedPreferences("fisrstone", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                // Declining here resets the flag to true, so consent has to be given in both
                // dialogs again on the next launch.
                edit.putBoolean("isFirstIn", true);
                edit.commit();
                dialog.dismiss();
                finish();
            }
        });
        WebView wvPrivacy = view.findViewById(R.id.wv_view);
        String privacyUrl = Api.PRICY;
        wvPrivacy.loadUrl(privacyUrl);
        //Web视图 加载正常页面
        wvPrivacy.setWebViewClient(new WebViewClient() {
            // Loading each clicked link in this WebView and returning true keeps navigation inside
            // the dialog instead of passing it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }


}
