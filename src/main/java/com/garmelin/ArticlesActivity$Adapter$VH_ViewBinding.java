package com.garmelin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ArticlesActivity$Adapter$VH_ViewBinding implements Unbinder {
  private ArticlesActivity.Adapter.VH target;

  @UiThread
  public ArticlesActivity$Adapter$VH_ViewBinding(ArticlesActivity.Adapter.VH target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticlesActivity.Adapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.ll = null;
  }
}
