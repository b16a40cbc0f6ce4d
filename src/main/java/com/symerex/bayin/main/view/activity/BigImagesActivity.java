/*
 * Shows a full-screen, swipeable gallery of images whose URLs come from the launching intent. It
 * starts at the intent's index, or at the saved position after a restore. The pager adapter builds
 * one ImageFragment per URL only when a page is needed. A page-change listener rewrites the
 * indicator with the 1-based page number and the total count each time the selected page changes.
 */
package com.symerex.bayin.main.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.views.viewpager.HackyViewPager;
import com.symerex.bayin.main.view.photo.ImageFragment;

import java.util.ArrayList;

/**
 * Layout views are bound by ButterKnife in onCreate, so they stay null until the bind call.
 */
public class BigImagesActivity extends BaseActivity {

	@BindView(R.id.view_pager)
	HackyViewPager mPager;
	@BindView(R.id.indicator)
	TextView indicator;

	private int imageIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_big_images);
		ButterKnife.bind(this);

		StatusBarUtil.setColor(this, getResources().getColor(R.color.c_1B1B1B));

		// 数据
		imageIndex = getIntent().getIntExtra("image_index", 0);
		ArrayList<String> urls = getIntent().getStringArrayListExtra("image_urls");

		// If the intent has no "image_urls" extra, urls is null and the adapter reports zero pages
		// instead of failing.
		ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
		mPager.setAdapter(mAdapter);
		// The first indicator text always says page 1. A jump to another index is picked up by the
		// listener below.
		CharSequence text = getString(R.string.viewpager_indicator, 1, mPager.getAdapter().getCount());
		indicator.setText(text);
		// 更新下标
		mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {}

			@Override
			public void onPageSelected(int arg0) {
				CharSequence text = getString(R.string.viewpager_indicator, arg0 + 1, mPager.getAdapter().getCount());
				indicator.setText(text);
			}

		});
		// After recreation, the saved position replaces the index from the intent.
		if (savedInstanceState != null) {
			imageIndex = savedInstanceState.getInt("STATE_POSITION");
		}
		// The listener is registered first, so jumping to an index other than 0 fires
		// onPageSelected and corrects the indicator.
		mPager.setCurrentItem(imageIndex);
	}

	/**
	 * FragmentStatePagerAdapter drops fragments that go off-screen and keeps only their saved
	 * state, which suits a list of images of any length.
	 */
	class ImagePagerAdapter extends FragmentStatePagerAdapter {

		ArrayList<String> imageUrls;

		public ImagePagerAdapter(FragmentManager fm, ArrayList<String> urls) {
			super(fm);
			imageUrls=urls;
		}

		@Override
		public int getCount() {
			return imageUrls == null ? 0 : imageUrls.size();
		}

		@Override
		public Fragment getItem(int position) {
			String url = imageUrls.get(position);
			return ImageFragment.newInstance(url);
		}

	}
}
