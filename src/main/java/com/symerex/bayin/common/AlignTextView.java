/*
 * Draws a text view's lines itself so that each line except the last of a paragraph fills the
 * content width, with the leftover space spread evenly between characters. It reuses the layout
 * the base class has already built, and only the drawing is replaced.
 */
package com.symerex.bayin.common;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 两端对齐的TextView：除段落最后一行外，每行把剩余宽度平均分到字符之间
 */
public class AlignTextView extends AppCompatTextView {

    public AlignTextView(Context context) {
        super(context);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before the first measure there is no layout yet, so the base class draws instead.
        Layout layout = getLayout();
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        // The base drawing is skipped, so the paint must be given the current colour and state
        // here.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        int left = getCompoundPaddingLeft(), top = getExtendedPaddingTop();
        int width = getWidth() - left - getCompoundPaddingRight();
        canvas.save();
        // Clips to the content area inside the padding, then moves the origin there, so line
        // positions from the layout can be used as they are.
        canvas.clipRect(left, top, getWidth() - getCompoundPaddingRight(), getHeight() - getExtendedPaddingBottom());
        canvas.translate(left, top);
        CharSequence text = layout.getText();
        int count = layout.getLineCount();
        for (int i = 0; i < count; i++) {
            String line = text.subSequence(layout.getLineStart(i), layout.getLineEnd(i)).toString();
            float baseline = layout.getLineBaseline(i);
            // A wrapped line has no newline, while a line that ends a paragraph keeps its newline
            // until the next step.
            boolean paragraphEnd = i == count - 1 || line.endsWith("\n");
            line = line.replace("\n", "");
            // Counts code points, so a surrogate pair is spread as one character.
            int chars = line.codePointCount(0, line.length());
            // With fewer than two characters there is no gap to share, and the division below
            // would be by zero.
            if (paragraphEnd || chars < 2) {
                canvas.drawText(line, 0, baseline, paint);
                continue;
            }
            // For example, width 300, text width 240 and 7 characters give a gap of (300 - 240) /
            // 6 = 10.
            float gap = (width - paint.measureText(line)) / (chars - 1);
            float x = 0;
            for (int j = 0; j < line.length(); ) {
                int next = line.offsetByCodePoints(j, 1);
                String c = line.substring(j, next);
                canvas.drawText(c, x, baseline, paint);
                x += paint.measureText(c) + gap;
                j = next;
            }
        }
        canvas.restore();
    }
}
