/*
 * School introduction tab that shows the HTML string from the "content" argument in a web view
 * created in code. The root view is built once and reused, so later onCreateView calls only detach
 * it from any old parent before returning it.
 */
package com.symerex.bayin.module.learnsound.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.LazyFragment;
import com.symerex.bayin.common.utils.StringUtils;

public class SchoolIntroFragment extends LazyFragment {
    View rootView;
    FrameLayout contentLayout;
    WebView webView;
    String content;
    LinearLayout emptyView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup runs only on the first call; when the view is recreated, the same rootView, web
        // view and loaded page are returned.
        if(rootView == null){
   			rootView = inflater.inflate(R.layout.learn_sound_school_tab_frag, null);
   			contentLayout = (FrameLayout) rootView.findViewById(R.id.fl_content);
            emptyView = (LinearLayout) rootView.findViewById(R.id.empty);
            webView = new WebView(getContext());
            ////禁用水平滚动条
            webView.setHorizontalScrollBarEnabled(false);
            //禁用垂直滚动条
            webView.setVerticalScrollBarEnabled(false);
            webView.getSettings().setAppCacheEnabled(false);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setJavaScriptEnabled(true);

            Bundle bundle=getArguments();
            content = bundle.getString("content");
            // With empty content the web view is never added, so the empty layout stays visible.
            if(StringUtils.isNotEmpty(content)){
                emptyView.setVisibility(View.GONE);
                contentLayout.addView(webView);
                // The content is wrapped in html tags with the shared head prepended, then loaded
                // from about:blank as UTF-8 text.
                webView.loadDataWithBaseURL("about:blank","<html>"+ StringUtils.getHtmlHead() +content+"</html>","text/html", "utf-8",null);
            }
   		}
        // 视图已被添加到父布局时，必须先移除再返回
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }
}
