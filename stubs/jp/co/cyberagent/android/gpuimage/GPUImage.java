// Stand-in for the GPU image filter library (a GPU renderer; no GL here): holds a picture and a
// filter, and renders the filtered picture on the CPU.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {
    private Bitmap image;
    private GPUImageFilter filter = new GPUImageFilter();

    /**
     * The context is ignored here, while the library checks it for OpenGL ES 2.0 support.
     */
    public GPUImage(Context context) {
    }

    public void setImage(Bitmap bitmap) {
        this.image = bitmap;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public Bitmap getBitmapWithFilterApplied() {
        return image == null ? null : filter.apply(image);
    }
}
