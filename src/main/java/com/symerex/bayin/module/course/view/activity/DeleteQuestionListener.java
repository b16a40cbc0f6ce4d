/*
 * Relays a delete tap from the comment bottom dialog to the details screen's presenter, passing
 * along the question id captured when this listener was built.
 */
package com.symerex.bayin.module.course.view.activity;

import com.symerex.bayin.course.dialog.CommentBottomDialog;

class DeleteQuestionListener implements CommentBottomDialog.DeleteClickListener {
    final VideoQADetailsActivity activity;
    final String questionId;

    DeleteQuestionListener(VideoQADetailsActivity activity, String questionId) {
        this.activity = activity;
        this.questionId = questionId;
    }

    @Override
    public void onDeleteClick() {
        activity.presenter.notifyAction(questionId);
    }
}
