/*
 * Stamps brush tiles cut from one asset sprite sheet onto a canvas. Configure it with the setters,
 * then call prepare. prepare slices the sheet into rows × columns tiles and allocates a reusable
 * scratch bitmap the size of one tile. Each draw copies a tile into that bitmap, tints it by
 * multiply, optionally rotates it, scales it against screen width and blends it onto the target in
 * screen mode. release frees the bitmaps, and prepare calls it first, so prepare can be re-run
 * after settings change.
 */
package com.norvabex.zombiebooth.Brusheffect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class BrushEffect {


    private BrushSource source;


    /**
     * Built in prepare with SCREEN blending and the configured alpha, and used only for the final
     * draw onto the target.
     */
    private Paint paint;

    private int columns = 1;
    private int rows = 1;

    /**
     * Target stamp size in screen pixels, screen width times scaleRatio; a 1080-pixel screen with
     * the default 0.15 gives 162.
     */
    private float sizeFactor;
    private float scaleRatio = 0.15f;

    /**
     * Width of one tile in sheet pixels, the divisor that turns sizeFactor into a scale factor.
     */
    private float tileWidth;

    /**
     * Tiles in row-major order, so the index is row × columns + column.
     */
    private Bitmap[] tiles;
    private Bitmap buffer;


    /**
     * 0 leaves the paint fully opaque and also turns off the colour tint in draw.
     */
    private int alpha = 120;

    private String assetName;

    private boolean rotate = false;

    private int screenWidth;

    /**
     * Returns null when the asset cannot be opened, because the IOException is only printed, or
     * when BitmapFactory cannot decode it.
     */
    public static Bitmap loadBitmap(Context context, String names) {
        InputStream inputStream = null;
        Bitmap bitmap = null;
        try {
            inputStream = context.getResources().getAssets().open(names);
            bitmap = BitmapFactory.decodeStream(inputStream);
            try {
                inputStream.close();
                inputStream = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Recycles every tile and the scratch bitmap and drops their references; it works when nothing
     * was prepared, since each reference is null-checked.
     */
    public void release() {
        if (tiles != null) {
            for (Bitmap b : tiles) {
                if (b != null && !b.isRecycled()) {
                    b.recycle();
                }
            }
        }
        tiles = null;

        if (buffer != null && !buffer.isRecycled()) {
            buffer.recycle();
            buffer = null;
        }
    }

    protected Context context;


    /**
     * Takes effect at the next prepare, where sizeFactor is computed; rows, columns and the paint
     * alpha likewise apply only from the next prepare.
     */
    public void setScaleRatio(float scaleRatio) {
        this.scaleRatio = scaleRatio;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Must run before draw; until it succeeds buffer is null and draw does nothing.
     */
    public void prepare(Context context) {
        this.release();
        paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
        if (alpha != 0) {
            paint.setAlpha(alpha);
        }
        // The array is sized before loading, so a failed load leaves it full of nulls, with buffer
        // still null.
        tiles = new Bitmap[rows * columns];
        Bitmap b = loadBitmap(context, assetName);
        if (b != null && !b.isRecycled()) {
            // Integer division: a 500×300 sheet with 3 columns and 2 rows gives 166×150 tiles, and
            // the rightmost 2 pixel columns are never sampled.
            int width = b.getWidth() / columns;
            int height = b.getHeight() / rows;
            buffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            int index = 0;
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    tiles[index++] = Bitmap.createBitmap(b, j * width, i * height, width, height);
                }
            }
            screenWidth = DisplayUtils.getScreenWidth(context);
            sizeFactor = screenWidth * scaleRatio;
            tileWidth = width;
        }
        else
        {
            Log.e("bitmap","null");
        }
    }

    public void draw(Canvas canvas, float x, float y, int color, int tileIndex, int randomAngle, int flip) {
        if (buffer != null && !buffer.isRecycled()) {
            Canvas c = new Canvas(buffer);
            // Clearing first keeps the previous stamp from showing through the transparent parts
            // of this tile.
            c.drawColor(0, PorterDuff.Mode.CLEAR);
            if (tiles != null && tiles.length > tileIndex && tiles[tileIndex] != null && !tiles[tileIndex].isRecycled()) {
                c.drawBitmap(tiles[tileIndex], 0, 0, null);
                if (alpha != 0) {
                    // MULTIPLY tints the tile by color; with alpha 0 the tile keeps its own
                    // colours.
                    c.drawColor(color, PorterDuff.Mode.MULTIPLY);
                }
                Matrix matrix = new Matrix();
                if (rotate) {
                    // flip 0 moves an angle of 0..44 to 315..359, tilting the stamp the other way.
                    // The stamp turns about its own centre, which the translate below puts on (x, y).
                    if (flip == 0)
                        randomAngle = 315 + randomAngle;
                    matrix.postRotate(randomAngle, buffer.getWidth() / 2f, buffer.getHeight() / 2f);
                }

                // Scale from tile pixels to target pixels, corrected when the canvas is not
                // screen-sized: sizeFactor 162, a 2160-wide canvas on a 1080 screen and 166-pixel
                // tiles give f = 162 × 2 / 166 ≈ 1.95.
                float f = sizeFactor * ((float) canvas.getWidth() / screenWidth) / tileWidth;
                matrix.postScale(f, f);
                // Rotation happens before scaling, about the unscaled centre, so the scaled centre
                // sits at buffer size × f / 2 before this shift.
                matrix.postTranslate(x - buffer.getWidth() * f / 2, y - buffer.getHeight() * f / 2);
                // SCREEN mode only lightens what is already on the canvas, so dark tile areas
                // barely show.
                canvas.drawBitmap(buffer, matrix, paint);
            }
        }
    }


    public void setSource(BrushSource source) {
        this.source = source;
    }

    public void setAssetName(String name) {
        this.assetName = name;
    }

    public void setRotate(boolean rotate) {
        this.rotate = rotate;
    }

    /**
     * BrushParticle uses rows and columns to pick a random tile index from 0 to rows × columns −
     * 1.
     */
    public int getRows() {
        return rows;
    }

    public int getColumns() {
        return columns;
    }

}
