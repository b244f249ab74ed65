/*
 * Exercises the editor's canvas tools through clicks and raw touch events: magic brush strokes
 * with undo, snap text, text stickers, the photo lock, flip and rotate. openEditor builds the same
 * 120x80 photo, red on the left and blue on the right, starts ZombiePhotoEditor with its path and
 * waits until both layers hold a bitmap. Results are read by rendering views into bitmaps and then
 * counting painted pixels or finding the bounds of red ones. This waitFor runs the looper until it
 * is idle on each round and re-checks the condition one last time so that it can fail.
 */
package com.norvabex.zombiebooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvabex.zombiebooth.Activity.ZombiePhotoEditor;
import com.norvabex.zombiebooth.Brusheffect.BrushEffect;
import com.norvabex.zombiebooth.Brusheffect.BrushEffectManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.Callable;

/**
 * The editor's canvas tools, used as a user would: magic brush, snap text, stickers, lock, flip
 * and rotate. The photo is red on its left half and blue on its right.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorToolsTest {
    private ZombiePhotoEditor editor;
    private ImageView photo;
    private ImageView background;

    @Before
    public void openEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap picture = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        Canvas canvas = new Canvas(picture);
        // The clip limits drawColor to columns 0 to 59, which gives the same two halves as
        // EditorTest's photo.
        canvas.clipRect(0, 0, 60, 80);
        canvas.drawColor(Color.RED);
        File file = save(picture, "photo.jpg");
        Intent intent = new Intent(app, ZombiePhotoEditor.class).putExtra("image_uri", file.getAbsolutePath());
        editor = Robolectric.buildActivity(ZombiePhotoEditor.class, intent).setup().get();
        photo = editor.findViewById(R.id.imgFontView);
        background = editor.findViewById(R.id.imgBackView);
        waitFor(() -> bitmapOf(photo) != null && bitmapOf(background) != null);
    }

    @Test
    public void magicBrushStrokePaintsAndUndoTakesItBack() throws Exception {
        View overlay = editor.findViewById(R.id.brushoverlay);
        editor.findViewById(R.id.lay2).performClick();
        ViewGroup list = editor.findViewById(R.id.brush_effects_layout);
        // Waits for the brush list's first child to hold ten entries, then picks the first one.
        waitFor(() -> ((ViewGroup) list.getChildAt(0)).getChildCount() == 10);
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        // 600 ms of looper time lets the chosen brush take effect before the first stroke.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);

        // Each stroke runs from x=20 to mid-width on its own row, at one third and then two thirds
        // of the height. Because the rows differ, the second stroke must add painted pixels.
        stroke(overlay, overlay.getHeight() / 3);
        int painted = paintedPixels(overlay);
        assertTrue("a stroke paints the overlay", painted > 0);
        stroke(overlay, overlay.getHeight() * 2 / 3);
        assertTrue(paintedPixels(overlay) > painted);

        // Each undo removes the latest stroke: the first brings the count back to one stroke's
        // worth, the second brings it to zero.
        editor.findViewById(R.id.layMagicBrushUndo).performClick();
        assertEquals(painted, paintedPixels(overlay));
        editor.findViewById(R.id.layMagicBrushUndo).performClick();
        assertEquals(0, paintedPixels(overlay));

        // Done turns brushing off: touches then pass through and paint nothing.
        editor.findViewById(R.id.layMagicBrushDone).performClick();
        // false means the overlay did not consume the touch.
        assertFalse(overlay.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10)));
        assertEquals(0, paintedPixels(overlay));

        // A turned stamp of a rotating brush stays centred on its point.
        BrushEffect turning = BrushEffectManager.getInstance(editor).getBrushResMap(2).keySet().iterator().next();
        Bitmap sheet = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        turning.draw(new Canvas(sheet), 200, 200, Color.WHITE, 0, 40, 1);
        // The centroid of all non-transparent pixels must lie within 2 px of (200,200), which
        // shows the turned stamp stays centred on its point.
        long sumX = 0, sumY = 0, count = 0;
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 400; y++) {
                if (Color.alpha(sheet.getPixel(x, y)) > 0) {
                    sumX += x;
                    sumY += y;
                    count++;
                }
            }
        }
        assertTrue(count > 0);
        assertEquals(200, sumX / count, 2);
        assertEquals(200, sumY / count, 2);
    }

    @Test
    public void snapTextShowsTapsToEditAndLongPressDeletes() throws Exception {
        // lay14 starts text entry for a result; the entered text comes back under edttext_path.
        editor.findViewById(R.id.lay14).performClick();
        ShadowActivity.IntentForResult entry = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(555, entry.requestCode);
        shadowOf(editor).receiveResult(entry.intent, Activity.RESULT_OK, new Intent().putExtra("edttext_path", "Braaains"));

        ViewGroup snap = editor.findViewById(R.id.drag_snap_view);
        assertEquals(View.VISIBLE, snap.getVisibility());
        TextView text = (TextView) snap.getChildAt(0);
        assertEquals("Braaains", text.getText().toString());

        // A quick down and up counts as a tap, which reopens text entry with the current text in
        // edit_text.
        text.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 20, 20));
        text.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 20, 20));
        ShadowActivity.IntentForResult edit = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(555, edit.requestCode);
        assertEquals("Braaains", edit.intent.getStringExtra("edit_text"));

        text.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 20, 20));
        // One second between down and up is longer than the platform's long-press timeout, so this
        // gesture is a long press and opens the delete dialog instead.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        text.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 20, 20));
        assertNull("a long press is no tap", shadowOf(editor).getNextStartedActivityForResult());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming the delete empties the snap view and makes it INVISIBLE.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(editor.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, snap.getVisibility());
        assertEquals(0, snap.getChildCount());
    }

    @Test
    public void stickerMovesAndItsDeleteControlRemovesIt() throws Exception {
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        editor.findViewById(R.id.lay4).performClick();
        ShadowActivity.IntentForResult text = shadowOf(editor).getNextStartedActivityForResult();
        shadowOf(editor).receiveResult(text.intent, Activity.RESULT_OK,
                new Intent().putExtra("text_path", save(red, "text.png").getAbsolutePath()));
        // Running the looper lets the sticker be added before the container is read.
        shadowOf(editor.getMainLooper()).idle();

        ViewGroup container = editor.findViewById(R.id.rlStickerAdd);
        assertEquals(1, container.getChildCount());
        View sticker = container.getChildAt(0);
        // redBounds finds the sticker's red pixels within the rendered view. A point 30 px beyond
        // their bottom-right corner misses the sticker, so that touch is not consumed.
        Rect at = redBounds(sticker);
        assertFalse("a touch beside the sticker passes through",
                sticker.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, at.right + 30, at.bottom + 30)));

        // A drag of (25,15) from the centre must move the red area by exactly that offset.
        sticker.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, at.centerX(), at.centerY()));
        sticker.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, at.centerX() + 25, at.centerY() + 15));
        sticker.dispatchTouchEvent(event(MotionEvent.ACTION_UP, at.centerX() + 25, at.centerY() + 15));
        Rect moved = redBounds(sticker);
        assertEquals(at.left + 25, moved.left);
        assertEquals(at.top + 15, moved.top);

        // A tap on the red area's top-left corner hits the delete control and removes the sticker.
        sticker.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, moved.left, moved.top));
        sticker.dispatchTouchEvent(event(MotionEvent.ACTION_UP, moved.left, moved.top));
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void unlockedPhotoFollowsTheFingerAndLockedItStays() {
        View lock = editor.findViewById(R.id.imgLock);
        assertEquals(View.VISIBLE, lock.getVisibility());
        // The lock starts visible, and the first click unlocks, so a drag moves the photo by
        // exactly the drag's offset.
        lock.performClick();
        drag(photo, 30, 20);
        assertEquals(30f, photo.getTranslationX(), 0.5f);
        assertEquals(20f, photo.getTranslationY(), 0.5f);

        // The second click locks again, so the same drag leaves the translation at (30,20).
        lock.performClick();
        drag(photo, 30, 20);
        assertEquals(30f, photo.getTranslationX(), 0.5f);
        assertEquals(20f, photo.getTranslationY(), 0.5f);
    }

    @Test
    public void flipMirrorsBothLayersAndRotateTurnsThePhoto() {
        assertRedLeft(true);
        // lay8 mirrors both layers, so red moves to the right; lay9 turns the photo 90 degrees
        // through its rotation property.
        editor.findViewById(R.id.lay8).performClick();
        assertRedLeft(false);
        editor.findViewById(R.id.lay9).performClick();
        assertEquals(90f, photo.getRotation(), 0f);
    }

    /**
     * Samples 2 px inside the left and right edges at mid-height and compares the red and blue
     * channels instead of exact colours, so the JPEG-softened result still passes.
     */
    private void assertRedLeft(boolean redLeft) {
        for (ImageView view : new ImageView[]{photo, background}) {
            Bitmap b = bitmapOf(view);
            int left = b.getPixel(2, b.getHeight() / 2);
            assertEquals(redLeft, Color.red(left) > Color.blue(left));
            int right = b.getPixel(b.getWidth() - 3, b.getHeight() / 2);
            assertEquals(redLeft, Color.blue(right) > Color.red(right));
        }
    }

    private static void drag(View view, float dx, float dy) {
        // The drag starts at (10,10) in the view's own coordinates.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 10 + dx, 10 + dy));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 10 + dx, 10 + dy));
    }

    private static void stroke(View view, int y) {
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 20, y));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, view.getWidth() / 2f, y));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, view.getWidth() / 2f, y));
    }

    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    private static Bitmap render(View view) {
        // Unlike draw in EditorTest, this needs a view with nonzero size, since createBitmap
        // rejects a zero width or height.
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return b;
    }

    private static int paintedPixels(View view) {
        Bitmap b = render(view);
        int count = 0;
        for (int x = 0; x < b.getWidth(); x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                // Any pixel with nonzero alpha counts as painted.
                if (Color.alpha(b.getPixel(x, y)) > 0) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Only exact opaque-red pixels count, which works because the sticker comes from a lossless
     * PNG. The rectangle starts as a single point and grows with union, so right and bottom hold
     * the last red column and row themselves.
     */
    private static Rect redBounds(View view) {
        Bitmap b = render(view);
        Rect r = null;
        for (int x = 0; x < b.getWidth(); x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                if (b.getPixel(x, y) == Color.RED) {
                    if (r == null) {
                        r = new Rect(x, y, x, y);
                    }
                    r.union(x, y);
                }
            }
        }
        assertNotNull("the sticker shows", r);
        return r;
    }

    private static Bitmap bitmapOf(ImageView view) {
        Drawable d = view.getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    private File save(Bitmap bitmap, String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /**
     * Makes up to 500 rounds of running all due looper tasks and sleeping 10 ms, then asserts the
     * condition once more so a timeout fails with "timed out". Exceptions from the condition
     * propagate unchanged.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.call());
    }
}
