/*
 * Finds the image and title views of a VideoTagAdapter grid cell by id under the cell's root and
 * stores them on the holder. findRequiredViewAsType throws when either view is absent or of
 * another class. unbind clears both fields and throws on a second call.
 */
package com.symerex.bayin.module.course.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;

public class VideoTagAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VideoTagAdapter.ViewHolder target;

    public VideoTagAdapter$ViewHolder_ViewBinding(VideoTagAdapter.ViewHolder target, View source) {
        this.target = target;

        target.rivImage = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'rivImage'", RoundedImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoTagAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rivImage = null;
        target.tvTitle = null;
    }
}
