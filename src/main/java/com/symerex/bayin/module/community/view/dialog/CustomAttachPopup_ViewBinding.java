/*
 * ButterKnife binding for CustomAttachPopup. The constructor finds the six views by id in source
 * and stores them in the target's fields. It also gives each of the three rows a click listener
 * that forwards to target.onClicks. unbind undoes both steps. A second call to unbind throws,
 * because the target reference has already been cleared.
 */
package com.symerex.bayin.module.community.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class CustomAttachPopup_ViewBinding implements Unbinder {
  private CustomAttachPopup target;

  /**
   * The row views are also kept here, so unbind can still remove their listeners after the
   * target's fields are nulled.
   */
  private View rlVideoView;
  private View rlImageView;
  private View rlTextView;

  public CustomAttachPopup_ViewBinding(CustomAttachPopup target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view is the wrong type. The quoted text names
    // the field in that error.
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onClicks'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    rlVideoView = view;
    // The debouncing listener ignores a click that comes straight after another one. A fast double
    // tap therefore opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_image, "field 'rlImage' and method 'onClicks'");
    target.rlImage = Utils.castView(view, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    rlImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.ivText = Utils.findRequiredViewAsType(source, R.id.iv_text, "field 'ivText'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_text, "field 'rlText' and method 'onClicks'");
    target.rlText = Utils.castView(view, R.id.rl_text, "field 'rlText'", RelativeLayout.class);
    rlTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared first. Any later unbind then hits
    // the check and throws instead of clearing the views twice.
    CustomAttachPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideo = null;
    target.rlVideo = null;
    target.ivImage = null;
    target.rlImage = null;
    target.ivText = null;
    target.rlText = null;

    // Removing the listeners stops the row views from holding a reference to the popup through the
    // anonymous classes.
    rlVideoView.setOnClickListener(null);
    rlVideoView = null;
    rlImageView.setOnClickListener(null);
    rlImageView = null;
    rlTextView.setOnClickListener(null);
    rlTextView = null;
  }
}
