/*
 * Shows a privacy-consent dialog whose views ButterKnife binds, and keeps the checkbox state in
 * the checked field. For the full text it asks an AboutUsContract presenter, which reports back
 * through openProtocol, and that opens a protocol screen. onCreateView has to run before any
 * click: it styles the window, resolves the listener, binds the views and creates the presenter
 * that the tv_privacy click uses.
 */
package com.symerex.bayin.main.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerex.bayin.R;
import com.symerex.bayin.mvp.user.presenter.AboutUsContract;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.utils.ToastUtils;

/**
 * Consent dialog. Agreeing only goes through once the checkbox image has been toggled on, and both
 * choices are reported to the listener passed in, or, after a restore, to the parent fragment or
 * activity that implements PrivacyAgreementListener.
 */
public class PrivacyProtocolDialog extends DialogFragment implements AboutUsContract.AboutUsView
{
    /**
     * Starts false whenever an instance is created, and each iv_button click flips it.
     */
    private boolean checked = false;
    /**
     * Created in onCreateView, so it already exists by the time a bound click arrives.
     */
    private AboutUsContract presenter;
    @BindView(R.id.iv_button)
    ImageView ivButton;

    private PrivacyAgreementListener listener;


    /**
     * This is the constructor the fragment framework uses when it recreates the dialog, so in that
     * case the listener is filled in only later, in onCreateView.
     */
    public PrivacyProtocolDialog()
    {
    }

    /**
     * The listener lives only in a field, so a recreated instance does not have it.
     */
    public PrivacyProtocolDialog(PrivacyAgreementListener listener)
    {
        this.listener = listener;
    }

    /**
     * Receives the protocol text as the AboutUsView callback and passes it on with categoryId8 to
     * the protocol screen.
     */
    @Override
    public void openProtocol(String agreementContent)
    {
        ActivityNavigator.openAboutProtocol(this.getActivity(), AppConstants.categoryId8, agreementContent);
    }

    @OnClick({R.id.iv_button, R.id.tv_button, R.id.tv_button1, R.id.tv_privacy})
    public void onClicks(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_button:
                // Each click flips the flag and swaps the image to match, so two clicks bring back
                // the unchecked image.
                if (!checked)
                {
                    checked = true;
                    ivButton.setImageResource(R.mipmap.ic_popup_check_sel);
                } else
                {
                    checked = false;
                    ivButton.setImageResource(R.mipmap.ic_popup_check_nor);
                }
                break;
            case R.id.tv_button:
                // With a null listener, neither the callback nor dismiss() runs on either button.
                if (listener != null)
                {
                    listener.onDisagree();
                    dismiss();
                }
                break;
            case R.id.tv_privacy:
                // Requests text for categoryId8, the same id that openProtocol later passes on.
                presenter.requestProtocol(AppConstants.categoryId8);
                break;
            case R.id.tv_button1:
                // While checked is false, an agree click only shows a toast and the dialog stays
                // open.
                if (checked)
                {
                    if (listener != null)
                    {
                        listener.onAgree();
                        dismiss();
                    }
                } else
                {
                    ToastUtils.show("请勾选确认隐私协议");
                }

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        Window window = this.getDialog().getWindow();
        // The view is inflated against the window's content view to get layout params but is not
        // attached, since attachToRoot is false.
        View view = inflater.inflate(R.layout.dialog_privacy_protocol,
                (ViewGroup) window.findViewById(android.R.id.content),
                false);
        // The transparent background lets the layout draw its own edges, and setLayout makes the
        // dialog fill the width and wrap its content height.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The lookup order is the constructor's listener, then the parent fragment, then the
        // activity. If none of them implements the interface, listener stays null.
        if (listener == null && getParentFragment() instanceof PrivacyAgreementListener)
        {
            listener = (PrivacyAgreementListener) getParentFragment();
        } else if (listener == null && getActivity() instanceof PrivacyAgreementListener)
        {
            listener = (PrivacyAgreementListener) getActivity();
        }
        // Has to come before anything touches ivButton.
        ButterKnife.bind(this, view);
        initViews();
        presenter = new AboutUsContract(this);
        return view;
    }

    private void initViews()
    {

    }


    /**
     * Callbacks that fire just before the dialog dismisses itself. onAgree fires only while
     * checked is true.
     */
    public interface PrivacyAgreementListener
    {
        void onAgree();    // 同意协议
        void onDisagree();    // 不同意协议
    }

}
