// Stand-in for XPopup (not served): how a popup appears; the stand-in shows popups at once, without animation.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromRightTop
}
