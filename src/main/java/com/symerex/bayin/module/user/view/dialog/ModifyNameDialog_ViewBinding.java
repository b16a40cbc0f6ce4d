/*
 * Fills the name dialog's three view fields from its layout and sends taps on the cancel and
 * confirm images to the dialog's onViewClicked. The edit box gets no listener. unbind clears the
 * fields and listeners and may run only once.
 */
package com.symerex.bayin.module.user.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class ModifyNameDialog_ViewBinding implements Unbinder {
    private ModifyNameDialog target;

    private View ivNameCancleView;
    private View ivNameSureView;

    public ModifyNameDialog_ViewBinding(final ModifyNameDialog target, View source) {
        this.target = target;

        View view;
        // The edit box is only looked up and cast, so no view needs to be stored for it here; a
        // missing id or wrong type throws at once.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_name_cancle, "field 'ivNameCancle' and method 'onViewClicked'");
        target.ivNameCancle = Utils.castView(view, R.id.iv_name_cancle, "field 'ivNameCancle'", ImageView.class);
        ivNameCancleView = view;
        // Both listeners debounce, so a repeated tap before the first is handled does not call
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_name_sure, "field 'ivNameSure' and method 'onViewClicked'");
        target.ivNameSure = Utils.castView(view, R.id.iv_name_sure, "field 'ivNameSure'", ImageView.class);
        ivNameSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyNameDialog target = this.target;
        // target doubles as the bound flag: once it is null, any further unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.ivNameCancle = null;
        target.ivNameSure = null;

        ivNameCancleView.setOnClickListener(null);
        ivNameCancleView = null;
        ivNameSureView.setOnClickListener(null);
        ivNameSureView = null;
    }
}
