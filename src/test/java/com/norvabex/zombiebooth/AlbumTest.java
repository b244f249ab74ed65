/*
 * Drives the album screen under Robolectric. Before each test two JPEGs are written to the
 * pictures folder and the activity is built, so the grid's adapter starts with two entries. Tests
 * then click through the grid dialog and the pager dialog, reading the newest dialog from
 * ShadowDialog each time. They check the started intents, the wallpaper the shadow recorded, the
 * files on disk and the adapter's count.
 */
package com.norvabex.zombiebooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.norvabex.zombiebooth.Activity.MyGallaryActivity;
import com.norvabex.zombiebooth.Activity.ShareActivity;
import com.norvabex.zombiebooth.adapter2.AlbumAdapter;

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

/** My Album: the grid of saved pictures, its per-picture dialog and its full-screen pager. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    private MyGallaryActivity album;
    private GridView grid;
    private AlbumAdapter adapter;

    /** Writes a small JPEG into the album's folder, as the editor's save does. */
    static File savePicture(String name, int color) throws Exception {
        // albumListsSavedPictures expects both files written here to show, so this has to be the
        // folder the album lists.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Zombie Photo Editor");
        dir.mkdirs();
        File file = new File(dir, name);
        // 40×30 is what the pager test checks through the wallpaper's width.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Before
    public void openAlbum() throws Exception {
        savePicture("zombie_1.jpg", 0xFF336699);
        savePicture("zombie_2.jpg", 0xFF993333);
        album = Robolectric.buildActivity(MyGallaryActivity.class).setup().get();
        // Runs work posted to the main looper during setup, so the grid is filled before the tests
        // read it.
        shadowOf(Looper.getMainLooper()).idle();
        grid = album.findViewById(R.id.gridview);
        adapter = (AlbumAdapter) grid.getAdapter();
    }

    @Test
    public void albumListsSavedPictures() {
        assertEquals(2, adapter.getCount());
        assertTrue(adapter.getPath(0).endsWith(".jpg"));
        assertTrue(new File(adapter.getPath(1)).exists());
    }

    @Test
    public void dialogSharesThenDeletes() {
        String first = adapter.getPath(0);
        // A null view is enough: the click at position 0 opens the per-picture dialog that the
        // next line reads.
        grid.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.lyshare).performClick();
        ShadowActivity.IntentForResult share = shadowOf(album).getNextStartedActivityForResult();
        assertEquals(ShareActivity.class.getName(), share.intent.getComponent().getClassName());
        assertEquals(first, share.intent.getStringExtra("image_uri"));
        // The share button starts ShareActivity for a result with code 666 and the picture's path
        // in image_uri.
        assertEquals(666, share.requestCode);

        grid.performItemClick(null, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.lydelete).performClick();
        // Lets posted work finish before checking that the file, the dialog and one of the two
        // adapter entries are gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(first).exists());
        assertFalse(dialog.isShowing());
        assertEquals(1, adapter.getCount());
    }

    @Test
    public void pagerSharesSetsWallpaperAndDeletesAfterConfirming() {
        String second = adapter.getPath(1);
        // The pager opens from a click on a cell's image view, so the cell is built straight from
        // the adapter rather than through the grid.
        View cell = adapter.getView(1, null, grid);
        cell.findViewById(R.id.imageview).performClick();
        Dialog pager = ShadowDialog.getLatestDialog();

        pager.findViewById(R.id.imgShare).performClick();
        Intent chooser = shadowOf(album).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps an ACTION_SEND whose stream is the file URI of the second picture.
        assertEquals(Uri.fromFile(new File(second)), send.getParcelableExtra(Intent.EXTRA_STREAM));

        pager.findViewById(R.id.imgSetAs).performClick();
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication()))
                .getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(wallpaper);
        assertEquals(40, wallpaper.getWidth());

        pager.findViewById(R.id.imgDelete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Answering no leaves the file; a second delete answered yes removes it, drops the adapter
        // to one entry and closes the pager.
        confirm.findViewById(R.id.delete_no).performClick();
        assertTrue(new File(second).exists());
        pager.findViewById(R.id.imgDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_yes).performClick();
        assertFalse(new File(second).exists());
        assertEquals(1, adapter.getCount());
        assertFalse(pager.isShowing());
    }
}
