/*
 * Connects a confirm dialog to the fans list. Confirming passes the row position and model
 * captured at construction to the activity adapter's focusUser, and cancelling does nothing.
 */
package com.symerex.bayin.module.community.view.activity;

import com.symerex.bayin.common.views.BaseDialog;
import com.symerex.bayin.module.community.model.CommunityFansModel;

class CommunityFansDialogCallback implements BaseDialog.ConfirmListener {
  final CommunityFansListActivity activity;
  final int position;
  final CommunityFansModel model;

  CommunityFansDialogCallback(CommunityFansListActivity activity, int position, CommunityFansModel model)
  {
    this.activity = activity;
    this.position = position;
    this.model = model;
  }

  @Override
  public void onConfirm() {
    activity.adapter.focusUser(position, model);
  }

  @Override
  public void onCancel() {

  }
}
