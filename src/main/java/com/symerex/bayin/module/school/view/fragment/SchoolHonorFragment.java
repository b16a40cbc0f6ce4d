/*
 * Shows a school's honor content: either an empty placeholder, or a WebView that loads the honor
 * text as a URL or as inline HTML. `onCreateView` restores the school, binds the views, configures
 * the WebView for scaled, zoomable pages, then binds the content. Two seconds after loading
 * starts, it measures the WebView and shows the "more" row only when the content is taller than
 * the screen.
 */
package com.symerex.bayin.module.school.view.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.App;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.LazyFragment;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.module.school.model.SchoolListModel;

public class SchoolHonorFragment extends LazyFragment {
	@BindView(R.id.iv_empty)
	AppCompatImageView ivEmpty;
	@BindView(R.id.tv_empty)
	AppCompatTextView tvEmpty;
	@BindView(R.id.empty)
	LinearLayout empty;
	@BindView(R.id.webview)
	WebView webview;
	@BindView(R.id.ll_content)
	LinearLayout llContent;
	@BindView(R.id.ll_comment_more)
	LinearLayout llCommentMore;

	/**
	 * Set by the constructor or restored from the "school" argument. `bindHonorContent` reads its
	 * `honor_introduce`.
	 */
	private SchoolListModel school;

	public SchoolHonorFragment() {
	}

	@SuppressLint("ValidFragment")
	public SchoolHonorFragment(SchoolListModel school) {
		super();
		this.school = school;
		// Kept in the arguments too, for the system to rebuild the fragment with the no-argument constructor.
		Bundle bundle = new Bundle();
		bundle.putSerializable("school", school);
		setArguments(bundle);
	}

	private void bindHonorContent() {
		// With no honor text, the placeholder icon and message are shown, the content is hidden,
		// and the method returns before any load or delayed check.
		if (StringUtils.isEmpty(school.honor_introduce)) {
			ivEmpty.setBackgroundResource(R.mipmap.ic_honor_empty);
			tvEmpty.setText(getResources().getString(R.string.no_zixun));
			empty.setVisibility(View.VISIBLE);
			llContent.setVisibility(View.GONE);
			return;
		} else {
			empty.setVisibility(View.GONE);
			llContent.setVisibility(View.VISIBLE);
		}
		if (school.honor_introduce.startsWith("http") || school.honor_introduce.startsWith("www.")) {
			webview.loadUrl(school.honor_introduce);
		} else {
			webview.loadDataWithBaseURL("about:blank", "<html>" + StringUtils.getStyle() + school.honor_introduce + "</html>", "text/html", "utf-8", null);
		}
		// This is a fixed 2000 ms wait, not a page-load callback, so the height read here is
		// whatever the WebView has reached by then. A destroyed WebView yields height 0 and hides
		// the row.
		new Handler().postDelayed(() -> {
			if (StringUtils.isNotEmpty(school.honor_introduce)) {
				int height = webview != null ? webview.getHeight() : 0;
				// The comparison is in pixels. For example, a 2400 px WebView against a 1920 px
				// screen shows the "more" row.
				if (height > App.screenHeight) {
					llCommentMore.setVisibility(View.VISIBLE);
				} else {
					llCommentMore.setVisibility(View.GONE);
				}
			} else {
				llCommentMore.setVisibility(View.GONE);
			}
		}, 2000);
	}

	private void setupWebView() {
		webview.setHorizontalScrollBarEnabled(false);//水平不显示
		webview.setVerticalScrollBarEnabled(false); //垂直不显示
		webview.getSettings().setAppCacheEnabled(false);
		webview.getSettings().setDomStorageEnabled(true);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.getSettings().setBuiltInZoomControls(true); //启用内置缩放
		webview.getSettings().setUseWideViewPort(true);	//支持 viewport 标签
		webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //自适应屏幕
		//setSupportZoom 是设置是否支持变焦
		webview.getSettings().setSupportZoom(true);
		//setDefaultZoom 设置webView的默认缩放大小
		webview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		//setLoadWithOverviewMode 是否使用预览加载页面，默认为false，也就是不使用
		webview.getSettings().setLoadWithOverviewMode(true);
		//setDisplayZoomControls 是否显示缩放控制器
		webview.getSettings().setDisplayZoomControls(false);
		//允许加载网络图片
		webview.getSettings().setBlockNetworkImage(false);
		//允许混合内容
		if (Build.VERSION.SDK_INT >= 21) {
			// `setMixedContentMode` exists only from API 21, hence the version check.
			webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_school_honor, container, false);
		// A school passed to the constructor is kept. After the system recreates the fragment, the
		// school is read from the serialized argument.
		if (school == null && getArguments() != null) {
			school = (SchoolListModel) getArguments().getSerializable("school");
		}
		ButterKnife.bind(this, view);
		setupWebView();
		bindHonorContent();
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The WebView is destroyed with the fragment and the field is nulled. Any exception is
		// printed and not rethrown.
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
