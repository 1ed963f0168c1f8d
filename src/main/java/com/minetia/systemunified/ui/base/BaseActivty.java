/*
 * Base activity that inflates the layout from getLayout, sets a dark-font status bar, gets a
 * presenter from the subclass and attaches itself to it as the view, binds ButterKnife views, then
 * calls initData. On destroy it detaches the presenter and unbinds.
 */
package com.minetia.systemunified.ui.base;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseActivty<V, P extends BasePresenter<V>> extends Activity {
    public P mPresenter;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        //状态栏透明和间距处理
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        mPresenter = oncreatePresenter();
        // The cast to V is unchecked, so each subclass must itself implement V or a later use of
        // the view can fail.
        mPresenter.onAttech((V) this);
        unbinder = ButterKnife.bind(this);
        initData();
    }

    protected abstract void initData();

    protected abstract int getLayout();

    protected abstract P oncreatePresenter();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDeatch();
            unbinder.unbind();
        }
    }
}
