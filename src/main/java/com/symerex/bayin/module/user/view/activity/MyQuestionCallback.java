/*
 * Connects the comment dialog's delete button to MyQuestionDetailsActivity, asking its presenter
 * to delete the question whose id the activity currently holds.
 */
package com.symerex.bayin.module.user.view.activity;

import com.symerex.bayin.course.dialog.CommentBottomDialog;

class MyQuestionCallback implements CommentBottomDialog.DeleteClickListener {
    final MyQuestionDetailsActivity activity;

    MyQuestionCallback(MyQuestionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleteClick() {
        activity.presenter.deleteQuestion(activity.questionId);
    }
}
