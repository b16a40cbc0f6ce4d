/*
 * ButterKnife binding that stores the layout's video player in DisVideoDetailActivity.videoplayer
 * and nulls it on unbind. Calling unbind a second time throws.
 */
package com.symerex.bayin.module.distinction.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.video.JZVideoPlayerStandardImpl;

public class DisVideoDetailActivity_ViewBinding implements Unbinder {
  private DisVideoDetailActivity target;

  public DisVideoDetailActivity_ViewBinding(DisVideoDetailActivity target, View source) {
    this.target = target;

    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JZVideoPlayerStandardImpl.class);
  }

  @Override
  public void unbind() {
    DisVideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoplayer = null;
  }
}
