// Stand-in for the GPU image filter library (a GPU renderer; no GL here): the filter base class,
// applied on the CPU. This one leaves the picture as it is.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageFilter {

    Bitmap apply(Bitmap image) {
        return image.copy(Bitmap.Config.ARGB_8888, true);
    }
}
