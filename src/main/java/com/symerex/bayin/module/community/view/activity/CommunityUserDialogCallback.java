/*
 * Connects a confirm dialog to the user list. Confirming passes the row position and model
 * captured at construction to the activity adapter's followUser, and cancelling does nothing.
 */
package com.symerex.bayin.module.community.view.activity;

import com.symerex.bayin.common.views.BaseDialog;
import com.symerex.bayin.module.community.model.CommunityFansModel;

class CommunityUserDialogCallback implements BaseDialog.ConfirmListener {
  final CommunityUserListActivity activity;
  final int position;
  final CommunityFansModel model;

  CommunityUserDialogCallback(CommunityUserListActivity activity, int position, CommunityFansModel model)
  {
    this.activity = activity;
    this.position = position;
    this.model = model;
  }

  @Override
  public void onConfirm() {
    activity.adapter.followUser(position, model);
  }

  @Override
  public void onCancel() {

  }
}
