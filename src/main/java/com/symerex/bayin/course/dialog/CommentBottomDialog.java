/*
 * A bottom sheet with a delete row and a cancel row. Delete closes the sheet and then calls the
 * listener given at construction. Cancel only closes the sheet.
 */
package com.symerex.bayin.course.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.symerex.bayin.R;
import com.symerex.bayin.common.utils.BaseBottomDialog;

public class CommentBottomDialog extends BaseBottomDialog<Boolean> {

    public interface DeleteClickListener {
        void onDeleteClick();
    }

    /**
     * May be null; the delete click checks for that, so the sheet still closes when no listener
     * was given.
     */
    DeleteClickListener deleteListener;

    public CommentBottomDialog(Context context, Boolean data, DeleteClickListener deleteListener) {
        super(context, data);
        this.deleteListener = deleteListener;
    }

    @Override
    protected View createView(Boolean data) {
        View contentView = View.inflate(context, R.layout.comment_bottom_video, null);


        TextView tvDelete = contentView.findViewById(R.id.tv_delete);
        tvDelete.setOnClickListener(v -> {
            // Dismissing first means the sheet is already closed when the listener runs, even if
            // the listener throws.
            dismiss();
            if (deleteListener != null) {
                deleteListener.onDeleteClick();
            }
        });

        contentView.findViewById(R.id.cancel).setOnClickListener(view ->{
            dismiss();
        });

        return contentView;
    }
}
