/*
 * Stores the view passed to onAttech and hands it out through getView. onDeatch swaps the view for
 * a dynamic proxy, so callers need no null checks once the screen is gone.
 */
package com.minetia.systemunified.ui.base;

import java.lang.reflect.Proxy;

/**
 * Holds the view of a screen. After onDeatch, getView() hands back a proxy over the view's
 * interfaces whose calls do nothing, so a reply that arrives after the screen closed is dropped.
 */
public class BasePresenter<V> {
    private V mView;

    public void onAttech(V view) {
        mView = view;
    }

    /**
     * The proxy implements only the interfaces that the view's own class declares directly, and
     * every method on it returns null.
     */
    @SuppressWarnings("unchecked")
    public void onDeatch() {
        //页面已关闭,之后的回调什么都不做
        mView = (V) Proxy.newProxyInstance(mView.getClass().getClassLoader(),
                mView.getClass().getInterfaces(), (proxy, method, args) -> null);
    }

    public V getView() {
        return mView;
    }
}
