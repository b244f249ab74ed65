/*
 * Drives TextActivity, its launch from the photo editor, and EditTextDialogActivity through their
 * real views. The helpers do the view work: clickItem taps an entry of a horizontal list, render
 * draws a view into a bitmap, count tallies pixels by colour, and findEditText searches a view
 * tree. Colour checks read either the paint's shader type or the pixels of the drawn preview or
 * saved PNG, so they test what actually gets drawn. Storage permissions are granted before each
 * test, and the last test denies one to check that saving then waits.
 */
package com.norvabex.zombiebooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norvabex.zombiebooth.Activity.EditTextDialogActivity;
import com.norvabex.zombiebooth.Activity.TextActivity;
import com.norvabex.zombiebooth.Activity.ZombiePhotoEditor;
import com.norvabex.zombiebooth.hlistview.widget.HListView;
import com.norvabex.zombiebooth.sticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The text tool and the snap-text entry dialog, driven through their views.
 */
@RunWith(RobolectricTestRunner.class)
public class TextToolTest {
    // R.array.colorArray positions and the texture asset colours.
    private static final int BLACK = 1, RED = 2, BLUE = 6;
    /**
     * The colour the first texture is expected to paint; count() matches it within 23 per channel.
     */
    private static final int TEXTURE1 = 0xFFFF9800;
    // count(): RED_MOST and BLUE_MOST match opaque pixels where red or blue leads the other by 60.
    private static final int RED_MOST = -1, BLUE_MOST = -2;

