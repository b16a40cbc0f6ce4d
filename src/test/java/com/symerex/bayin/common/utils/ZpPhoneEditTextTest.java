/*
 * Checks that ZpPhoneEditText groups a phone number as 3-4-4, both while it is typed and when it
 * is set, and that getNoSpaceText strips the spaces.
 */
package com.symerex.bayin.common.utils;

import com.symerex.bayin.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class ZpPhoneEditTextTest {

    @Test
    public void elevenDigitsShowAsThirteenCharactersAndComeBackWithoutSpaces() {
        ZpPhoneEditText phone = new ZpPhoneEditText(RuntimeEnvironment.getApplication());
        for (char c : "13812345678".toCharArray()) {
            // Digits are appended one at a time, as typing would add them, so the spaces must come
            // from formatting after each edit.
            phone.getText().append(c);
        }
        assertEquals("138 1234 5678", phone.getText().toString());
        assertEquals("13812345678", phone.getNoSpaceText());
        phone.setText("1391234");
        assertEquals("139 1234", phone.getText().toString());
    }
}
