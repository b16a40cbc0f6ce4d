/*
 * Checks the pay keyboard's key list and its rendered keys, and that the password view keeps at
 * most six digits.
 */
package com.symerex.bayin.common.views;

import android.widget.TextView;

import com.symerex.bayin.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class PayKeyboardTest {

    @Test
    public void keysGiveTheirDigitsByPositionAndThePasswordKeepsSix() {
        VirtualKeyboardView keyboard = new VirtualKeyboardView(RuntimeEnvironment.getApplication());
        // There are twelve keys: 1 to 9, a blank, 0 and a blank. Index 10 is zero, and the
        // adapter's view at that position must show it.
        String[] names = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", ""};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], keyboard.getValueList().get(i).get("name"));
        }
        TextView zero = (TextView) keyboard.getGridView().getAdapter().getView(10, null, keyboard.getGridView());
        assertEquals("0", zero.getText().toString());

        VerifyPwdCodeView password = new VerifyPwdCodeView(RuntimeEnvironment.getApplication());
        // The seventh digit is dropped, leaving the first six.
        password.setText("1234567");
        assertEquals("123456", password.getTextToStirng());
    }
}
