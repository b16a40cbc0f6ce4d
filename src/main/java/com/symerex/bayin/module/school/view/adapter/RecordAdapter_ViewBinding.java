/*
 * Fills the adapter's one container field by id from a given view and clears it on unbind, which
 * may run only once before it throws.
 */
package com.symerex.bayin.module.school.view.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class RecordAdapter_ViewBinding implements Unbinder {
    private RecordAdapter target;

    public RecordAdapter_ViewBinding(RecordAdapter target, View source) {
        this.target = target;

        // Throws if no view with this id exists under source, and names the field in the message.
        target.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        RecordAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llRecord = null;
    }
}
