/*
 * A base class for fragments driven by a presenter. onCreate builds the presenter with
 * oncreatePresenter and attaches the fragment to it, onCreateView inflates getLayout,
 * onActivityCreated calls initData, and onDestroy detaches the presenter. The presenter therefore
 * exists before the view, and it outlives the view until onDestroy.
 */
package com.minetia.systemunified.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A subclass must itself implement V, because onCreate casts this to V when attaching the
 * presenter. initData runs once the fragment's view exists and is attached to the activity, so
 * getView() and getActivity().findViewById work there.
 */
public abstract class BaseFragment<V, P extends BasePresenter<V>> extends Fragment {
    /**
     * Public so subclasses and their callbacks can make requests on it; it is set before any view
     * exists.
     */
    public P fPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fPresenter = oncreatePresenter();
        fPresenter.onAttech((V) this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    protected abstract void initData();

    protected abstract int getLayout();

    protected abstract P oncreatePresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against a subclass returning a null presenter. After onDeatch, replies that
        // arrive late are swallowed by the presenter.
        if (fPresenter != null) {
            fPresenter.onDeatch();
        }
    }
}
