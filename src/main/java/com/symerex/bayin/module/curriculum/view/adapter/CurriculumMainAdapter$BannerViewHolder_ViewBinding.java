/*
 * Binds a BannerViewHolder to its layout. The constructor looks up the banner pager and stores it
 * in the holder's field. It then attaches a listener to each of eight clickable views, and every
 * listener forwards to the holder's single onClicks method. Each clickable view is also kept in a
 * field of this class, so unbind can detach its listener later. unbind first drops the target,
 * which makes a second unbind throw. It then clears the holder's banner field and removes every
 * listener.
 */
package com.symerex.bayin.module.curriculum.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhpan.bannerview.BannerViewPager;
import com.symerex.bayin.R;

public class CurriculumMainAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. unbind sets it to null, and that null is what marks the
   * binding as cleared.
   */
  private CurriculumMainAdapter.BannerViewHolder target;

  /**
   * Kept only so unbind can remove the listener set on this view. The seven fields below serve the
   * same purpose.
   */
  private View pianoView;

  private View guitarView;

  private View saxView;

  private View guzhengView;

  private View violinView;

  private View latinView;

  private View drumView;

  private View allView;

  /**
   * source is the holder's item view. Each required lookup throws if its id is missing from the
   * layout, and the quoted text names the field or method in that error.
   */
  public CurriculumMainAdapter$BannerViewHolder_ViewBinding(CurriculumMainAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    // The lookup checks the type, so a view with this id that is not a BannerViewPager fails here
    // instead of at a later use.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerViewPager.class);
    // One local is reused for all eight clickable views. Each view is copied to its own field
    // before the variable moves on to the next one.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_piano, "method 'onClicks'");
    pianoView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs. The clicked
    // view is passed through so onClicks can tell the eight sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicks(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guitar, "method 'onClicks'");
    guitarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicks(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sax, "method 'onClicks'");
    saxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicks(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guzheng, "method 'onClicks'");
    guzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicks(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_violin, "method 'onClicks'");
    violinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicks(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_latin, "method 'onClicks'");
    latinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicks(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drum, "method 'onClicks'");
    drumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicks(clickedView);
      }
    });
    // The "all" entry is wired exactly like the instrument entries. Its meaning comes only from
    // how onClicks handles its id.
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onClicks'");
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicks(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CurriculumMainAdapter.BannerViewHolder target = this.target;
    // A second unbind fails fast here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;

    // Removing each listener drops the anonymous listener's reference to the holder. This relies
    // on every view field being set, which the constructor does for all eight.
    pianoView.setOnClickListener(null);
    pianoView = null;
    guitarView.setOnClickListener(null);
    guitarView = null;
    saxView.setOnClickListener(null);
    saxView = null;
    guzhengView.setOnClickListener(null);
    guzhengView = null;
    violinView.setOnClickListener(null);
    violinView = null;
    latinView.setOnClickListener(null);
    latinView = null;
    drumView.setOnClickListener(null);
    drumView = null;
    allView.setOnClickListener(null);
    allView = null;
  }
}
