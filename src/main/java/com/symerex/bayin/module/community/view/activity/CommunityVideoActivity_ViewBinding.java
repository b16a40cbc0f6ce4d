/*
 * Binds CommunityVideoActivity's video player view from the layout and clears it on unbind.
 */
package com.symerex.bayin.module.community.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.video.MyVideoPlayerStandardImpl;

public class CommunityVideoActivity_ViewBinding implements Unbinder {
  private CommunityVideoActivity target;

  public CommunityVideoActivity_ViewBinding(CommunityVideoActivity target, View source) {
    this.target = target;

    // Throws an exception if jzplay is missing or is not a MyVideoPlayerStandardImpl.
    target.jzplay = Utils.findRequiredViewAsType(source, R.id.jzplay, "field 'jzplay'", MyVideoPlayerStandardImpl.class);
  }

  @Override
  public void unbind() {
    CommunityVideoActivity target = this.target;
    // Only the first unbind succeeds, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzplay = null;
  }
}
