/*
 * Turns a text into a QR code bitmap. builder() starts a Builder that holds the text, and each
 * setter changes one setting and returns the same Builder for chaining. build() encodes the text
 * with zxing and paints each cell of the matrix as one ARGB pixel. into() puts that bitmap into an
 * ImageView.
 */
package com.symerex.bayin.common.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a QR code of a text into an ImageView (zxing core).
 */
public class QrCodeUtils {

    public static Builder builder(String content) {
        return new Builder(content);
    }

    public static class Builder {
        private final String content;
        private int backgroundColor = 0xFFFFFFFF;
        private int foregroundColor = 0xFF000000;
        /**
         * The requested side in pixels. zxing may return a larger matrix when the code needs more
         * modules than fit, so the bitmap size is read from the matrix and not from this field.
         */
        private int size = 300;

        Builder(String content) {
            this.content = content;
        }

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder setForegroundColor(int color) {
            foregroundColor = color;
            return this;
        }

        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public Bitmap build() throws WriterException {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // Uses a quiet zone of one module instead of zxing's default of four, so the code
            // fills more of the bitmap.
            hints.put(EncodeHintType.MARGIN, 1);
            // Throws WriterException when the text cannot be encoded, for example when it is too
            // long for any QR version.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are stored row by row: in a 300-wide matrix, pixel (x, y) is at index
                    // y*300+x. Set modules take the foreground colour and all others the
                    // background colour.
                    pixels[y * width + x] = matrix.get(x, y) ? foregroundColor : backgroundColor;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        }

        public void into(ImageView imageView) {
            try {
                // If encoding fails, the stack trace is only printed and the ImageView keeps what
                // it showed before.
                imageView.setImageBitmap(build());
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
    }
}
