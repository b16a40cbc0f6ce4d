/*
 * Binds and unbinds the poster ImageView of a JZVideoPlayerStandardImpl. The constructor looks up
 * R.id.poster in the source view and fails if the view is absent or of another type. unbind clears
 * both the field and the target.
 */
package com.symerex.bayin.common.views.video;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class JZVideoPlayerStandardImpl_ViewBinding implements Unbinder {
    private JZVideoPlayerStandardImpl target;

    public JZVideoPlayerStandardImpl_ViewBinding(JZVideoPlayerStandardImpl target) {
        this(target, target);
    }

    public JZVideoPlayerStandardImpl_ViewBinding(JZVideoPlayerStandardImpl target, View source) {
        this.target = target;

        target.poster = Utils.findRequiredViewAsType(source, R.id.poster, "field 'poster'", ImageView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws IllegalStateException because target is nulled on the first.
        JZVideoPlayerStandardImpl target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.poster = null;
    }
}
