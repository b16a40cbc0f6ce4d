/*
 * Connects CommunityFragment's annotated fields to views in its layout and sends clicks on the
 * add, search and top views to onClicks; unbind undoes both. A required view that is missing or of
 * the wrong type makes the lookup fail with a message naming the field.
 */
package com.symerex.bayin.module.community.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;

public class CommunityFragment_ViewBinding implements Unbinder {
    private CommunityFragment target;

    private View clickAddCom;
    private View clickSearch;
    private View clickTop;

    public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
        this.target = target;

        // Each clickable view is bound to its field and also kept in a field of this class, so
        // unbind can remove its listener later.
        View view = Utils.findRequiredView(source, R.id.iv_add_com, "field 'ivAddCom' and method 'onClicks'");
        target.ivAddCom = Utils.castView(view, R.id.iv_add_com, "field 'ivAddCom'", ImageView.class);
        clickAddCom = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
        // calling onClicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClicks'");
        target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
        clickSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        // The search container and the list are bound without click handling.
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onClicks'");
        target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
        clickTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws, since target is null after the first. Fields are nulled so the
        // fragment no longer holds the views, and listeners are removed so the views no longer
        // hold the fragment.
        CommunityFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivAddCom = null;
        target.etSearch = null;
        target.rlSearch = null;
        target.recyclerView = null;
        target.ivTop = null;

        clickAddCom.setOnClickListener(null);
        clickAddCom = null;
        clickSearch.setOnClickListener(null);
        clickSearch = null;
        clickTop.setOnClickListener(null);
        clickTop = null;
    }
}
