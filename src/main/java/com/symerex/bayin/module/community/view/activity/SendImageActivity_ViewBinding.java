/*
 * Wires SendImageActivity's annotated fields to views in a layout and connects the ll_is_see row
 * to its onClicks handler. The constructor looks up each required view by id in source and assigns
 * it to the target. unbind reverses this by nulling every field and detaching the click listener.
 * It may run once per instance, since a second call finds target null and throws
 * IllegalStateException.
 */
package com.symerex.bayin.module.community.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

import io.github.rockerhieu.emojicon.EmojiconEditText;

public class SendImageActivity_ViewBinding implements Unbinder {
  private SendImageActivity target;

  private View llIsSeeView;

  public SendImageActivity_ViewBinding(final SendImageActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_is_see, "field 'llIsSee' and method 'onClicks'");
    target.llIsSee = Utils.castView(view, R.id.ll_is_see, "field 'llIsSee'", LinearLayout.class);
    // Kept so unbind can remove the listener after the target's own field has been nulled.
    llIsSeeView = view;
    // A debouncing listener, so rapid repeat taps are dropped before they reach onClicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.emojiEdit = Utils.findRequiredViewAsType(source, R.id.emoji_edit, "field 'emojiEdit'", EmojiconEditText.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", AppCompatTextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    SendImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivIcon = null;
    target.llIsSee = null;
    target.emojiEdit = null;
    target.tvMenu = null;
    target.tvNum = null;

    llIsSeeView.setOnClickListener(null);
    llIsSeeView = null;
  }
}