    /**
     * Reassigned before each test.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted up front so the save button writes its file;
        // withoutStoragePermissionSaveAsksForItAndStays then denies read access.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void styledTextIsSavedAndTheEditorAddsItAsASticker() throws Exception {
        // The JPEG written here gives the editor a real image to open from the files directory.
        File photo = new File(app.getFilesDir(), "photo.jpg");
        Bitmap source = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.LTGRAY);
        FileOutputStream out = new FileOutputStream(photo);
        source.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        ZombiePhotoEditor editor = Robolectric.buildActivity(ZombiePhotoEditor.class,
                new Intent(app, ZombiePhotoEditor.class).putExtra("image_uri", photo.getAbsolutePath())).setup().get();
        idle();
        // lay4 opens the text tool for result under request code 444, and the editor later matches
        // that code when the text comes back.
        editor.findViewById(R.id.lay4).performClick();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(444, started.requestCode);

        TextActivity text = Robolectric.buildActivity(TextActivity.class, started.intent).setup().get();
        idle();
        EditText preview = text.findViewById(R.id.textPreview);
        preview.setText("ZOMBIE");
        Typeface defaultFont = preview.getTypeface();
        // Position 1 of the font list must change the typeface to a different object than the
        // default.
        clickItem(text, R.id.fontGallery, 1);
        assertNotNull(preview.getTypeface());
        assertNotSame(defaultFont, preview.getTypeface());
        clickItem(text, R.id.shadowColorGallery, BLACK);
        ((SeekBar) text.findViewById(R.id.shadowRadiosSeekBar)).setProgress(10);
        ((SeekBar) text.findViewById(R.id.shadwoXYSeekBar)).setProgress(75);
        // colorCheckBox switches on gradient mode, so a colour pick sets a LinearGradient. A
        // texture pick later replaces it with a BitmapShader once the texture has loaded in the
        // background.
        text.findViewById(R.id.colorCheckBox).performClick();
        clickItem(text, R.id.colorGallery, RED);
        assertTrue(preview.getPaint().getShader() instanceof LinearGradient);
        clickItem(text, R.id.textureGallery, 0);
        // Up to 100 polls of 20 ms for the texture load.
        for (int i = 0; i < 100 && !(preview.getPaint().getShader() instanceof BitmapShader); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(preview.getPaint().getShader() instanceof BitmapShader);

        text.findViewById(R.id.saveButton).performClick();
        assertTrue(text.isFinishing());
        ShadowActivity result = shadowOf(text);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        String path = result.getResultIntent().getStringExtra("text_path");
        // The first saved text is expected as Text_1.png in the files directory.
        assertEquals(new File(app.getFilesDir(), "Text_1.png").getAbsolutePath(), path);
        Bitmap saved = BitmapFactory.decodeFile(path);
        // More than 50 pixels near the texture colour show the texture reached the saved PNG and
        // not only the preview.
        assertTrue("textured letters", count(saved, TEXTURE1) > 50);
        assertEquals(Color.BLACK, preview.getShadowColor());
        // Radius progress 10 is expected to give 2, just as 23 gives 4 in the next test.
        assertEquals(2f, preview.getShadowRadius(), 0f);

        ViewGroup stickers = editor.findViewById(R.id.rlStickerAdd);
        int before = stickers.getChildCount();
        // Handing the text tool's result back to the editor must append exactly one StickerView to
        // rlStickerAdd.
        shadowOf(editor).receiveResult(started.intent, result.getResultCode(), result.getResultIntent());
        idle();
        assertEquals(before + 1, stickers.getChildCount());
        assertTrue(stickers.getChildAt(before) instanceof StickerView);
    }

    @Test
    public void gradientModeColoursBothEndsAndUncheckingGoesBackToOneColour() {
        TextActivity text = Robolectric.buildActivity(TextActivity.class).setup().get();
        TextView preview = text.findViewById(R.id.textPreview);
        preview.setText("ZOMBIE");
        text.findViewById(R.id.colorCheckBox).performClick();
        clickItem(text, R.id.colorGallery, RED);
        // multiColorButton sends the next pick to the gradient's end colour, so RED starts the
        // gradient and BLUE ends it.
        text.findViewById(R.id.multiColorButton).performClick();
        clickItem(text, R.id.colorGallery, BLUE);
        assertTrue(preview.getPaint().getShader() instanceof LinearGradient);
        Bitmap gradient = render(preview);
        // The drawn text must hold more than 20 red-led pixels and more than 20 blue-led ones.
        assertTrue(count(gradient, RED_MOST) > 20);
        assertTrue(count(gradient, BLUE_MOST) > 20);

        // Unchecking returns to a single colour: the red start stays and the blue end disappears.
        text.findViewById(R.id.colorCheckBox).performClick();
        Bitmap flat = render(preview);
        assertTrue(count(flat, RED_MOST) > 20);
        assertEquals(0, count(flat, BLUE_MOST));
        // Single-colour mode: a pick replaces the start colour even after the end button was chosen.
        clickItem(text, R.id.colorGallery, BLUE);
        Bitmap blue = render(preview);
        assertEquals(0, count(blue, RED_MOST));
        assertTrue(count(blue, BLUE_MOST) > 20);
    }

    @Test
    public void seekBarsChangeSizeOpacityAndShadow() {
        TextActivity text = Robolectric.buildActivity(TextActivity.class).setup().get();
        TextView preview = text.findViewById(R.id.textPreview);
        preview.setText("ZOMBIE");
        ((SeekBar) text.findViewById(R.id.seekBarTextSize)).setProgress(80);
        // The progress value is used directly as sp, so 80 becomes 80 scaled by the display
        // metrics.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 80,
                text.getResources().getDisplayMetrics()), preview.getTextSize(), 0.01f);
        ((SeekBar) text.findViewById(R.id.shadowRadiosSeekBar)).setProgress(23);
        assertEquals(4f, preview.getShadowRadius(), 0f);
        ((SeekBar) text.findViewById(R.id.shadwoXYSeekBar)).setProgress(0);
        // Progress 0 is expected to give an offset of -10 on both axes.
        assertEquals(-10f, preview.getShadowDx(), 0f);
        assertEquals(-10f, preview.getShadowDy(), 0f);
        ((SeekBar) text.findViewById(R.id.textOpacitySeekBar)).setProgress(50);
        // Progress 50 gives alpha 0.5.
        assertEquals(0.5f, preview.getAlpha(), 0f);

        // Runs pending work before the save draws the preview into its file.
        idle();
        text.findViewById(R.id.saveButton).performClick();
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(text).getResultIntent().getStringExtra("text_path"));
        int maxAlpha = 0;
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight(); y++) {
                maxAlpha = Math.max(maxAlpha, Color.alpha(saved.getPixel(x, y)));
            }
        }
        // Half of 255 is about 128. Most pixels are transparent, so the maximum is taken, and the
        // 100 to 140 window allows for rounding.
        assertTrue("half opacity reaches the PNG: " + maxAlpha, maxAlpha > 100 && maxAlpha < 140);
    }

    @Test
    public void entryDialogReturnsTheTypedText() {
        EditTextDialogActivity activity = Robolectric.buildActivity(EditTextDialogActivity.class,
                new Intent(app, EditTextDialogActivity.class).putExtra("edit_text", "Boo")).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's field is found by walking its decor view, since no id is used to look it
        // up.
        EditText field = findEditText(dialog.getWindow().getDecorView());
        assertEquals("Boo", field.getText().toString());
        field.setText("Brains");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The typed text comes back under "edttext_path", a different key from the "edit_text"
        // extra it was opened with.
        assertEquals("Brains", shadowOf(activity).getResultIntent().getStringExtra("edttext_path"));
    }

    @Test
    public void cancelReturnsNothing() {
        TextActivity text = Robolectric.buildActivity(TextActivity.class).setup().get();
        ((TextView) text.findViewById(R.id.textPreview)).setText("ZOMBIE");
        text.findViewById(R.id.cancelButton).performClick();
        assertTrue(text.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(text).getResultCode());
        assertNull(shadowOf(text).getResultIntent());
        // A cancel must not write the file either.
        assertFalse(new File(app.getFilesDir(), "Text_1.png").exists());

        // Opened with no extra; its negative button must cancel and return no data.
        EditTextDialogActivity entry = Robolectric.buildActivity(EditTextDialogActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(entry.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(entry).getResultCode());
        assertNull(shadowOf(entry).getResultIntent());
    }

    @Test
    public void withoutStoragePermissionSaveAsksForItAndStays() {
        // Denying read access alone must keep save from writing: the activity requests a
        // permission and stays open.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        TextActivity text = Robolectric.buildActivity(TextActivity.class).setup().get();
        text.findViewById(R.id.saveButton).performClick();
        assertFalse(text.isFinishing());
        assertNotNull(shadowOf(text).getLastRequestedPermission());
        assertFalse(new File(app.getFilesDir(), "Text_1.png").exists());
    }

    private static void idle() {
        // Runs everything already queued on the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickItem(Activity activity, int listId, int position) {
        // The list's first child is a ViewGroup holding the visible entries, so position indexes
        // those children and must already be laid out on screen.
        HListView list = activity.findViewById(listId);
        ((ViewGroup) list.getChildAt(0)).getChildAt(position).performClick();
    }

    private static Bitmap render(View view) {
        idle();
        // The view must be laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Opaque pixels within a small distance of the colour (or red-most / blue-most ones). */
    private static int count(Bitmap bitmap, int colour) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int p = bitmap.getPixel(x, y);
                // How far red exceeds blue: RED_MOST needs more than 60 and BLUE_MOST less than
                // -60. For example, a pixel with red 200 and blue 80 has a lead of 120 and counts
                // as red-most.
                int lead = Color.red(p) - Color.blue(p);
                // Only pixels with alpha above 240 count, which skips the transparent background.
                // For a real colour, every channel must lie within 23 of the target.
                if (Color.alpha(p) > 240 && (colour == RED_MOST ? lead > 60 : colour == BLUE_MOST ? lead < -60 : Math.abs(Color.red(p) - Color.red(colour)) < 24
                        && Math.abs(Color.green(p) - Color.green(colour)) < 24
                        && Math.abs(Color.blue(p) - Color.blue(colour)) < 24)) {
                    n++;
                }
            }
        }
        return n;
    }

    private static EditText findEditText(View view) {
        // Searches depth-first and returns the first EditText in child order, or null when the
        // tree holds none.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
