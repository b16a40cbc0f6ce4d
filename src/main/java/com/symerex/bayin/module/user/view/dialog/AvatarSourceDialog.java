/*
 * Shows a bottom sheet with two picture sources and a cancel entry for the user activity. Each
 * source button first closes the sheet. If runtime permissions apply and are not all held, it asks
 * the activity to request them and stops. Otherwise it calls the matching capture method on the
 * activity.
 */
package com.symerex.bayin.module.user.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.symerex.bayin.R;
import com.symerex.bayin.common.utils.BaseBottomDialog;
import com.symerex.bayin.common.utils.PermissionChecker;
import com.symerex.bayin.module.user.view.activity.UserActivity;

public class AvatarSourceDialog extends BaseBottomDialog<Void> {
	/**
	 * Decides whether a runtime request is needed and supplies the camera and gallery permission
	 * sets.
	 */
	PermissionChecker permissionChecker = new PermissionChecker();
	UserActivity activity;

	public AvatarSourceDialog(UserActivity activity) {
		super(activity, null);
		this.activity = activity;
	}

	@Override
	protected View createView(Void arg) {
		View contentView = View.inflate(context, R.layout.menu_bottom, null);
		TextView menuBtn1 = (TextView) contentView.findViewById(R.id.menuBtn1);
		TextView menuBtn2 = (TextView) contentView.findViewById(R.id.menuBtn2);
		menuBtn1.setText("拍照");
		menuBtn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The sheet is closed before the check, so it is gone whether the photo is taken
				// now or a permission prompt appears instead.
				dismiss();
				if(permissionChecker.isRuntimePermissionRequired()) {
					if(!permissionChecker.hasPermissions(activity, permissionChecker.getCameraPermissions())) {
						// The request code lets the activity's permission result callback tell
						// this camera request apart from the gallery one, which uses a different
						// code.
						ActivityCompat.requestPermissions(activity, permissionChecker.getCameraPermissions(), 160);
						return;
					}
				}
				activity.takePhoto();
			}
		});
		menuBtn2.setText("从相册选取");
		menuBtn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if(permissionChecker.isRuntimePermissionRequired()) {
					if(!permissionChecker.hasPermissions(activity, permissionChecker.getGalleryPermissions())) {
						ActivityCompat.requestPermissions(activity, permissionChecker.getGalleryPermissions(), 161);
						return;
					}
				}
				activity.pickFromGallery();
			}
		});
		View cancel = contentView.findViewById(R.id.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		return contentView;
	}

}
