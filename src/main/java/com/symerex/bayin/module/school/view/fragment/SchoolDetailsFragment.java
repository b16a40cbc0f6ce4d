/*
 * Shows one school's details: name, address, phone, distance, an HTML introduction in a WebView,
 * and an auto-rotating image banner with a row of dot indicators. `onCreateView` restores the
 * school, binds the views, then calls `initViews` to configure the WebView and measure the banner
 * after the first layout, and `bindData` to fill everything in. Once the banner is measured,
 * scrolling cross-fades two title bars that belong to the host activity, so the fragment must be
 * hosted by `DetailSchoolActivity`. Tapping the phone number opens the dialer.
 */
package com.symerex.bayin.module.school.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.youth.banner.Banner;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.LazyFragment;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.DensityUtils;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.BannerImageLoader;
import com.symerex.bayin.common.views.MyScrollView;
import com.symerex.bayin.module.school.model.SchoolBannerModel;
import com.symerex.bayin.module.school.model.SchoolListModel;
import com.symerex.bayin.module.school.view.activity.DetailSchoolActivity;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class SchoolDetailsFragment extends LazyFragment {
	@BindView(R.id.tv_address)
	TextView tvAddress;
	@BindView(R.id.webview)
	WebView webview;
	@BindView(R.id.ll_content)
	LinearLayout llContent;
	@BindView(R.id.scrollView)
	MyScrollView scrollView;
	@BindView(R.id.tv_mi)
	TextView tvMi;
	@BindView(R.id.banner)
	Banner banner;
	@BindView(R.id.banner_dots)
	LinearLayout bannerDots;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_phone)
	TextView tvPhone;

	private SchoolListModel school;

	/**
	 * Banner height in pixels, set once after the first layout and used as the scroll distance of
	 * the title fade. It stays 0 until then.
	 */
	private int bannerHeight;

	public SchoolDetailsFragment() {
	}

	@SuppressLint("ValidFragment")
	public SchoolDetailsFragment(SchoolListModel school) {
		super();
		this.school = school;
		// Kept in the arguments too, for the system to rebuild the fragment with the no-argument constructor.
		Bundle bundle = new Bundle();
		bundle.putSerializable("school", school);
		setArguments(bundle);
	}

	/**
	 * Resets every dot except the one at `position`. The caller sets that dot to the selected
	 * image itself.
	 */
	private void updateBannerDots(int position) {
		int childCount = bannerDots.getChildCount();
		for (int i = 0; i < childCount; i++) {
			if (i != position) {
				ImageView imageView = (ImageView) bannerDots.getChildAt(i);
				imageView.setImageResource(R.drawable.dot);
			}
		}
	}

	private void bindData() {
		tvName.setText(school.title);
		tvAddress.setText(school.address.trim());
		tvPhone.setText(school.tel);
		tvMi.setText("距您" + school.distance);
		// The introduction HTML is wrapped with the shared style and loaded with an "about:blank"
		// base URL rather than fetched from the network.
		webview.loadDataWithBaseURL("about:blank", "<html>" + StringUtils.getStyle() + school.introduce + "</html>", "text/html", "utf-8", null);
		List<String> bannerUrls = new ArrayList<>();
		// The URL list keeps the order of `banner_imgs`, so banner positions, dot indexes and the
		// click lookup below all refer to the same entry.
		for (SchoolBannerModel model : school.banner_imgs) {
			bannerUrls.add(model.image);
		}
		banner.setImageLoader(new BannerImageLoader());
		banner.setImages(bannerUrls);
		banner.setBannerStyle(0);
		banner.setIndicatorGravity(6);
		// A click opens the entry's `intro` link in a web page only when that link is non-empty.
		// Otherwise the click does nothing.
		banner.setOnBannerListener(position -> {
			if (StringUtils.isNotEmpty(school.banner_imgs.get(position).intro)) {
				ActivityNavigator.openWebUrlWithTitle(getActivity(), "", school.banner_imgs.get(position).intro);
			}
		});
		banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// If `position` has no matching dot, `getChildAt` returns null. The resulting
				// exception is caught and printed, so paging continues.
				try {
					ImageView imageView = (ImageView) bannerDots.getChildAt(position);
					imageView.setImageResource(R.drawable.dot_selected);
					updateBannerDots(position);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// One dot is created per image, with the first one shown as selected to match the banner's
		// first page.
		createBannerDots(bannerUrls.size());
		// The banner advances every 4000 ms.
		banner.setDelayTime(4000);
		banner.start();
	}

	private void initViews() {
		webview.setHorizontalScrollBarEnabled(false);
		webview.setVerticalScrollBarEnabled(false);
		webview.getSettings().setAppCacheEnabled(false);
		webview.getSettings().setDomStorageEnabled(true);
		webview.getSettings().setJavaScriptEnabled(true);
		//布局完成后获取banner高度
		banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				//获取banner高度
				bannerHeight = banner.getHeight();

				//移除Listener
				banner.getViewTreeObserver().removeOnGlobalLayoutListener(this);

				//这里scrollView设置滚动变化的监听
				scrollView.setScrollViewListener((s, x, y, oldX, oldY) -> {
					// The cast needs the host to be `DetailSchoolActivity`. For example, with
					// `bannerHeight` 600 and y 150 the scale is 0.25, so title 2 gets alpha 0.25
					// and title 1 gets 0.75.
					DetailSchoolActivity activity1 = (DetailSchoolActivity) getActivity();
					if (y <= 0) {   //设置标题的透明度
						activity1.rlScrollOneTitle1.setAlpha(1);
						activity1.rlScrollOneTitle2.setAlpha(0);
					} else if ((y > 0) && (y < bannerHeight)) { //滑动中...当y值不断改变，透明度（0~1）也在不断改变，这样就间接改变了标题的透明度
						// `y` is cast to float first, because integer division would give 0 for
						// every y below the banner height.
						float scale = (float) y / bannerHeight;
						activity1.rlScrollOneTitle2.setAlpha(scale);
						activity1.rlScrollOneTitle1.setAlpha(1 - scale);
					} else {   //滑动到banner下面只显示第二个标题
						activity1.rlScrollOneTitle2.setAlpha(1);
						activity1.rlScrollOneTitle1.setAlpha(0);
					}
				});
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_school_detail, container, false);
		// When built through the constructor the school is already set. After the system recreates
		// the fragment it comes only from the serialized argument.
		if (school == null && getArguments() != null) {
			school = (SchoolListModel) getArguments().getSerializable("school");
		}
		ButterKnife.bind(this, view);
		// `initViews` runs first so the WebView settings are in place before `bindData` loads the
		// introduction.
		initViews();
		bindData();
		return view;
	}

	private void createBannerDots(int size) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// One params object with a 5dp right margin is shared by all the dots.
		params.rightMargin = DensityUtils.dp2px(getContext(), 5.0F);

		// Old dots are removed first, so binding again does not append a second row.
		bannerDots.removeAllViews();
		for (int i = 0; i < size; i++) {
			ImageView imageView = new ImageView(getContext());
			if (i == 0)
				imageView.setImageResource(R.drawable.dot_selected);
			else
				imageView.setImageResource(R.drawable.dot);
			bannerDots.addView(imageView, params);
		}
	}

	@OnClick({R.id.tv_address, R.id.tv_phone})
	public void onclicks(View view) {
		// Both ids are routed here, but only the phone id has a case, so a tap on the address does
		// nothing.
		switch (view.getId()) {
			case R.id.tv_phone:
				// `ACTION_DIAL` opens the dialer with the number filled in and does not place the
				// call.
				Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + school.tel));
				dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(dialIntent);
				break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The WebView is detached and destroyed, and the field is nulled so it is not used
		// afterwards. Any exception is printed, not rethrown.
		if (webview != null) {
			try {
				webview.removeAllViews();
				webview.destroy();
				webview = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
