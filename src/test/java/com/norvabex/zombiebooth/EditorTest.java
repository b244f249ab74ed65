/*
 * Drives ZombiePhotoEditor under Robolectric the way a user would, and checks each editor job
 * through the bitmaps its two ImageView layers end up holding. openEditor draws a 120x80 photo
 * that is red on the left and blue on the right, saves it as a JPEG in the cache dir and passes
 * its absolute path as the image_uri extra. start then waits until both layers hold a bitmap. Each
 * test clicks a tab by id and uses openList or openRecycler to wait for that panel's entries.
 * Pixels are compared with a tolerance, because results arrive on the looper or from other threads
 * after the click. waitFor moves the looper clock forward and also sleeps in real time between
 * polls.
 */
package com.norvabex.zombiebooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.norvabex.zombiebooth.Activity.SavedActivity;
import com.norvabex.zombiebooth.Activity.ZombiePhotoEditor;
import com.norvabex.zombiebooth.sticker.StickerView;
import com.norvabex.zombiebooth.utils.AppConstants;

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
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * The editor's own jobs, driven from its start (image_uri = a photo's path) as a user would: the
 * two layers, background pattern and colour, blur, effects, borders, stickers, change photo and
 * save. The photo is red on its left half and blue on its right.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private Application app;
    private ZombiePhotoEditor editor;
    /**
     * photo and background are reassigned by start, so when a test calls openEditor again they
     * point at the new activity's views.
     */
    private ImageView photo;
    private ImageView background;

    /**
     * JUnit runs this before each test. backWithEditsOffersSaveOrDiscard also calls it directly to
     * open a second, fresh editor.
     */
    @Before
    public void openEditor() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Bitmap picture = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        // The red rectangle covers columns 0 to 59 over the full height, so (10,40) is red and
        // (110,40) is blue. The tests sample those two points because they sit well away from the
        // JPEG-softened edge at x=60.
        new Canvas(picture).drawRect(0, 0, 60, 80, paint(Color.RED));
        editor = start(save(picture, "photo.jpg"));
    }

    /**
     * setup() takes the activity through create, start and resume, and lays it out. The layer
     * fields are updated here as a side effect, which is why start is not static.
     */
    private ZombiePhotoEditor start(File file) throws Exception {
        Intent intent = new Intent(app, ZombiePhotoEditor.class).putExtra("image_uri", file.getAbsolutePath());
        ZombiePhotoEditor activity = Robolectric.buildActivity(ZombiePhotoEditor.class, intent).setup().get();
        photo = activity.findViewById(R.id.imgFontView);
        background = activity.findViewById(R.id.imgBackView);
        // The layers are filled asynchronously. This polls until both drawables are
        // BitmapDrawables, since bitmapOf returns null before that.
        waitFor(() -> bitmapOf(photo) != null && bitmapOf(background) != null);
        return activity;
    }

    @Test
    public void photoLoadsIntoBothLayers() {
        // The editor writes these two files, under exactly these names, into the app's files dir
        // when it loads a photo.
        assertTrue(new File(app.getFilesDir(), "forground.jpg").exists());
        assertTrue(new File(app.getFilesDir(), "background.jpg").exists());
        for (ImageView layer : new ImageView[]{photo, background}) {
            Bitmap b = bitmapOf(layer);
            // A width of 120 shows each layer holds the whole photo rather than a scaled copy.
            assertEquals(120, b.getWidth());
            assertColor(Color.RED, b.getPixel(10, 40));
            assertColor(Color.BLUE, b.getPixel(110, 40));
        }
    }

    @Test
    public void patternAndColourChangeTheBackgroundAndTheFirstColourEntryRestoresThePhoto() {
        // The pattern tab (lay1) opens the pattern list: the current background, then assets/backgroud.
        ViewGroup patterns = openList(R.id.lay1, R.id.viewBackList, R.id.listpattern, 4);
        // Child 0 is the current background, so child 1 is the first pattern.
        patterns.getChildAt(1).performClick();
        // isColor compares only red, green and blue, so a bare 0x6A1B9A with a zero alpha byte
        // still matches an opaque pixel.
        waitFor(() -> isColor(0x6A1B9A, centre(background)));
        // The pattern lands on the background layer only; the photo layer keeps its red half.
        assertColor(Color.RED, bitmapOf(photo).getPixel(10, 40));

        // The colour tab (lay10): the current background, then the 12 colours of colorArray.
        ViewGroup colours = openList(R.id.lay10, R.id.viewColorList, R.id.listbackgroud, 13);
        // Child 3 is the third entry of colorArray, because child 0 is the current background. A
        // plain colour is applied without waiting on a file, so running the looper once is enough.
        colours.getChildAt(3).performClick();
        shadowOf(editor.getMainLooper()).idle();
        assertColor(Color.parseColor("#F44336"), centre(background));

        // The first entry puts the photo itself back. Checking both halves proves it is the photo
        // and not a single colour.
        colours.getChildAt(0).performClick();
        waitFor(() -> isColor(Color.RED, bitmapOf(background).getPixel(10, 40)));
        assertColor(Color.BLUE, bitmapOf(background).getPixel(110, 40));
    }

    @Test
    public void blurBarBlursTheBackgroundOnly() {
        editor.findViewById(R.id.lay12).performClick();
        // Running 300 ms of looper time lets delayed work from the tab click finish before the
        // panel's visibility is read.
        idle(300);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.viewBlurseekbar).getVisibility());
        SeekBar bar = editor.findViewById(R.id.blurseekbar);
        // x lies 40% of the way along the track between the paddings. For example, width 500 with
        // 20 px padding on each side gives 20 + 460 * 0.4 = 204. A down then up at that point
        // moves the thumb there.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 0.4f;
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f));
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, bar.getHeight() / 2f));
        assertTrue(bar.getProgress() > 20);

        // Column 52 lies 8 px left of the red/blue boundary. Once blurred, both the red and blue
        // channels exceed 40 there, while the same pixel of the photo layer stays pure red.
        int nearEdge = bitmapOf(background).getPixel(52, 40);
        assertTrue("red and blue run together near the edge", Color.blue(nearEdge) > 40 && Color.red(nearEdge) > 40);
        assertColor(Color.RED, bitmapOf(photo).getPixel(52, 40));
    }

    @Test
    public void effectRecoloursThePhotoThroughItsLookupImage() {
        // Waits for 21 effect entries and more than two laid-out children, so that the view
        // holders for positions 0 and 2 exist; findViewHolderForAdapterPosition returns null for
        // positions that are not laid out.
        RecyclerView effects = openRecycler(R.id.lay13, R.id.viewGpuEffect, R.id.recyclerViewGpuEffect, 21);
        // Position 2 applies lookupFliter/lookup1.png, the grey one.
        effects.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The sample is taken only once the left half has stopped being red, so it is not read
        // before the filtered bitmap arrives.
        waitFor(() -> !isColor(Color.RED, bitmapOf(photo).getPixel(10, 40)));
        int grey = bitmapOf(photo).getPixel(10, 40);
        // Both halves come out grey, and the red half ends up lighter than the blue half.
        assertColor(Color.rgb(76, 76, 76), grey);
        assertColor(Color.rgb(29, 29, 29), bitmapOf(photo).getPixel(110, 40));

        // Position 0 brings back the unfiltered photo.
        effects.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> isColor(Color.RED, bitmapOf(photo).getPixel(10, 40)));
    }

    @Test
    public void borderBecomesTheCanvasForeground() {
        RecyclerView borders = openRecycler(R.id.lay5, R.id.textOutlineLayout, R.id.recyclerViewOutline, 3);
        // Picking an entry sets that border's bitmap as the FrameLayout foreground, drawn over the
        // whole canvas.
        borders.findViewHolderForAdapterPosition(1).itemView.performClick();
        FrameLayout canvas = editor.findViewById(R.id.canvasSticker);
        waitFor(() -> canvas.getForeground() instanceof BitmapDrawable);
        Bitmap border = ((BitmapDrawable) canvas.getForeground()).getBitmap();
        // assets/border/border_01.png: a blue ring with a clear middle.
        assertEquals(0, Color.alpha(border.getPixel(64, 64)));
        assertTrue(containsColor(border, 0x1565C0));
    }

    @Test
    public void eachEmojiTabAddsItsOwnSticker() {
        // tabs and colours line up by index: the first sticker of tab i must contain colours[i].
        int[] tabs = {R.id.llEmoji11, R.id.llEmoji12, R.id.llEmoji13, R.id.llEmoji14, R.id.llEmoji15};
        int[] colours = {0xF9A825, 0x8E24AA, 0x00897B, 0xE53935, 0x3949AB};
        ViewGroup stickers = editor.findViewById(R.id.rlStickerAdd);
        for (int i = 0; i < tabs.length; i++) {
            // The sticker dialog is reopened every round because picking a sticker closes it.
            editor.findViewById(R.id.lay3).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(tabs[i]).performClick();
            RecyclerView list = dialog.findViewById(R.id.recyclerViewEmojie);
            // 100 ms of looper time lets the list lay out before holder 0 is looked up.
            idle(100);
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            // count is copied into an effectively final local so the lambda can read it. Each
            // round adds exactly one StickerView, so round i waits for i + 1 children.
            int count = i + 1;
            waitFor(() -> stickers.getChildCount() == count);
            assertFalse(dialog.isShowing());
            View sticker = stickers.getChildAt(i);
            assertTrue(sticker instanceof StickerView);
            // The sticker is rendered off-screen, and only nearly opaque pixels are searched for
            // the tab's colour.
            assertTrue("sticker " + count + " is from its own tab", containsColor(draw(sticker), colours[i]));
        }
    }

    @Test
    public void changePhotoLoadsTheNewlyPickedFile() throws Exception {
        // Granting storage access up front makes lay6 open the picker straight away instead of
        // asking for permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Bitmap green = Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        File picked = save(green, "picked.jpg");

        editor.findViewById(R.id.lay6).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(292, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Hands back the green file's URI as the picked image, as the system picker would.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The new photo is 90 wide, so a width of 90 on both layers tells it apart from the
        // 120-wide original.
        waitFor(() -> bitmapOf(photo).getWidth() == 90 && bitmapOf(background).getWidth() == 90);
        assertColor(Color.GREEN, centre(photo));
        assertColor(Color.GREEN, centre(background));
    }

    @Test
    public void deniedStoragePermissionOpensNoPicker() {
        // No permission has been granted in this test, so the click asks for it first.
        editor.findViewById(R.id.lay6).performClick();
        assertEquals(AppConstants.STORAGE_PERMISSION_REQUEST, shadowOf(editor).getLastRequestedPermission().requestCode);
        editor.onRequestPermissionsResult(AppConstants.STORAGE_PERMISSION_REQUEST,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        Intent started;
        // Drains every started intent; none of them may be a pick.
        while ((started = shadowOf(editor).getNextStartedActivity()) != null) {
            assertFalse(Intent.ACTION_PICK.equals(started.getAction()));
        }
        // A refusal leaves the editor open.
        assertFalse(editor.isFinishing());
    }

    @Test
    public void saveWritesAJpegAndOpensTheSavedScreen() throws Exception {
        editor.findViewById(R.id.imgSave).performClick();
        Intent saved = waitForStart();
        assertEquals(SavedActivity.class.getName(), saved.getComponent().getClassName());
        // The URI extra is a string; its path part is the saved file.
        File file = new File(Uri.parse(saved.getStringExtra("URI")).getPath());
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Zombie Photo Editor"), file.getParentFile());
        assertJpeg(file);
        View canvas = editor.findViewById(R.id.canvasSticker);
        // The saved image is as wide as canvasSticker, which shows it is a render of the canvas
        // view and not a copy of the source photo.
        assertEquals(canvas.getWidth(), BitmapFactory.decodeFile(file.getPath()).getWidth());
    }

    @Test
    public void backWithEditsOffersSaveOrDiscard() throws Exception {
        // One sticker counts as an edit, so back asks before leaving.
        addTextSticker();
        editor.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button discards the edits and finishes the editor.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(editor.getMainLooper()).idle();
        assertTrue(editor.isFinishing());

        // savedPictures returns null both for a missing folder and for an empty one.
        assertNull("discard saves nothing", savedPictures());

        // Opens a second editor and replaces editor, photo and background. The pictures folder
        // keeps its state within the test, so exactly one file afterwards can only come from this
        // save.
        openEditor();
        addTextSticker();
        editor.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button saves and then finishes. waitFor polls until the editor is
        // finishing.
        waitFor(() -> editor.isFinishing());
        assertEquals(1, savedPictures().length);
        assertJpeg(savedPictures()[0]);
        Intent started;
        // Saving from the dialog must not start SavedActivity, unlike the save button.
        while ((started = shadowOf(editor).getNextStartedActivity()) != null) {
            assertFalse("save from the dialog finishes without the saved screen",
                    SavedActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }

    @Test
    public void backClosesAnOpenPanelBeforeAskingToSave() {
        // With a sticker on the canvas, a back press that did not first close the panel would
        // raise the save dialog.
        addTextSticker();
        View panel = editor.findViewById(R.id.viewBackList);
        editor.findViewById(R.id.lay1).performClick();
        idle(300);
        editor.onBackPressed();
        idle(300);
        assertEquals(View.GONE, panel.getVisibility());
        // No dialog was created at all, because back only hid the panel.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(editor.isFinishing());
    }

    /**
     * lay4 starts text entry for a result. Returning a PNG path under text_path adds it as a
     * sticker. The count check assumes the canvas had no stickers before.
     */
    private void addTextSticker() {
        Bitmap text = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        text.eraseColor(Color.YELLOW);
        editor.findViewById(R.id.lay4).performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(444, request.requestCode);
        try {
            shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK,
                    new Intent().putExtra("text_path", save(text, "text.png").getAbsolutePath()));
        } catch (Exception e) {
            // save throws a checked exception; wrapping it keeps this helper free of a throws
            // clause.
            throw new AssertionError(e);
        }
        assertEquals(1, ((ViewGroup) editor.findViewById(R.id.rlStickerAdd)).getChildCount());
    }

    /**
     * The list view's first child is taken as the row that holds the entries. The method waits
     * until that row has exactly items children and returns it, so callers can click by index.
     */
    private ViewGroup openList(int tab, int panel, int list, int items) {
        editor.findViewById(tab).performClick();
        idle(300);
        assertEquals(View.VISIBLE, editor.findViewById(panel).getVisibility());
        ViewGroup row = (ViewGroup) ((ViewGroup) editor.findViewById(list)).getChildAt(0);
        waitFor(() -> row.getChildCount() == items);
        return row;
    }

    /**
     * Returns the RecyclerView only when its adapter reports items entries and at least three
     * children are laid out.
     */
    private RecyclerView openRecycler(int tab, int panel, int list, int items) {
        editor.findViewById(tab).performClick();
        idle(300);
        assertEquals(View.VISIBLE, editor.findViewById(panel).getVisibility());
        RecyclerView recycler = editor.findViewById(list);
        waitFor(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == items
                && recycler.getChildCount() > 2);
        return recycler;
    }

    /**
     * Lists the editor's output folder under the public Pictures dir, giving null when there is
     * nothing in it.
     */
    private static File[] savedPictures() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Zombie Photo Editor");
        File[] files = dir.listFiles();
        return files == null || files.length == 0 ? null : files;
    }

    /**
     * A one-element array lets the lambda store the intent it finds. getNextStartedActivity
     * removes each intent it returns, so any intent started before the awaited one is dropped.
     */
    private Intent waitForStart() {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(editor).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Checks the FF D8 start-of-image marker that every JPEG file begins with.
     */
    private static void assertJpeg(File file) throws Exception {
        try (FileInputStream in = new FileInputStream(file)) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }

    /**
     * Moves the main looper clock forward by millis and runs every task that falls due in that
     * time.
     */
    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * Polls up to 200 times, each round running 50 ms of looper time and then sleeping 20 ms of
     * real time; that is about 10 s of looper time. The catch sits outside the loop, so an
     * exception thrown by the condition ends the wait at once instead of being retried.
     */
    private static void waitFor(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 200; i++) {
                idle(50);
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Returns null when the view has no drawable or its drawable is not a BitmapDrawable.
     */
    private static Bitmap bitmapOf(ImageView view) {
        Drawable d = view.getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    private static int centre(ImageView view) {
        Bitmap b = bitmapOf(view);
        // For a 120x80 bitmap this samples (60,40).
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static Bitmap draw(View view) {
        // Each side is at least 1 px, because createBitmap rejects a zero width or height, as with
        // a view that was never laid out.
        Bitmap b = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return b;
    }

    private static boolean containsColor(Bitmap b, int rgb) {
        // Samples every second pixel in both directions, and counts only pixels with alpha above
        // 200, so faint edges do not match.
        for (int y = 0; y < b.getHeight(); y += 2) {
            for (int x = 0; x < b.getWidth(); x += 2) {
                if (Color.alpha(b.getPixel(x, y)) > 200 && isColor(rgb, b.getPixel(x, y))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each channel may differ by up to 23 and alpha is ignored. For example, #F44336 matches
     * #E04A30, whose channels differ by 20, 7 and 6.
     */
    private static boolean isColor(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 24
                && Math.abs(Color.green(expected) - Color.green(actual)) < 24
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 24;
    }

    private static void assertColor(int expected, int actual) {
        // The failure message prints only the RGB part of both colours.
        assertTrue(String.format("expected #%06X, was #%06X", expected & 0xFFFFFF, actual & 0xFFFFFF), isColor(expected, actual));
    }

    private static android.graphics.Paint paint(int color) {
        android.graphics.Paint p = new android.graphics.Paint();
        p.setColor(color);
        return p;
    }

    private static MotionEvent touch(int action, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        // Down time and event time are the same instant, and no meta keys are set.
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    private File save(Bitmap bitmap, String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The format is picked from the name's extension at quality 100. JPEG is still lossy,
            // which is one reason the colour checks allow a margin.
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }
}
