/*
 * Wires LoginActivity's layout to its fields and click handler, and undoes that wiring on unbind.
 * The constructor looks up each required view in the source view and assigns seven of them to the
 * target's fields. Nine clickable views get a DebouncingOnClickListener that forwards the tapped
 * view to onViewClicked. Each of those nine views is also kept in a field of this class, so unbind
 * can detach its listener later. unbind clears the target's fields, then detaches and drops every
 * listener reference; a second call throws.
 */
package com.symerex.bayin.module.user.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;
import com.symerex.bayin.common.utils.ZpPhoneEditText;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Each view field below holds a clickable view whose listener must be removed in unbind. Some,
     * such as this one, are not exposed on the activity.
     */
    private View view2131362370;

    private View view2131362369;

    private View view2131362188;

    private View view2131362227;

    private View view2131362281;

    private View view2131362917;

    private View view2131363029;

    private View view2131362988;

    private View viewTvYonghu;

    /**
     * Utils.findRequiredView throws if the layout lacks the id, so a missing view fails here
     * rather than later as a null field.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The phone and code fields, and llLoginCode, are only assigned; they get no click
        // listener.
        target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", ZpPhoneEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        view2131362917 = view;
        // DebouncingOnClickListener drops rapid repeat clicks. Every listener forwards the view
        // itself, because onViewClicked dispatches on view.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        view2131363029 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_log_close, "field 'ivLogClose' and method 'onViewClicked'");
        target.ivLogClose = Utils.castView(view, R.id.iv_log_close, "field 'ivLogClose'", ImageView.class);
        view2131362227 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llLoginCode = Utils.findRequiredViewAsType(source, R.id.ll_login_code, "field 'llLoginCode'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_yinsi, "field 'ivYinsi' and method 'onViewClicked'");
        target.ivYinsi = Utils.castView(view, R.id.iv_yinsi, "field 'ivYinsi'", ImageView.class);
        view2131362281 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on, views are found only to attach listeners and are never assigned to the
        // activity.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view2131362188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_login_weixin, "method 'onViewClicked'");
        view2131362369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_login_qq, "method 'onViewClicked'");
        view2131362370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yonghu, "method 'onViewClicked'");
        viewTvYonghu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_protecl, "method 'onViewClicked'");
        view2131362988 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Clearing target first means a repeated unbind hits this check instead of dereferencing
        // views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etLoginPhone = null;
        target.tvLogin = null;
        target.tvSendCode = null;
        target.etLoginCode = null;
        target.ivLogClose = null;
        target.llLoginCode = null;
        target.ivYinsi = null;

        // Listeners are removed before the references are dropped, so the views no longer point
        // back into the activity.
        view2131362917.setOnClickListener(null);
        view2131362917 = null;
        view2131363029.setOnClickListener(null);
        view2131363029 = null;
        view2131362227.setOnClickListener(null);
        view2131362227 = null;
        view2131362281.setOnClickListener(null);
        view2131362281 = null;
        view2131362188.setOnClickListener(null);
        view2131362188 = null;
        view2131362369.setOnClickListener(null);
        view2131362369 = null;
        view2131362370.setOnClickListener(null);
        view2131362370 = null;
        view2131362988.setOnClickListener(null);
        view2131362988 = null;
        viewTvYonghu.setOnClickListener(null);
        viewTvYonghu = null;
    }
}
