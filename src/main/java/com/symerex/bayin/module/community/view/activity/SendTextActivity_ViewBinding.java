/*
 * Binds SendTextActivity's annotated fields to views found by id in source and routes clicks on
 * the ll_is_see row to onClicks through a debouncing listener. unbind nulls those fields and
 * detaches the listener. It throws IllegalStateException if the bindings were already cleared.
 */
package com.symerex.bayin.module.community.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

import io.github.rockerhieu.emojicon.EmojiconEditText;

public class SendTextActivity_ViewBinding implements Unbinder {
  private SendTextActivity target;

  private View llIsSeeView;

  public SendTextActivity_ViewBinding(final SendTextActivity target, View source) {
    this.target = target;

    View view;
    target.emojiEdit = Utils.findRequiredViewAsType(source, R.id.emoji_edit, "field 'emojiEdit'", EmojiconEditText.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_is_see, "field 'llIsSee' and method 'onClicks'");
    target.llIsSee = Utils.castView(view, R.id.ll_is_see, "field 'llIsSee'", LinearLayout.class);
    // Held so unbind can detach the listener after target.llIsSee has been nulled.
    llIsSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", AppCompatTextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    SendTextActivity target = this.target;
    // target is nulled on the first call, so any second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emojiEdit = null;
    target.ivIcon = null;
    target.llIsSee = null;
    target.tvMenu = null;
    target.tvNum = null;

    llIsSeeView.setOnClickListener(null);
    llIsSeeView = null;
  }
}
