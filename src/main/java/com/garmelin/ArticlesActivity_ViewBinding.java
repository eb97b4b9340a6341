/*
 * Binds views from an ArticlesActivity layout onto the activity's fields and routes clicks on six
 * image buttons to its date, home, more, next, prev and pages methods. The two-argument
 * constructor looks up each view by id under a source root and casts it to the field's type. It
 * keeps every clickable view in a private field so that unbind can detach its listener later.
 * Unbind may run only once after construction; it nulls the activity's fields and the stored views
 * so this object no longer references the activity.
 */
package com.garmelin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ArticlesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private ArticlesActivity target;

  /**
   * Holds the date button so unbind can remove its click listener; each of the following view
   * fields plays the same role for one button.
   */
  private View view2131230804;

  private View view2131230805;

  private View view2131230806;

  private View view2131230807;

  private View view2131230809;

  private View view2131230808;

  @UiThread
  public ArticlesActivity_ViewBinding(ArticlesActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticlesActivity_ViewBinding(final ArticlesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.ll_options = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'll_options'", LinearLayout.class);
    // The view is fetched untyped first so the same object can be cast into the field and also
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_date, "field 'iv_date' and method 'date'");
    target.iv_date = Utils.castView(view, R.id.iv_date, "field 'iv_date'", ImageView.class);
    view2131230804 = view;
    // The debouncing listener forwards a click to doClick but ignores further clicks that arrive
    // before the first has been handled, so a quick double tap calls date once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.date(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'iv_home' and method 'home'");
    target.iv_home = Utils.castView(view, R.id.iv_home, "field 'iv_home'", ImageView.class);
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.home(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'more'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    view2131230806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.more(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'iv_next' and method 'next'");
    target.iv_next = Utils.castView(view, R.id.iv_next, "field 'iv_next'", ImageView.class);
    view2131230807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.next(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_prev, "field 'iv_prev' and method 'prev'");
    target.iv_prev = Utils.castView(view, R.id.iv_prev, "field 'iv_prev'", ImageView.class);
    view2131230809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.prev(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pages, "field 'iv_pages' and method 'pages'");
    target.iv_pages = Utils.castView(view, R.id.iv_pages, "field 'iv_pages'", ImageView.class);
    view2131230808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.pages(clickedView);
      }
    });
    // The pager, list and text views get no listeners, so unbind only has to null them.
    target.vp = Utils.findRequiredViewAsType(source, R.id.pager, "field 'vp'", ViewPager.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticlesActivity target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated call fails even if a later step in
    // this call throws.
    this.target = null;

    target.ll_options = null;
    target.iv_date = null;
    target.iv_home = null;
    target.iv_more = null;
    target.iv_next = null;
    target.iv_prev = null;
    target.iv_pages = null;
    target.vp = null;
    target.rv = null;
    target.tv = null;

    // Listeners are removed through the stored views rather than the activity fields, because
    // those fields were nulled above.
    view2131230804.setOnClickListener(null);
    view2131230804 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
    view2131230809.setOnClickListener(null);
    view2131230809 = null;
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
  }
}
