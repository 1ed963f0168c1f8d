/*
 * Entry screen with three tiles that each start a publishing activity, or start LoginActivity when
 * no login token is stored. The token and the stored location are read from SharedPreferences each
 * time the view is created, and the listeners use those values. The fragment keeps no presenter
 * and hands its lifecycle and visibility events to an immersion proxy, which sets a transparent
 * status bar with dark text for this screen.
 */
package com.minetia.systemunified.ui.frag;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.minetia.systemunified.R;
import com.minetia.systemunified.ui.activity.AdvertisementActivity;
import com.minetia.systemunified.ui.activity.BiddingmodeActivity;
import com.minetia.systemunified.ui.activity.GrabmodeActivity;
import com.minetia.systemunified.ui.activity.LoginActivity;

/**
 * Extends Fragment directly instead of the shared base, so no presenter or view binding takes part
 * here.
 */
public class IssueFragment extends Fragment implements SimpleImmersionOwner {

    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    /**
     * Filled from "mode_location" in onCreateView; 0 when nothing was saved.
     */
    private float latitude1;
    private float longitude1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_issue, container, false);
        RelativeLayout adver = view.findViewById(R.id.rl_adver);
        RelativeLayout bidd = view.findViewById(R.id.rl_bidd);
        RelativeLayout grab = view.findViewById(R.id.rl_grab);
        // Declared final so the anonymous listeners can capture it; the value is the one stored
        // when the view was built, so a later login is seen only after the view is created again.
        final String sptoken = getActivity().getSharedPreferences("book", Context.MODE_PRIVATE).getString("sptoken", "");
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("mode_location", Context.MODE_PRIVATE);
         latitude1 = sharedPreferences.getFloat("latitude1", 0);
         longitude1 = sharedPreferences.getFloat("longitude1", 0);

        adver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getActivity().getSharedPreferences("authentication", Context.MODE_PRIVATE).getString("authentication_is", "");
                    // An empty token means no login, and the tap goes to LoginActivity instead of
                    // the tile's own screen.
                    if (sptoken.equals("")) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), AdvertisementActivity.class);
                        startActivity(intent);
                    }


            }
        });
        // Same login check as the first tile; each tile's listener only decides which activity
        // starts.
        grab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSharedPreferences("authentication", Context.MODE_PRIVATE).getString("authentication_is", "");

                    if (sptoken.equals("")) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), BiddingmodeActivity.class);
                        startActivity(intent);
                    }

            }
        });
        bidd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSharedPreferences("authentication", Context.MODE_PRIVATE).getString("authentication_is", "");
                    if (sptoken.equals("")) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), GrabmodeActivity.class);
                        startActivity(intent);
                    }

            }
        });

        return view;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(getActivity())
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .fitsSystemWindows(false)  //使用该属性,必须指定状态栏颜色:不写默认透明色
                .statusBarDarkFont(true)  //状态栏字体是深色,不写默认为亮色
                .init();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The proxy is created when the fragment is constructed, and the check guards against a
        // visibility callback reaching this override before that.
        if (mSimpleImmersionProxy != null) {
            //作为fragment的绑定类
            mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The proxy needs this callback to apply the bar once the hosting activity has been
        // created.
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passing the hide and show change lets the proxy apply the bar again when this tile
        // screen is shown in place of another fragment.
        mSimpleImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passing configuration changes, such as rotation, lets the proxy apply the bar settings
        // again after the layout changes.
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }

    //是否沉浸式,默认true
    @Override
    public boolean immersionBarEnabled() {
        return true;
    }
}
