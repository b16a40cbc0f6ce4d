package com.symerex.bayin.common.views;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.WeekView;
import com.haibin.calendarview.b_2;

import java.util.List;

public class SolarWeekView extends WeekView {

    private Paint schemePaint = new Paint();
    private int circleRadius;
    private int dotRadius;

    public SolarWeekView(Context context) {
        super(context);

        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.FILL);

        h.setStyle(Paint.Style.STROKE);
        h.setStrokeWidth(dp2px(context, 1.2f));
        h.setColor(Color.WHITE);

        dotRadius = dp2px(context, 3.6f);

        schemePaint.setColor(Color.RED);
        setLayerType(View.LAYER_TYPE_SOFTWARE, schemePaint);

        schemePaint.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));

        setLayerType(View.LAYER_TYPE_SOFTWARE, h);

        h.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    protected boolean a(Canvas canvas, b_2 calendar, int x, boolean hasScheme) {

        canvas.drawCircle(x + q / 2, p / 2, circleRadius, i);
        return false;
    }

    @Override
    protected void f() {
        circleRadius = Math.min(q, p) / 5 * 2;
    }

    @Override
    protected void a(Canvas canvas, b_2 calendar, int x) {
        int centerX = x + q / 2;
        int centerY = p / 2;
        canvas.drawCircle(centerX, centerY, circleRadius, h);

        List<b_2.a_2> schemes = calendar.g();
        schemePaint.setColor(schemes.get(0).a());

        double angle = Math.PI / 180 * -10;
        int dx = (int) (centerX + circleRadius * Math.cos(angle));
        int dy = (int) (centerY + circleRadius * Math.sin(angle));
        canvas.drawCircle(dx, dy, dotRadius, schemePaint);

        schemePaint.setColor(schemes.get(1).a());
        double angle2 = Math.PI / 180 * -140;
        int dx2 = (int) (centerX + circleRadius * Math.cos(angle2));
        int dy2 = (int) (centerY + circleRadius * Math.sin(angle2));
        canvas.drawCircle(dx2, dy2, dotRadius, schemePaint);

        schemePaint.setColor(schemes.get(2).a());
        double angle3 = Math.PI / 180 * 100;
        int dx3 = (int) (centerX + circleRadius * Math.cos(angle3));
        int dy3 = (int) (centerY + circleRadius * Math.sin(angle3));
        canvas.drawCircle(dx3, dy3, dotRadius, schemePaint);
    }

    @Override
    protected void a(Canvas canvas, b_2 calendar, int x, boolean hasScheme, boolean isSelected) {
        float cy = r;
        int cx = x + q / 2;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.b()), cx, cy, k);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.b()), cx, cy,
                    calendar.m() ? l : calendar.n() ? j : j);
        } else {
            canvas.drawText(String.valueOf(calendar.b()), cx, cy,
                    calendar.m() ? l : calendar.n() ? b : b);
        }
    }

    private static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
