/*
 * ViewFlipper that rotates through notice views on a timer, using marquee in and out animations.
 * setViews replaces all children, wires each one's click to the listener with its index and starts
 * flipping. initView must run first so the interval and animations are in place.
 */
package com.symerex.bayin.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.symerex.bayin.R;

import java.util.List;

/***
 * 公告滚动控件
 *
 * 用法：
 * List<View> list =new ArrayList<>();
 * list.add(notice1);
 * list.add(notice2);
 * list.add(notice3);
 * switch_view.setViews(list);
 *
 */
public class SwitchView extends ViewFlipper {
	/**
	 * Static, and read only in initView, so changing it affects only SwitchViews built afterwards;
	 * 4000 means 4 seconds per view.
	 */
	public static int flipInterval = 4000;
	private Context context;
	private Animation inAnimation;
	private Animation outAnimation;
	private OnItemClickListener onItemClickListener;

	public SwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs, 0);
	}

	/**
	 * An IllegalArgumentException thrown while detaching is caught and flipping is stopped rather
	 * than letting it crash.
	 */
	@Override protected void onDetachedFromWindow() {
		try {
			super.onDetachedFromWindow();
		} catch (IllegalArgumentException e) {
			stopFlipping();
		}
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public void setViews(final List<View> views) {
		// A null or empty list leaves the current children and flipping untouched.
		if (null == views || views.size() == 0)
			return;
		removeAllViews();
		for (int i = 0; i < views.size(); i++) {
			// Captures the index for each item, so a click reports the position that view had in
			// this list.
			final int position = i;
			views.get(i).setOnClickListener(new OnClickListener() {
				@Override public void onClick(View v) {
					if (null != onItemClickListener)
						onItemClickListener.onItemClick(position, views.get(position));
				}
			});

			// A view can have only one parent, and addView throws IllegalStateException otherwise,
			// so each view is first removed from any previous parent.
			ViewGroup parent = (ViewGroup) views.get(i).getParent();
			if (parent != null)
				parent.removeView(views.get(i));
			addView(views.get(i));
		}
		startFlipping();
	}

	private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
		this.context = context;

		setFlipInterval(flipInterval);
		inAnimation = AnimationUtils.loadAnimation(this.context,
				R.anim.anim_marquee_in);
		setInAnimation(inAnimation);
		outAnimation = AnimationUtils.loadAnimation(this.context,
				R.anim.anim_marquee_out);
		setOutAnimation(outAnimation);
	}
	/**
	 * 内容点击事件监听接口
	 */
	public interface OnItemClickListener {
		/**
		 * 当滚动试图的内容被点击时的回调接口
		 *
		 * @param position
		 *            当前点击的广告view的位置
		 * @param view
		 *            当前点击的广告view
		 */
		void onItemClick(int position, View view);

	}

}
