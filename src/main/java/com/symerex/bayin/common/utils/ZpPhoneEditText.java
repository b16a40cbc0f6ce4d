/*
 * A TextWatcher rebuilds the text after every user edit. It keeps only the digits, groups them,
 * and puts the cursor back after the same number of digits as before, so spaces can move without
 * the cursor jumping. The watcher's three callbacks share state: beforeTextChanged notes whether a
 * single space was deleted, onTextChanged records where the edit ended, and afterTextChanged uses
 * both.
 */
package com.symerex.bayin.common.utils;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 手机号输入框：按“3 4 4”自动加空格（138 1234 5678），getNoSpaceText()取不带空格的号码
 */
public class ZpPhoneEditText extends AppCompatEditText {

    public ZpPhoneEditText(Context context) {
        this(context, null);
    }

    public ZpPhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_PHONE);
        // 13 characters allows 11 digits plus the two spaces.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        addTextChangedListener(new TextWatcher() {
            private boolean formatting;
            private boolean deletedSpace;
            private int changeEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Notes a single user deletion of a space. Re-formatting alone would put the space
                // straight back, so afterTextChanged removes the digit before it instead.
                deletedSpace = !formatting && count == 1 && after == 0 && s.charAt(start) == ' ';
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The end of the inserted text, which is where the cursor sits after the edit.
                changeEnd = start + count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) return;
                String text = s.toString();
                int cursor = Math.min(changeEnd, text.length());
                if (deletedSpace && cursor > 0) {
                    // Example: deleting the space in "138 1234" leaves "1381234" with the cursor
                    // at 3. The '8' at index 2 is dropped, giving "131234" with the cursor at 2.
                    text = text.substring(0, cursor - 1) + text.substring(cursor);
                    cursor--;
                }
                deletedSpace = false;
                int digitsBefore = 0;
                // Counts the digits left of the cursor. Spaces are not counted, so the cursor can
                // be restored by digit count after spaces shift.
                for (int i = 0; i < cursor; i++) {
                    char c = text.charAt(i);
                    if (c >= '0' && c <= '9') digitsBefore++;
                }
                String digits = text.replaceAll("\\D", "");
                StringBuilder formatted = new StringBuilder();
                // Digits beyond the eleventh are dropped, and a space goes before the 4th and the
                // 8th digit.
                for (int i = 0; i < digits.length() && i < 11; i++) {
                    if (i == 3 || i == 7) formatted.append(' ');
                    formatted.append(digits.charAt(i));
                }
                // Writes only when the text differs. The formatting flag makes the watcher ignore
                // the callbacks that its own replace triggers.
                if (!formatted.toString().equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                    int pos = 0;
                    int seen = 0;
                    // Walks the new text until digitsBefore digits have been passed. For 2 digits
                    // in "131 234", pos ends at 2.
                    while (pos < s.length() && seen < digitsBefore) {
                        char c = s.charAt(pos);
                        if (c >= '0' && c <= '9') seen++;
                        pos++;
                    }
                    setSelection(pos);
                }
            }
        });
    }

    public String getNoSpaceText() {
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }
}
