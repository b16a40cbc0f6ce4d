// Stand-in for XPopup (not served): the options a popup is shown with, set by XPopup.Builder.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    /** The view an attached popup is placed under. */
    public View atView;
    public int offsetX;
    public int offsetY;
    public boolean hasShadowBg = true;
    public boolean dismissOnTouchOutside = true;
    /** Whether the popup's own handlers close it after an action. */
    public boolean autoDismiss = true;
    public PopupAnimation popupAnimation;
}
