/*
 * Makes a blurred copy of a bitmap: its pixels go into an int array, get three rounds of a
 * horizontal then a vertical box blur, and are written into a new ARGB_8888 bitmap. Each round
 * blurs rows from the pixel array into a scratch array and columns back again, so the result
 * always ends in the pixel array.
 */
package com.norvabex.zombiebooth.filter;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs on the CPU: three box-blur passes each way, which come close to a gaussian blur. The
 * source bitmap is left as it is.
 */
public class BitmapBlur {

    public static Bitmap blur(Context context, Bitmap source, int radius) {
        int w = source.getWidth(), h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        // A radius of zero or less skips the blur, so the result is a plain copy of the source's
        // pixels.
        if (radius > 0) {
            int[] temp = new int[w * h];
            for (int pass = 0; pass < 3; pass++) {
                boxBlur(pixels, temp, w, h, radius, 1, w);
                // Swapping length with count and step with lineStep turns the row pass into a
                // column pass: w lines of h pixels, each pixel w entries after the one before.
                boxBlur(temp, pixels, h, w, radius, w, 1);
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    // Averages each pixel with the radius pixels on either side along a line, clamping at the
    // ends. Lines are length long and count of them; step moves along a line, lineStep to the
    // next line.
    private static void boxBlur(int[] in, int[] out, int length, int count, int radius, int step, int lineStep) {
        int window = radius * 2 + 1;
        for (int line = 0; line < count; line++) {
            int start = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                // Indices past either end are clamped, so with radius 2 the first window is in[0]
                // three times plus in[1] and in[2], divided by 5.
                int p = in[start + Math.max(0, Math.min(i, length - 1)) * step];
                a += p >>> 24;
                r += (p >> 16) & 0xFF;
                g += (p >> 8) & 0xFF;
                b += p & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                out[start + i * step] = (a / window) << 24 | (r / window) << 16 | (g / window) << 8 | b / window;
                // After pixel i is written the window slides one place: the clamped pixel radius+1
                // ahead comes in and the clamped one radius behind goes out, so each line costs
                // one walk whatever the radius.
                int add = in[start + Math.min(i + radius + 1, length - 1) * step];
                int drop = in[start + Math.max(i - radius, 0) * step];
                a += (add >>> 24) - (drop >>> 24);
                r += ((add >> 16) & 0xFF) - ((drop >> 16) & 0xFF);
                g += ((add >> 8) & 0xFF) - ((drop >> 8) & 0xFF);
                b += (add & 0xFF) - (drop & 0xFF);
            }
        }
    }
}
