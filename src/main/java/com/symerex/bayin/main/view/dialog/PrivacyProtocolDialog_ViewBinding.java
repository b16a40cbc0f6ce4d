/*
 * Connects a PrivacyProtocolDialog to its inflated view. The constructor finds the check image and
 * the disagree, privacy and agree views, stores the check image in ivButton, and gives each view a
 * debouncing click listener that calls onClicks with the clicked view. unbind clears those
 * listeners, nulls the target and ivButton, and throws if it is called a second time.
 */
package com.symerex.bayin.main.view.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class PrivacyProtocolDialog_ViewBinding implements Unbinder
{
    private PrivacyProtocolDialog target;

    private View checkView;
    private View disagreeView;
    private View privacyView;
    private View agreeView;

    public PrivacyProtocolDialog_ViewBinding(final PrivacyProtocolDialog target, View view)
    {
        this.target = target;

        // If the layout lacks the id, the required lookup fails with an error that names the field
        // and method in the description string.
        View checkView = Utils.findRequiredView(view, R.id.iv_button, "field 'ivButton' and method 'onClicks'");
        target.ivButton = Utils.castView(checkView, R.id.iv_button, "field 'ivButton'", ImageView.class);
        this.checkView = checkView;
        // The debouncing listener drops a click that arrives before the previous one has been
        // re-enabled, so a fast double tap toggles the check only once.
        checkView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClicks(view);
            }
        });
        View disagreeView = Utils.findRequiredView(view, R.id.tv_button, "method 'onClicks'");
        this.disagreeView = disagreeView;
        disagreeView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClicks(view);
            }
        });
        View privacyView = Utils.findRequiredView(view, R.id.tv_privacy, "method 'onClicks'");
        this.privacyView = privacyView;
        privacyView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClicks(view);
            }
        });
        View agreeView = Utils.findRequiredView(view, R.id.tv_button1, "method 'onClicks'");
        this.agreeView = agreeView;
        agreeView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClicks(view);
            }
        });
    }

    @Override
    public void unbind()
    {
        PrivacyProtocolDialog target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a repeated call hits the null check above.
        this.target = null;

        target.ivButton = null;

        // Removing the listeners releases the inner classes that capture target.
        checkView.setOnClickListener(null);
        checkView = null;
        disagreeView.setOnClickListener(null);
        disagreeView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;

    }
}
