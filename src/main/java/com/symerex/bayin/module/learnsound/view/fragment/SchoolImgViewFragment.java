/*
 * Shows a school's club introduction, corporation_content, in a WebView, or an empty layout when
 * there is none. The one-argument constructor keeps the school in a field and in the arguments, so
 * onCreateView can still read it after the system re-creates the fragment. Content that starts
 * like a web address is loaded as a URL, anything else as HTML, and onDestroy destroys the
 * WebView.
 */
package com.symerex.bayin.module.learnsound.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.LazyFragment;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.module.school.model.SchoolListModel;

/**
 * 学校社团：社团介绍（corporation_content）在 WebView 中显示，没有内容时显示空页面
 */
@SuppressLint("ValidFragment")
public class SchoolImgViewFragment extends LazyFragment {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.empty)
    LinearLayout empty;

    private SchoolListModel school;

    /**
     * The system re-creates fragments through this no-argument constructor, so school starts out
     * null on that path.
     */
    public SchoolImgViewFragment() {
    }

    public SchoolImgViewFragment(SchoolListModel school) {
        this.school = school;
        Bundle bundle = new Bundle();
        // putSerializable needs SchoolListModel to be Serializable; the arguments outlive the
        // field.
        bundle.putSerializable("school", school);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_school_img_view, container, false);
        ButterKnife.bind(this, view);
        // After a rotation or a process restore the system re-creates this fragment with the
        // arguments that the SchoolListModel constructor set.
        if (school == null && getArguments() != null) {
            school = (SchoolListModel) getArguments().getSerializable("school");
        }
        String content = school != null ? school.corporation_content : null;
        // With no school, or when StringUtils.isEmpty reports the content empty, only the empty
        // layout shows and the WebView is left unconfigured.
        if (school == null || StringUtils.isEmpty(content)) {
            empty.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);
            return view;
        }
        empty.setVisibility(View.GONE);
        llContent.setVisibility(View.VISIBLE);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);
        // 链接直接打开，否则当作 HTML 片段
        if (content.startsWith("http") || content.startsWith("www.")) {
            webview.loadUrl(content);
        } else {
            // Content such as <p>text</p> becomes <html> plus the head plus <p>text</p> plus
            // </html>, loaded with about:blank as its base URL.
            webview.loadDataWithBaseURL("about:blank", "<html>" + StringUtils.getHtmlHead() + content + "</html>", "text/html", "utf-8", null);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // webview is null if onCreateView never ran; after destroy the field is cleared so later
        // code cannot reach the destroyed view.
        if (webview != null) {
            webview.removeAllViews();
            webview.destroy();
            webview = null;
        }
    }
}
