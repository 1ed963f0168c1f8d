/*
 * ButterKnife binding for ShowActivity. The constructor finds each annotated view under the source
 * view, casts it, and stores it in the activity's field. For the five tab buttons it also sets a
 * debouncing listener that forwards to ShowActivity.onClick. Each button is kept here as well, so
 * unbind can remove its listener and drop both sets of references.
 */
package com.minetia.systemunified.ui.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetia.systemunified.R;
import com.minetia.systemunified.ui.view.NoScrollViewPager;

public class ShowActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where null marks the binding as cleared.
   */
  private ShowActivity target;

  private View homefragClickView;

  private View homemyClickView;

  private View homeissueClickView;

  private View homeorderClickView;

  private View homeserveClickView;

  public ShowActivity_ViewBinding(ShowActivity target) {
    // With no source view given, the window's decor view is searched; it contains the content set
    // by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ShowActivity_ViewBinding(final ShowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing from the layout, and
    // castView throws if the view is not a RadioButton, so every bound view has to exist with that
    // type.
    view = Utils.findRequiredView(source, R.id.homefrag, "field 'homefrag' and method 'onClick'");
    target.homefrag = Utils.castView(view, R.id.homefrag, "field 'homefrag'", RadioButton.class);
    homefragClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable
    // step posted by the first click, so rapid repeated taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homeserve, "field 'homeserve' and method 'onClick'");
    target.homeserve = Utils.castView(view, R.id.homeserve, "field 'homeserve'", RadioButton.class);
    homeserveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homeissue, "field 'homeissue' and method 'onClick'");
    target.homeissue = Utils.castView(view, R.id.homeissue, "field 'homeissue'", RadioButton.class);
    homeissueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homeorder, "field 'homeorder' and method 'onClick'");
    target.homeorder = Utils.castView(view, R.id.homeorder, "field 'homeorder'", RadioButton.class);
    homeorderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homemy, "field 'homemy' and method 'onClick'");
    target.homemy = Utils.castView(view, R.id.homemy, "field 'homemy'", RadioButton.class);
    homemyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager has no click handler, so it is only found and cast, in one step.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    ShowActivity target = this.target;
    // A second call throws here, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homefrag = null;
    target.homeserve = null;
    target.homeissue = null;
    target.homeorder = null;
    target.homemy = null;
    target.view_pager = null;

    // Removing the listeners stops these anonymous listeners, which hold the activity, from
    // keeping it reachable through the views.
    homefragClickView.setOnClickListener(null);
    homefragClickView = null;
    homeserveClickView.setOnClickListener(null);
    homeserveClickView = null;
    homeissueClickView.setOnClickListener(null);
    homeissueClickView = null;
    homeorderClickView.setOnClickListener(null);
    homeorderClickView = null;
    homemyClickView.setOnClickListener(null);
    homemyClickView = null;
  }
}
