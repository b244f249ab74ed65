// Stand-in for the GPU image filter library (a GPU renderer; no GL here): the colour lookup
// filter, applied on the CPU. The lookup image is the usual 8x8 grid of 64x64 tiles: blue picks
// the tile (blending the two nearest), red and green the cell in it.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageLookupFilter extends GPUImageFilter {
    private Bitmap lookup;

    public void setBitmap(Bitmap lookupImage) {
        this.lookup = lookupImage;
    }

    @Override
    Bitmap apply(Bitmap image) {
        if (lookup == null) {
            return super.apply(image);
        }
        int lw = lookup.getWidth(), lh = lookup.getHeight();
        int[] table = new int[lw * lh];
        lookup.getPixels(table, 0, lw, 0, 0, lw, lh);
        int w = image.getWidth(), h = image.getHeight();
        int[] pixels = new int[w * h];
        image.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            float blue = (p & 0xFF) * 63f / 255f;
            int tile1 = (int) Math.floor(blue), tile2 = (int) Math.ceil(blue);
            float f = blue - tile1;
            int c1 = cell(table, lw, lh, tile1, p), c2 = cell(table, lw, lh, tile2, p);
            int out = p & 0xFF000000;
            for (int shift = 0; shift <= 16; shift += 8) {
                float v = ((c1 >> shift) & 0xFF) * (1 - f) + ((c2 >> shift) & 0xFF) * f;
                out |= Math.round(v) << shift;
            }
            pixels[i] = out;
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    // The table colour for this pixel's red and green in the given tile, scaled to the lookup
    // image's size.
    private static int cell(int[] table, int lw, int lh, int tile, int p) {
        float x = (tile % 8) * 64 + ((p >> 16) & 0xFF) * 63f / 255f;
        float y = (tile / 8) * 64 + ((p >> 8) & 0xFF) * 63f / 255f;
        // Rounds to the nearest texel, while the GPU filter samples between texels linearly. For
        // example, on a 512-wide lookup, x 100.4 reads column 100.
        int tx = Math.min(lw - 1, Math.round(x * lw / 512f));
        int ty = Math.min(lh - 1, Math.round(y * lh / 512f));
        return table[ty * lw + tx];
    }
}
