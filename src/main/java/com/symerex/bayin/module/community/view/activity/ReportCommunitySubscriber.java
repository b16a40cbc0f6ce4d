/*
 * Receives the result of the report submission. On success it shows a "submitted successfully"
 * toast and closes the report screen. On failure it shows the server's message and leaves the
 * screen open so the user can retry.
 */
package com.symerex.bayin.module.community.view.activity;

import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.utils.ToastUtils;

class ReportCommunitySubscriber extends BaseObserver<Object> {
  final ReportCommunityActivity activity;

  ReportCommunitySubscriber(ReportCommunityActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object result)
  {
    ToastUtils.show("提交成功");
    activity.finish();
  }

  @Override
  public void onFailure(String code, String message)
  {
    ToastUtils.show(message);
  }
}
