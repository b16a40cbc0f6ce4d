/*
 * Bottom sheet of actions on a comment: reply, delete and cancel. createView gets a Boolean that
 * decides whether the delete row is shown. Reply and delete both close the sheet and then call the
 * listener set through setListener. If no listener is set, they only close it.
 */
package com.symerex.bayin.module.community.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.symerex.bayin.R;
import com.symerex.bayin.common.utils.BaseBottomDialog;

public class CommentActionDialog extends BaseBottomDialog<Boolean> {

    /**
     * Left unset until setListener is called, so both click handlers check it for null before
     * calling it.
     */
    ActionListener listener;
    public CommentActionDialog(Context context, Boolean data) {
        super(context, data);
    }

    @Override
    protected View createView(Boolean showDelete) {
        View inflate = View.inflate(context, R.layout.comment_bottom, null);

        TextView tv_replay = inflate.findViewById(R.id.tv_replay);
        TextView tv_delete = inflate.findViewById(R.id.tv_delete);
        // A false value uses GONE rather than INVISIBLE, so the hidden delete row takes no room in
        // the sheet.
        tv_delete.setVisibility(showDelete ? View.VISIBLE : View.GONE);

        tv_replay.setOnClickListener(v -> {
            // The sheet is dismissed before the callback, so the listener always runs with the
            // sheet already closing.
            dismiss();
            if(listener != null) listener.onReplay();
        });
        tv_delete.setOnClickListener(v -> {
            dismiss();
            if(listener != null) listener.onDelete();
        });
        inflate.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        return inflate;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public interface ActionListener {
        void onReplay();

        void onDelete();
    }
}
