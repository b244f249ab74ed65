/*
 * Runs a photo editor screen that takes an image path from its launching intent, decodes a sampled
 * copy, and writes that copy twice into private storage under two fixed file names, one for the
 * foreground and one for the background. Each saved file goes back through the image loader with
 * its cache entry cleared first. The decoded results are placed as the canvas frame's foreground,
 * as a blurred background image, or in the touch image view. Tool tabs are wired to listener
 * objects that receive this activity, and side panels open and close through showView and hideView
 * fades. Results from other screens come back through onActivityResult, keyed by request code, and
 * become stickers, snap text, a new photo or a filter task. The hasEdits flag decides whether
 * leaving asks to save.
 */
package com.norvabex.zombiebooth.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.norvabex.zombiebooth.R;
import com.norvabex.zombiebooth.Brusheffect.BrushEffectManager;
import com.norvabex.zombiebooth.Brusheffect.OverlayBrushView;
import com.norvabex.zombiebooth.adapter2.BackColorAdapter;
import com.norvabex.zombiebooth.adapter2.BackgroundAdapter;
import com.norvabex.zombiebooth.adapter2.BrushAdapter;
import com.norvabex.zombiebooth.adapter2.EffectAdapter;
import com.norvabex.zombiebooth.adapter2.EmojiAdapter;
import com.norvabex.zombiebooth.adapter2.OutlineAdapter;
import com.norvabex.zombiebooth.android.message.PermissionDialogHelper;
import com.norvabex.zombiebooth.android.model.AssetItem;
import com.norvabex.zombiebooth.android.multitouch.MultiTouchListener;
import com.norvabex.zombiebooth.dragSnapView.DragSnapListener;
import com.norvabex.zombiebooth.dragSnapView.DragSnapView;
import com.norvabex.zombiebooth.sticker.StickerView;
import com.norvabex.zombiebooth.filter.BitmapBlur;
import com.norvabex.zombiebooth.hlistview.widget.HListItemClickListener;
import com.norvabex.zombiebooth.hlistview.widget.HListView;
import com.norvabex.zombiebooth.utils.AppConstants;
import com.norvabex.zombiebooth.utils.BitmapLoader;
import com.norvabex.zombiebooth.utils.ErrorLogger;
import com.norvabex.zombiebooth.utils.FilePathHelper;
import com.norvabex.zombiebooth.utils.GridSpacingDecoration;
import com.norvabex.zombiebooth.utils.TouchImageView;
import com.norvabex.zombiebooth.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;

/**
 * hasStoragePermission, requestStoragePermission and hostActivity are inherited rather than
 * declared here. The class registers itself as a click listener only for the GPU effect OK button,
 * which onClick handles.
 */
public class ZombiePhotoEditor extends PermissionActivity implements View.OnClickListener {
    /**
     * Used only by loadSelectedImage, to show the picture-missing message.
     */
    private PermissionDialogHelper toastHelper = new PermissionDialogHelper();
    AdView adView;
    FrameLayout canvasFrame;
    ImageView backgroundImage;
    boolean photoLocked = true;
    /**
     * Handed to EffectAdapter by populateEffectList; nothing in this class adds entries to it
     * directly.
     */
    ArrayList<String> effectItems = new ArrayList<>();
    GPUImageLookupFilter gpuFilter;
    GPUImage gpuImage;
    ArrayList<String> outlineItems = new ArrayList<>();
    ArrayList<String> colorItems = new ArrayList<>();
    /**
     * This flag and patternsLoaded are reset to false every time a new background file is written,
     * so the lists count as not yet loaded for the new background.
     */
    boolean colorsLoaded = false;
    ArrayList<String> patternItems = new ArrayList<>();
    boolean patternsLoaded = false;
    ArrayList<String> magicBrushItems = new ArrayList<>();
    boolean brushThumbsLoaded = false;
    /**
     * These listener fields are built during construction, before onCreate, so each one holds the
     * activity before any view is bound; they can only touch views once bindViews has run.
     */
    View.OnClickListener outlineClickListener = new ViewToggleClickListener(this);
    HListItemClickListener patternItemClickListener = new ListItemClickListener(this);
    HListItemClickListener brushItemClickListener = new DelayedSelectListener(this);
    SeekBar.OnSeekBarChangeListener blurSeekListener = new BlurSeekBarListener(this);
    View.OnClickListener blurDoneListener = new ToolPanelClickListener(this);
    View.OnClickListener effectsListener = new SheetToggleClickListener(this);
    /**
     * Registered on the snap text view in bindViews.
     */
    DragSnapListener snapTextSnapListener = new TextEditCallback(this);
    //declarations for tabs
    LinearLayout patternTab;
    /**
     * The pattern tab, the color tab and both of their done layouts share colorToolListener.
     */
    LinearLayout colorTab;
    LinearLayout patternDoneLayout, colorDoneLayout, outlineDoneLayout;
    LinearLayout brushTab;
    View.OnClickListener snapTextListener = new TextEditClickListener(this);
    View.OnClickListener textToolListener = new TextActivityClickListener(this);
    View.OnClickListener cropToolListener = new HideViewsClickListener(this);
    View.OnClickListener changePhotoListener= new ChangePhotoClickListener(this);
    View.OnClickListener addPaintListener = new AddPaintTabClickListener(this);
    View.OnClickListener flipToolListener = new FlipClickListener(this);
    View.OnClickListener rotateToolListener = new RotateClickListener(this);
    /**
     * Set to true only by setEditedBitmap and addStickerFromBitmap; onBackPressed reads it to
     * choose between the save prompt and a normal back.
     */
    boolean hasEdits = false;
    View.OnClickListener colorToolListener = new ToolTabClickListener(this);
    View.OnClickListener brushToolListener  = new BrushPanelClickListener(this);
    View.OnClickListener saveListener = new SaveClickListener(this);
    int jpegQuality = 100;
    String imageExtension = "jpg";
    /**
     * Built once per activity instance from whole seconds since the epoch; for example, 12345 ms
     * becomes 12 after the integer division by 1000L.
     */
    String outputFileName = "Zombie Photo Editor_" + System.currentTimeMillis() / 1000L;
    View.OnClickListener stickerToolListener = new StickerTabClickListener(this);
    ImageView lockIcon;
    /**
     * One list per emoji tab; emojiAdapterItems is the list the sticker dialog's adapter is built
     * from.
     */
    ArrayList<AssetItem> emoji11Items = new ArrayList<>();
    ArrayList<AssetItem> emoji12Items = new ArrayList<>();
    ArrayList<AssetItem> emoji13Items = new ArrayList<>();
    ArrayList<AssetItem> emoji14Items = new ArrayList<>();
    ArrayList<AssetItem> emoji15Items = new ArrayList<>();
    ArrayList<AssetItem> emojiAdapterItems = new ArrayList<>();
    /**
     * Every StickerView created by addStickerFromBitmap is added both here and to
     * stickerContainer; bindViews clears both together so they stay in step.
     */
    ArrayList<StickerView> stickerViews = new ArrayList<>();
    /**
     * At most one sticker is in edit mode at a time, because setActiveSticker turns edit mode off
     * on the previous one first.
     */
    StickerView activeSticker;
    /**
     * Starts at 1, matching the first emoji tab.
     */
    int emojiTab = 1;
    MultiTouchListener touchListener = new EditorTouchListener(this);
    private RecyclerView effectsRecycler;
    private Activity editorActivity;
    private RecyclerView outlineRecycler;
    private android.support.v7.app.AlertDialog saveDialog;
    ImageLoader imageLoader;
    TouchImageView photoView;
    RelativeLayout stickerContainer;
    /**
     * Passed unchanged as the radius argument to BitmapBlur.blur in applyPreviewFilter.
     */
    int blurRadius = 1;
    private String imagePath;
    LinearLayout effectsHorLayout;
    /**
     * Holds the unblurred background, while filteredBitmap holds the blurred result that is
     * actually displayed.
     */
    Bitmap previewBitmap;
    ArrayList<String> lookupItems = new ArrayList<>();
    View colorListView;
    View backListView;
    View gpuEffectView;
    View outlineView;
    HListView patternList;
    private android.support.v7.app.AlertDialog deleteDialog;
    BackgroundAdapter patternAdapter;
    HListView colorList;
    BackColorAdapter colorAdapter;
    BrushEffectManager brushManager;
    OverlayBrushView brushOverlay;
    LinearLayout magicBrushDeleteTab, magicBrushUndoTab, magicBrushDoneTab, brushEffectsView;
    HListView brushEffectsList;
    BrushAdapter brushEffectsAdapter;
    SeekBar blurSeekBar;
    LinearLayout blurDoneLayout;
    View blurSeekBarView;
    DragSnapView snapTextView;
    LinearLayout tabSticker, tabText, outlineTab, tabChangePhoto, tabCrop, tabFlip, tabRotate, tabAddPaint, tabBlur
            , tabEffects, tabSnapText;
    /**
     * After showMainBitmap or setEditedBitmap, both fields refer to the same bitmap object.
     */
    Bitmap editedBitmap, lastBitmap;
    Bitmap filteredBitmap;
    Uri imageUri;
    File selectedFile;
    String currentBackgroundPath;
    ImageView saveButton;
    Dialog stickerDialog;
    /**
     * Both names are rewritten on every new image, which is why each load clears the image
     * loader's memory and disk caches for the path.
     */
    public String backgroundFileName = "background.jpg";
    public String foregroundFileName = "forground.jpg";

    /**
     * Runs LoadBrushThumbsTask with this activity.
     */
    final void loadBrushThumbsAsync() {new LoadBrushThumbsTask(this).execute();}
    /**
     * The delete-snap-text dialog and the save-changes dialog are both stored in saveDialog, so
     * this closes whichever one is open. It dismisses only when the dialog is showing, then
     * cancels and clears the reference; any exception is only logged.
     */
    private void dismissSaveDialog() {
        try {
            if (saveDialog != null) {
                if (saveDialog.isShowing())
                    saveDialog.dismiss();
                saveDialog.cancel();
                saveDialog = null;
            }
        } catch (Exception e) {
            ErrorLogger.printError(e);
        }
    }
    /**
     * Without permission it asks for it, and onRequestPermissionsResult opens the picker once the
     * permission is granted.
     */
    final void requestPickImage() {
        if(hasStoragePermission()) {
            openImagePicker();
        } else {
            requestStoragePermission(AppConstants.STORAGE_PERMISSION_REQUEST);
        }
    }
    /**
     * Follows the same dismiss, cancel and clear sequence as dismissSaveDialog. It is called
     * before opening SavedActivity.
     */
    private void dismissDeleteDialog() {
        try {
            if (deleteDialog != null) {
                if (deleteDialog.isShowing())
                    deleteDialog.dismiss();
                deleteDialog.cancel();
                deleteDialog = null;
            }
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }
    /**
     * Runs LoadEmojiAssetsTask with this activity.
     */
    private void loadEmojiAsync() {
        new LoadEmojiAssetsTask(this).execute();
    }
    /**
     * Runs LoadLookupTask with this activity; onCreate starts it after the GPU image objects
     * exist.
     */
    private void loadLookupsAsync(){new LoadLookupTask(this).execute();}
    /**
     * interstitialAd is assigned only in loadInterstitialAd, so this must run after that method.
     * Nothing is shown until the ad reports that it has loaded.
     */
    final void showInterstitialAd() {
        if(interstitialAd.isLoaded())interstitialAd.show();
    }
    /**
     * Writes the bitmap as a quality-100 JPEG into the app's private files directory under a fixed
     * name, so each call replaces the earlier file of that name. If the file cannot be written, the
     * error is only printed, and the path is still returned and announced through
     * Utils.notifyFileAdded, so callers cannot tell a failed write from a good one.
     */
    private String saveBitmapToFile(Bitmap bitmap, String fileName) {
        File path = new File(getFilesDir(), fileName);
        FileOutputStream fos=null;
        try {
            fos = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Utils.notifyFileAdded(hostActivity(), path);
        System.out.println("GirlFriend PhotoEditorsave_path:" + path.getAbsolutePath());
        return path.getAbsolutePath();
    }
    /**
     * If stickerView is null, the old sticker has already left edit mode and activeSticker has
     * been set to null when setInEdit throws. That NullPointerException is caught and logged.
     */
    private void setActiveSticker(StickerView stickerView) {
        try {
            if (this.activeSticker != null) {
                this.activeSticker.setInEdit(false);
            }
            this.activeSticker = stickerView;
            this.activeSticker.setInEdit(true);
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }
    private void loadGpuImage(String path) {
        System.out.println("GirlFriend PhotoEditorfile_path:" + path);
        // drop any cached copy so the freshly written file is loaded
        MemoryCacheUtils.removeFromCache(path, this.imageLoader.getMemoryCache());
        DiskCacheUtils.removeFromCache(path, this.imageLoader.getDiskCache());
        this.imageLoader.loadImage(path, new EditorImageLoadListener(this));
    }
    /**
     * Unlike setEditedBitmap, this leaves hasEdits untouched, so showing the starting photo does
     * not count as an edit. It also restarts LoadLookupListsTask to refresh the effect list for
     * the new bitmap. A null bitmap is ignored.
     */
    void showMainBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            this.lastBitmap = bitmap;
            this.editedBitmap = this.lastBitmap;
            this.photoView.setImageBitmap(this.lastBitmap);
            loadEffectListAsync();
        }
    }
    /**
     * Same pattern as loadGpuImage, with EditorBitmapLoadListener as the callback. The files
     * loaded here are rewritten under the same fixed names each time, so a cached entry for the
     * path would otherwise return the previous image.
     */
    private void loadForegroundFromPath(String path) {
        System.out.println("GirlFriend PhotoEditorfile_path:" + path);
        MemoryCacheUtils.removeFromCache(path, imageLoader.getMemoryCache());
        DiskCacheUtils.removeFromCache(path, imageLoader.getDiskCache());
        imageLoader.loadImage(path, new EditorBitmapLoadListener(this));
    }
    /**
     * Wraps the bitmap with the activity's resources so it is scaled for screen density.
     * FrameLayout draws its foreground over its children, so this image sits above the background
     * image view. A null bitmap leaves the previous foreground in place.
     */
    void setForegroundBitmap(Bitmap bitmap) {
        BitmapDrawable bitmapDrawable = null;
        if (bitmap != null) {
            try {
                bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
                if (bitmapDrawable != null){
                    canvasFrame.setForeground(bitmapDrawable);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Uses the same cache-clearing pattern as loadForegroundFromPath; the decoded bitmap goes to
     * SecondaryImageLoadListener.
     */
    void loadPreviewFromPath(String path) {
        System.out.println("GirlFriend PhotoEditorfile_path:" + path);
        MemoryCacheUtils.removeFromCache(path, imageLoader.getMemoryCache());
        DiskCacheUtils.removeFromCache(path, imageLoader.getDiskCache());
        imageLoader.loadImage(path, new SecondaryImageLoadListener(this));
    }
    /**
     * The unfiltered bitmap is shown first. If BitmapBlur.blur throws, that unfiltered preview
     * stays on screen and a toast is shown. blurRadius starts at 1 and is passed through as
     * the third argument.
     */
    void applyPreviewFilter(Bitmap bitmap) {
        if (bitmap != null) {
            this.previewBitmap = bitmap;
            backgroundImage.setImageBitmap(this.previewBitmap);
            try {
                this.filteredBitmap = BitmapBlur.blur(hostActivity(), this.previewBitmap, this.blurRadius);
                backgroundImage.setImageBitmap(this.filteredBitmap);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(hostActivity(), R.string.cant_get_image, Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Removes the old file before it is rewritten; a missing file is a no-op, and the result of
     * delete() is ignored.
     */
    private void deleteFileByName(String fileName) {
        try {
            File file = new File(getFilesDir(), fileName);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
    /**
     * Marks the photo as edited and replaces what is shown, but does not restart the effect list
     * task the way showMainBitmap does. A null bitmap changes nothing.
     */
    final void setEditedBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            this.hasEdits = true;
            this.lastBitmap = bitmap;
            this.editedBitmap = this.lastBitmap;
            this.photoView.setImageBitmap(this.lastBitmap);
        }
    }
    /**
     * Sets the OK button's handler to onClick and gives the effect strip a horizontal layout; its
     * adapter is attached later by populateEffectList.
     */
    private void initGpuEffectList() {
        findViewById(R.id.llGpuEffectOK).setOnClickListener(this);
        effectsRecycler = (RecyclerView) findViewById(R.id.recyclerViewGpuEffect);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        effectsRecycler.setLayoutManager(layoutManager);
        effectsRecycler.setItemAnimator(new DefaultItemAnimator());
        try {
            // Any failure to start the load is logged and the effect list stays without an
            // adapter.
            loadGpuImage("file:///" + imagePath);
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }
    private void loadEffectListAsync() {
        new LoadLookupListsTask(this).execute();
    }
    /**
     * Builds a new adapter on every call, over the shared effectItems list. editorActivity must
     * already be set, which onCreate does before any setup.
     */
    final void populateEffectList() {
        EffectAdapter effectAdapter = new EffectAdapter(editorActivity, effectItems);
        effectsRecycler.setAdapter(effectAdapter);
        effectAdapter.setOnItemClickListener(new FilterItemClickListener(this));
    }
    /**
     * If getInstance throws, imageLoader stays null. This must run before bindViews, because the
     * adapters created there are given imageLoader.
     */
    private void initImageLoader() {
        try {
            this.imageLoader = ImageLoader.getInstance();
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }
    /**
     * Binds every tool view and registers its listener. The side panels start GONE until a tool
     * shows them. It finishes by writing and loading the foreground and background copies of the
     * starting image.
     */
    private void bindViews() {
        effectsHorLayout = (LinearLayout) findViewById(R.id.effects_hor);
        colorListView = findViewById(R.id.viewColorList);
        colorListView.setVisibility(View.GONE);

        backListView = findViewById(R.id.viewBackList);
        backListView.setVisibility(View.GONE);

        gpuEffectView = findViewById(R.id.viewGpuEffect);
        gpuEffectView.setVisibility(View.GONE);

        patternTab = (LinearLayout) findViewById(R.id.lay1);
        patternTab.setOnClickListener(colorToolListener);

        colorTab = (LinearLayout) findViewById(R.id.lay10);
        colorTab.setOnClickListener(colorToolListener);

        colorDoneLayout = (LinearLayout) findViewById(R.id.lycolordone);
        colorDoneLayout.setOnClickListener(colorToolListener);

        patternDoneLayout = (LinearLayout) findViewById(R.id.lypatterndone);
        patternDoneLayout.setOnClickListener(colorToolListener);

        patternList = (HListView) findViewById(R.id.listpattern);
        // The pattern adapter and the color adapter below both receive the same
        // patternItemClickListener.
        this.patternAdapter = new BackgroundAdapter(hostActivity(), imageLoader);
        this.patternList.setAdapter(this.patternAdapter);
        patternList.setOnItemClickListener(patternItemClickListener);

        colorList = (HListView) findViewById(R.id.listbackgroud);
        colorAdapter = new BackColorAdapter(hostActivity(), imageLoader);
        colorList.setAdapter(colorAdapter);
        colorList.setOnItemClickListener(patternItemClickListener);

        brushTab = (LinearLayout) findViewById(R.id.lay2);
        // The brush tab and the delete, undo and done buttons share brushToolListener.
        brushTab.setOnClickListener(brushToolListener);

        magicBrushDeleteTab = (LinearLayout) findViewById(R.id.layMagicBrushDelete);
        magicBrushDeleteTab.setOnClickListener(brushToolListener);

        magicBrushUndoTab = (LinearLayout) findViewById(R.id.layMagicBrushUndo);
        magicBrushUndoTab.setOnClickListener(brushToolListener);

        magicBrushDoneTab = (LinearLayout) findViewById(R.id.layMagicBrushDone);
        magicBrushDoneTab.setOnClickListener(brushToolListener);

        brushEffectsView = (LinearLayout) findViewById(R.id.brush_effects_hor);
        brushEffectsView.setVisibility(View.GONE);

        brushEffectsList = (HListView) findViewById(R.id.brush_effects_layout);
        brushEffectsAdapter = new BrushAdapter(hostActivity(), imageLoader);
        brushEffectsList.setAdapter(brushEffectsAdapter);
        brushEffectsList.setOnItemClickListener(brushItemClickListener);

        tabSticker = (LinearLayout) findViewById(R.id.lay3);
        tabSticker.setOnClickListener(stickerToolListener);

        tabText = (LinearLayout) findViewById(R.id.lay4);
        tabText.setOnClickListener(textToolListener);

        outlineTab = (LinearLayout) findViewById(R.id.lay5);
        outlineTab.setOnClickListener(outlineClickListener);

        outlineDoneLayout = (LinearLayout) findViewById(R.id.lyoutlinedone);
        outlineDoneLayout.setOnClickListener(outlineClickListener);

        outlineView = findViewById(R.id.textOutlineLayout);
        outlineRecycler = (RecyclerView) findViewById(R.id.recyclerViewOutline);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        outlineRecycler.setLayoutManager(layoutManager);
        outlineRecycler.setItemAnimator(new DefaultItemAnimator());
        // Started only after outlineRecycler has its layout manager, because setupOutlineList
        // attaches the adapter to this recycler.
        loadOutlinesAsync();

        stickerContainer = (RelativeLayout) findViewById(R.id.rlStickerAdd);
        // Clears the container and stickerViews together so the list never names views that are no
        // longer shown.
        stickerContainer.removeAllViews();
        stickerViews.clear();


        canvasFrame = (FrameLayout) findViewById(R.id.canvasSticker);
        backgroundImage = (ImageView) findViewById(R.id.imgBackView);
        photoView = (TouchImageView) findViewById(R.id.imgFontView);
        // Touch events on the main photo go to EditorCallback.
        photoView.setOnTouchImageViewListener(new EditorCallback(this));

        tabChangePhoto = (LinearLayout) findViewById(R.id.lay6);
        tabChangePhoto.setOnClickListener(changePhotoListener);

        tabCrop = (LinearLayout) findViewById(R.id.lay7);
        tabCrop.setOnClickListener(cropToolListener);

        tabAddPaint = (LinearLayout) findViewById(R.id.lay11);
        tabAddPaint.setOnClickListener(addPaintListener);

        tabFlip = (LinearLayout) findViewById(R.id.lay8);
        tabFlip.setOnClickListener(flipToolListener);

        tabRotate = (LinearLayout) findViewById(R.id.lay9);
        tabRotate.setOnClickListener(rotateToolListener);

        // The brush manager is a shared instance obtained through getInstance; the overlay view is
        // found separately in the layout.
        brushManager = BrushEffectManager.getInstance(hostActivity());
        brushOverlay = (OverlayBrushView) findViewById(R.id.brushoverlay);

        blurSeekBar = (SeekBar) findViewById(R.id.blurseekbar);
        blurSeekBar.setOnSeekBarChangeListener(blurSeekListener);
        blurSeekBarView = findViewById(R.id.viewBlurseekbar);
        // The blur panel starts hidden. Both its done button and the blur tab use
        // blurDoneListener.
        blurSeekBarView.setVisibility(View.GONE);
        blurDoneLayout = (LinearLayout) findViewById(R.id.lyblurdone);
        blurDoneLayout.setOnClickListener(blurDoneListener);
        tabBlur = (LinearLayout) findViewById(R.id.lay12);
        tabBlur.setOnClickListener(blurDoneListener);
        tabEffects = (LinearLayout) findViewById(R.id.lay13);
        tabEffects.setOnClickListener(effectsListener);

        tabSnapText = (LinearLayout) findViewById(R.id.lay14);
        tabSnapText.setOnClickListener(snapTextListener);

        snapTextView = (DragSnapView) findViewById(R.id.drag_snap_view);
        // Starts with empty text and stays invisible until a 555 result supplies text.
        snapTextView.settextandaddview("");
        snapTextView.setVisibility(View.INVISIBLE);
        snapTextView.setSnapListener(snapTextSnapListener);

        // One decoded bitmap feeds both files. If decoding returns null, neither file is
        // rewritten, though both old files have already been deleted. Any exception is only
        // printed.
        try {
            deleteFileByName(this.foregroundFileName);
            //for foreground image
            Bitmap sampledBitmap = BitmapLoader.getInstance().decodeSampledBitmap(hostActivity(), imagePath);
            if (sampledBitmap != null) {
                loadForegroundFromPath("file:///" + saveBitmapToFile(sampledBitmap, this.foregroundFileName));
            }

            deleteFileByName(this.backgroundFileName);
            //for background image
            if (sampledBitmap != null) {
                this.currentBackgroundPath = "file:///" + saveBitmapToFile(sampledBitmap, this.backgroundFileName);
                this.patternsLoaded = false;
                this.colorsLoaded = false;
                loadPreviewFromPath(this.currentBackgroundPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void loadOutlinesAsync() {
        new LoadBorderListTask(this).execute();
    }
    /**
     * Builds a new OutlineAdapter over outlineItems and attaches it to outlineRecycler; clicks go
     * to BorderItemClickListener.
     */
    final void setupOutlineList() {
        OutlineAdapter outlineAdapter = new OutlineAdapter(editorActivity, outlineItems);
        outlineRecycler.setAdapter(outlineAdapter);
        outlineAdapter.setOnItemClickListener(new BorderItemClickListener(this));
    }
    final void buildColorList() {
        this.colorItems.clear();
        if (this.currentBackgroundPath != null && this.currentBackgroundPath.length() != 0) {
            this.colorItems.add(this.currentBackgroundPath);
        }
        String[] stringArray = getResources().getStringArray(R.array.colorArray);
        Collections.addAll(this.colorItems, stringArray);

    }
    /**
     * Runs EditorLoadTask with this activity.
     */
    final void loadColorsAsync() {new EditorLoadTask(this).execute();}
    /**
     * Runs LoadBackgroundsTask with this activity.
     */
    final void loadBackgroundsAsync() {new LoadBackgroundsTask(this).execute();}
    // type 1 flips vertically, type 2 horizontally
    public Bitmap flipBitmap(Bitmap source, int type) {
        Matrix matrix = new Matrix();
        if (type == 1) {
            matrix.preScale(1.0f, -1.0f);
        } else if (type == 2) {
            matrix.preScale(-1.0f, 1.0f);
        } else {
            // Any type other than 1 or 2 returns null without building a bitmap, so callers must
            // check the result.
            return null;
        }
        // Negative scale mirrors the pixels, and createBitmap moves the mirrored bounds back to
        // the origin, so the output keeps the source width and height. The final true turns on
        // bitmap filtering while drawing.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
    /**
     * Stored in saveDialog, so dismissSaveDialog, called first, also closes any earlier dialog.
     * The dialog cannot be cancelled, so only the Delete or Cancel button closes it.
     */
    public void showDeleteStickerDialog(Activity activity) {
        try {
            dismissSaveDialog();
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Utils.getDialogTheme(activity));
            builder.setMessage("Are you sure you want to delete Snap Text?");
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.delete, new DeleteConfirmListener(this));
            builder.setNegativeButton(R.string.btn_cancel, new DialogDismissListener(this));
            saveDialog = builder.create();
            saveDialog.show();
            // AlertDialog buttons exist only after show(), so their colors are set here rather
            // than on the builder.
            saveDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.colorPrimaryDark));
            saveDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.txt_light_gray));
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }
    public void openSavedActivity(Activity activity, String uri) {
        dismissDeleteDialog();
        Intent intent = new Intent(activity, SavedActivity.class);
        intent.putExtra("URI", "file://" + uri);
        startActivity(intent);
    }
    /**
     * Any existing sticker dialog is dismissed and replaced, so only one stays referenced. The
     * window is made transparent and full screen, and cannot be closed by touching outside it.
     */
    public void showStickerDialog(Context context) {
        if (stickerDialog != null) {
            stickerDialog.dismiss();
            stickerDialog = null;
        }

        stickerDialog = new Dialog(context);
        Window dialogWindow = stickerDialog.getWindow();
        stickerDialog.setContentView(R.layout.dialog_sticker);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        stickerDialog.setCanceledOnTouchOutside(false);

        RecyclerView recyclerView = (RecyclerView) dialogWindow.findViewById(R.id.recyclerViewEmojie);
        // Uses a four-column grid. With an inline_padding of 16 px, each side of the recycler gets
        // 8 px of padding.
        recyclerView.setLayoutManager(new GridLayoutManager(editorActivity, 4));
        recyclerView.addItemDecoration(new GridSpacingDecoration(getResources().getDimensionPixelSize(R.dimen.inline_padding)));
        recyclerView.setPadding(getResources().getDimensionPixelSize(R.dimen.inline_padding) / 2, 0, getResources().getDimensionPixelSize(R.dimen.inline_padding) / 2, 0);
        EmojiAdapter emojiListAdapter = new EmojiAdapter(editorActivity, emojiAdapterItems);
        recyclerView.setAdapter(emojiListAdapter);
        emojiListAdapter.setOnItemClickListener(new AssetItemClickListener(this));

        ImageView backButton = (ImageView) dialogWindow.findViewById(R.id.imgBack);
        backButton.setImageResource(R.drawable.ic_arrow_back_black_24dp);
        backButton.setOnClickListener(new DismissDialogClickListener(this));

        LinearLayout emojiTab1 = (LinearLayout) dialogWindow.findViewById(R.id.llEmoji11);
        LinearLayout emojiTab2 = (LinearLayout) dialogWindow.findViewById(R.id.llEmoji12);
        LinearLayout emojiTab3 = (LinearLayout) dialogWindow.findViewById(R.id.llEmoji13);
        LinearLayout emojiTab4 = (LinearLayout) dialogWindow.findViewById(R.id.llEmoji14);
        LinearLayout emojiTab5 = (LinearLayout) dialogWindow.findViewById(R.id.llEmoji15);
        // Ripple backgrounds need API 21; older devices keep the tabs' layout backgrounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            emojiTab1.setBackgroundResource(R.drawable.ripple_bg);
            emojiTab2.setBackgroundResource(R.drawable.ripple_bg);
            emojiTab3.setBackgroundResource(R.drawable.ripple_bg);
            emojiTab4.setBackgroundResource(R.drawable.ripple_bg);
            emojiTab5.setBackgroundResource(R.drawable.ripple_bg);
        }

        // Every tab listener receives the same adapter instance that the grid displays.
        emojiTab1.setOnClickListener(new Tab1ClickListener(this, emojiListAdapter));
        emojiTab2.setOnClickListener(new Tab2ClickListener(this, emojiListAdapter));
        emojiTab3.setOnClickListener(new Tab3ClickListener(this, emojiListAdapter));
        emojiTab4.setOnClickListener(new Tab4ClickListener(this, emojiListAdapter));
        emojiTab5.setOnClickListener(new Tab5ClickListener(this, emojiListAdapter));
        stickerDialog.show();
    }
    /**
     * hasEdits is set before the sticker is built, so it stays true even if creating the view
     * throws. Each sticker fills the container, is centered, joins stickerViews and becomes the
     * one in edit mode.
     */
    public void addStickerFromBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                this.hasEdits = true;
                final StickerView stickerView = new StickerView(this);
                stickerView.setBitmap(bitmap);
                stickerView.setOperationListener(new ItemEditListener(this, stickerView));
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                stickerContainer.addView(stickerView, layoutParams);
                this.stickerViews.add(stickerView);
                setActiveSticker(stickerView);
            } catch (Exception e) {
                ErrorLogger.logError(e);
            }
        }
    }
    /**
     * Expects the progress drawable to be a LayerDrawable whose progressshape layer is a
     * ClipDrawable. Any other drawable makes the cast or lookup fail. Only that layer is tinted,
     * using SRC_IN.
     */
    public void setSeekBarColor(SeekBar seekBar, int color) {
        LayerDrawable layerDrawable = (LayerDrawable) seekBar.getProgressDrawable();
        ((ClipDrawable) layerDrawable.findDrawableByLayerId(R.id.progressshape)).setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
    /**
     * Both branches set the static OverlayBrushView.brushLocked flag to true. A non-null view is
     * left as it is while the other five panels are closed; null closes all six. Only panels that
     * are currently VISIBLE are faded, so hidden ones do not animate again.
     */
    public void hideAllViews(View view) {
        if (view != null) {
            OverlayBrushView.brushLocked = true;
            if (view != colorListView && colorListView.getVisibility() == View.VISIBLE)
                hideView(colorListView);
            if (view != backListView && backListView.getVisibility() == View.VISIBLE)
                hideView(backListView);
            if (view != blurSeekBarView && blurSeekBarView.getVisibility() == View.VISIBLE)
                hideView(blurSeekBarView);
            if (view != brushEffectsView && brushEffectsView.getVisibility() == View.VISIBLE)
                hideView(brushEffectsView);
            if (view != outlineView && outlineView.getVisibility() == View.VISIBLE)
                hideView(outlineView);
            if(view!=gpuEffectView&&gpuEffectView.getVisibility()==View.VISIBLE)
                hideView(gpuEffectView);
        } else {
            OverlayBrushView.brushLocked = true;
            if (colorListView.getVisibility() == View.VISIBLE)
                hideView(colorListView);
            if (backListView.getVisibility() == View.VISIBLE)
                hideView(backListView);
            if (blurSeekBarView.getVisibility() == View.VISIBLE)
                hideView(blurSeekBarView);
            if(gpuEffectView.getVisibility()==View.VISIBLE)
                hideView(gpuEffectView);
            if (brushEffectsView.getVisibility() == View.VISIBLE)
                hideView(brushEffectsView);
            if (outlineView.getVisibility() == View.VISIBLE)
                hideView(outlineView);
        }
    }
    /**
     * On API 16 and above the view fades to alpha 0 over 100 ms, and HideViewOnAnimationEnd
     * receives the view when the fade ends. Older versions go straight to GONE. The alpha is left
     * at 0, so showView must fade it back to 1.
     */
    public void hideView(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.animate().alpha(0.0f).setDuration(100).setListener(new HideViewOnAnimationEnd(this, view));
        } else {
            view.setVisibility(View.GONE);
        }
    }
    /**
     * The button color comes from the APP_COLOR_THEME preference, with "#D32F2F" as the default.
     * If the stored value cannot be parsed, the exception is logged after the dialog is already
     * showing with its default button colors.
     */
    public void showSaveChangesDialog() {
        try {
            dismissSaveDialog();
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Utils.getDialogTheme(hostActivity()));
            builder.setTitle(R.string.save_changes);
            builder.setMessage(R.string.save_changes_msg);
            builder.setCancelable(true);
            builder.setPositiveButton(R.string.save, new SaveConfirmListener(this));
            builder.setNegativeButton(R.string.discard, new ExitConfirmListener(this));
            saveDialog = builder.create();
            saveDialog.show();
            int color = Color.parseColor(Utils.getStringPref(hostActivity(), "APP_COLOR_THEME", "#D32F2F"));
            saveDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
            saveDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }
    /**
     * Takes only the active sticker out of edit mode, for example before the save prompt is shown.
     */
    public void clearEditState() {
        if (this.activeSticker != null) {
            this.activeSticker.setInEdit(false);
        }
    }
    /**
     * Request code 292 is matched in onActivityResult. The flag keeps the picker out of the recent
     * apps list.
     */
    public void openImagePicker() {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivityForResult(intent, 292);
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }
    /**
     * If a pick gives no usable path, selectedFile keeps its earlier value. The same decode and
     * double write then runs on that earlier file, or the missing-picture toast is shown if none
     * was ever set.
     */
    public void loadSelectedImage() {
        if (selectedFile != null && selectedFile.exists()) {
            imagePath = selectedFile.getAbsolutePath();
            System.out.println("GirlFriend PhotoEditorfile_path::" + imagePath);
            try {
                deleteFileByName(foregroundFileName);
                //for foreground image
                Bitmap sampledBitmap = BitmapLoader.getInstance().decodeSampledBitmap(hostActivity(), imagePath);
                if (sampledBitmap != null) {
                    loadForegroundFromPath("file:///" + saveBitmapToFile(sampledBitmap, foregroundFileName));
                }

                deleteFileByName(backgroundFileName);
                //for background image
                if (sampledBitmap != null) {
                    currentBackgroundPath = "file:///" + saveBitmapToFile(sampledBitmap, backgroundFileName);
                    patternsLoaded = false;
                    colorsLoaded = false;
                    loadPreviewFromPath(currentBackgroundPath);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            toastHelper.showToast(hostActivity(), getString(R.string.Picture_not_exist_in_memory_card));
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 444 text, 777 paint, 999 effect position, 292 image picker, 393 crop, 555
        // snap text, 666 finish.
        if (requestCode == 444) {
            // The 444 and 777 branches work the same way: they decode the returned file path into
            // a bitmap and add it as a new sticker. A missing extra, an empty path or a failed
            // decode adds nothing.
            if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                if (data.getExtras().containsKey("text_path")) {
                    String stringExtra = data.getStringExtra("text_path");
                    if (stringExtra != null && stringExtra.length() != 0) {
                        try {
                            Bitmap bitmap = BitmapFactory.decodeFile(stringExtra);
                            if (bitmap != null) {
                                System.out.println("GirlFriend PhotoEditordecodeFile getHeight is " + bitmap.getHeight());
                                System.out.println("GirlFriend PhotoEditordecodeFile getHeight is " + bitmap.getWidth());
                                addStickerFromBitmap(bitmap);
                            }
                        } catch (Exception e) {
                            ErrorLogger.logError(e);
                        }
                    }
                }
            }
        } else if (requestCode == 777) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                if (data.getExtras().containsKey("paint_path")) {
                    String stringExtra = data.getStringExtra("paint_path");
                    if (stringExtra != null && stringExtra.length() != 0) {
                        try {
                            Bitmap bitmap = BitmapFactory.decodeFile(stringExtra);
                            if (bitmap != null) {
                                System.out.println("GirlFriend PhotoEditordecodeFile getHeight is " + bitmap.getHeight());
                                System.out.println("GirlFriend PhotoEditordecodeFile getHeight is " + bitmap.getWidth());
                                addStickerFromBitmap(bitmap);
                            }
                        } catch (Exception e) {
                            ErrorLogger.logError(e);
                        }
                    }
                }
            }
        }else if(requestCode==999)
        {
            if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                if (data.getExtras().containsKey("effect_position")) {
                    // If the extra is present but not an int, position 0 is used; the filter
                    // itself is applied by ApplyFilterTask.
                    int effect_position = data.getIntExtra("effect_position",0);
                    try {
                        System.out.println("GirlFriend PhotoEditoreffect_position is " + effect_position);
                        new ApplyFilterTask(this, effect_position).execute();
                    } catch (Exception e) {
                        ErrorLogger.logError(e);
                    }
                }
            }
        }
        else if (requestCode == 292) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    if (data.getData() != null) {
                        Uri tmp_fileUri = data.getData();
                        System.out.println("GirlFriend PhotoEditortmp_fileUri : " + tmp_fileUri.getPath());
                        String selectedImagePath = FilePathHelper.getPath(hostActivity(), tmp_fileUri);
                        if (selectedImagePath != null) {
                            if (selectedImagePath.length() != 0) {
                                System.out.println("GirlFriend PhotoEditorselectedImagePath : " + selectedImagePath);
                                selectedFile = new File(selectedImagePath);
                                System.out.println("GirlFriend PhotoEditorfileUri : " + selectedFile.getAbsolutePath());
                            }

                        }
                    }
                }
                // Runs on every successful pick, even when no path could be resolved this time.
                loadSelectedImage();
            }
        } else if (requestCode == 393) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                if (data.getExtras().containsKey("cropp_path")) {
                    String stringExtra = data.getStringExtra("cropp_path");
                    if (stringExtra != null && stringExtra.length() != 0) {
                        System.out.println("GirlFriend PhotoEditorcropp_path::" + stringExtra);
                        try {
                            // A cropped image replaces both the foreground and background files,
                            // in the same order used by bindViews and loadSelectedImage.
                            deleteFileByName(foregroundFileName);
                            //for foreground image
                            Bitmap sampledBitmap = BitmapLoader.getInstance().decodeSampledBitmap(hostActivity(), stringExtra);
                            if (sampledBitmap != null) {
                                loadForegroundFromPath("file:///" + saveBitmapToFile(sampledBitmap, foregroundFileName));
                            }

                            deleteFileByName(backgroundFileName);
                            //for background image
                            if (sampledBitmap != null) {
                                currentBackgroundPath = "file:///" + saveBitmapToFile(sampledBitmap, backgroundFileName);
                                patternsLoaded = false;
                                colorsLoaded = false;
                                loadPreviewFromPath(currentBackgroundPath);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // A second if chain, separate from the one above. The request codes differ, so at most one
        // branch of the two chains runs per result.
        if (requestCode == 555) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                if (data.getExtras().containsKey("edttext_path")) {
                    String stringExtra = data.getStringExtra("edttext_path");
                    if (stringExtra != null && stringExtra.length() != 0) {
                        try {
                            if (stringExtra != null) {
                                if (stringExtra.length() != 0) {
                                    // The hint toast appears each time non-empty snap text comes
                                    // back, and the view becomes visible before its text is set.
                                    Toast.makeText(hostActivity(), "Long Press To Delete Snap Text", Toast.LENGTH_SHORT).show();
                                    if (snapTextView.getVisibility() == View.INVISIBLE) {
                                        snapTextView.setVisibility(View.VISIBLE);
                                    }
                                    snapTextView.settextandaddview(stringExtra);
                                } else {
                                    snapTextView.setVisibility(View.INVISIBLE);
                                }
                            }
                        } catch (Exception e) {
                            ErrorLogger.logError(e);
                        }
                    }
                }
            }
        } else if (requestCode == 666 && resultCode == Activity.RESULT_OK) {
            // A 666 result closes this editor as well.
            finish();
        }
    }
    @Override
    public void onBackPressed() {
        if (brushEffectsView.getVisibility() == View.VISIBLE) {
            hideView(brushEffectsView);
            OverlayBrushView.brushLocked = true;
        } else if (blurSeekBarView.getVisibility() == View.VISIBLE) {
            hideView(blurSeekBarView);
        } else if (backListView.getVisibility() == View.VISIBLE) {
            hideView(backListView);
        } else if (colorListView.getVisibility() == View.VISIBLE) {
            hideView(colorListView);
        } else if (outlineView.getVisibility() == View.VISIBLE) {
            hideView(outlineView);
        }else if(gpuEffectView.getVisibility()==View.VISIBLE){
            hideView(gpuEffectView);
        }
        else if (this.hasEdits) {
            clearEditState();
            showSaveChangesDialog();
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llGpuEffectOK:
                if(gpuEffectView.getVisibility()==View.VISIBLE){
                    hideView(gpuEffectView);
                    loadInterstitialAd();
                }
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zombie_editor);
        editorActivity = ZombiePhotoEditor.this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("");
        ((TextView) toolbar.findViewById(R.id.txtTitle)).setText("Edit Photo");
        adView = (AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView.setAdListener(new EditorAdListener(this));
        adView.loadAd(adRequest);

        saveButton = (ImageView) toolbar.findViewById(R.id.imgSave);
        saveButton.setImageResource(R.drawable.ic_done_all_24dp);
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setOnClickListener(saveListener);

        lockIcon = (ImageView) toolbar.findViewById(R.id.imgLock);
        lockIcon.setVisibility(View.VISIBLE);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new BackPressListener(this));

        // Without an "image_uri" extra the activity finishes and skips all editor setup.
        if (getIntent() == null ||
                getIntent().getExtras() == null ||
                !getIntent().getExtras().containsKey("image_uri")) {
            finish();
        } else {
            imagePath = getIntent().getExtras().getString("image_uri");
            System.out.println("GirlFriend PhotoEditorfile_path::" + imagePath);
            initImageLoader();
            bindViews();

            gpuFilter = new GPUImageLookupFilter();
            gpuImage = new GPUImage(hostActivity());

            loadEmojiAsync();

            initGpuEffectList();

            loadLookupsAsync();

            ImageView imgChangePhoto = (ImageView) findViewById(R.id.img_change_photo);
            ImageView imgBgPattern = (ImageView) findViewById(R.id.img_bg_pattern);
            ImageView imgBgColor = (ImageView) findViewById(R.id.img_bg_color);
            ImageView imgEffect = (ImageView) findViewById(R.id.img_effects);
            ImageView imgBlur = (ImageView) findViewById(R.id.img_blur);
            ImageView imgSnapText = (ImageView) findViewById(R.id.img_snap_text);
            ImageView imgText = (ImageView) findViewById(R.id.img_text);
            ImageView imgBrush = (ImageView) findViewById(R.id.img_magic_brush);
            ImageView imgSticker = (ImageView) findViewById(R.id.img_sticker);
            ImageView imgOutline = (ImageView) findViewById(R.id.img_outline);
            ImageView imgAddPaint = (ImageView) findViewById(R.id.img_add_paint);
            ImageView imgCrop = (ImageView) findViewById(R.id.img_crop);
            ImageView imgFlip = (ImageView) findViewById(R.id.img_flip);
            ImageView imgRotate = (ImageView) findViewById(R.id.img_rotate);
            ImageView imgDn = (ImageView) findViewById(R.id.imgoutlinedone);
            ImageView imgMbDn = (ImageView) findViewById(R.id.imgMagicBrushDone);
            ImageView imgPtnDn = (ImageView) findViewById(R.id.imgpatterndone);
            ImageView imgClrDn = (ImageView) findViewById(R.id.imgcolordone);
            ImageView imgGpuEffect = (ImageView) findViewById(R.id.imgGpuEffect);


            // Tints each tool icon with the icons color.
            imgChangePhoto.setColorFilter(Utils.getColor(hostActivity(), R.color.icons));
            imgBgPattern.setColorFilter(Utils.getColor(hostActivity(), R.color.icons));
            imgBgColor.setColorFilter(Utils.getColor(hostActivity(), R.color.icons));
            imgBgColor.setColorFilter(Utils.getColor(hostActivity(), R.color.icons));
            imgEffect.setColorFilter(Utils.getColor(hostActivity(), R.color.icons));
            imgBlur.setColorFilter(Utils.getColor(hostActivity(), R.color.icons));
            imgSnapText.setColorFilter(Utils.getColor(hostActivity(), R.color.icons));
            imgSnapText.setColorFilter(Utils.getColor(hostActivity(), R.color.icons));
            imgText.setColorFilter(Utils.getColor(hostActivity(), R.color.icons));
            imgBrush.setColorFilter(Utils.getColor(hostActivity(), R.color.icons));
            imgSticker.setColorFilter(Utils.getColor(hostActivity(), R.color.icons));
            imgOutline.setColorFilter(Utils.getColor(hostActivity(), R.color.icons));
            imgAddPaint.setColorFilter(Utils.getColor(hostActivity(), R.color.icons));
            imgCrop.setColorFilter(Utils.getColor(hostActivity(), R.color.icons));
            imgFlip.setColorFilter(Utils.getColor(hostActivity(), R.color.icons));
            imgRotate.setColorFilter(Utils.getColor(hostActivity(), R.color.icons));
            // An ImageView's color filter persists when its image changes, so the white circle
            // keeps the icons tint.
            imgBgColor.setImageResource(R.drawable.bg_circle_white);

            imgGpuEffect.setImageResource(R.drawable.ic_done_signal_24dp);

            imgDn.setImageResource(R.drawable.ic_done_signal_24dp);
            imgMbDn.setImageResource(R.drawable.ic_done_signal_24dp);
            imgPtnDn.setImageResource(R.drawable.ic_done_signal_24dp);
            imgClrDn.setImageResource(R.drawable.ic_done_signal_24dp);

            // The lock icon starts as the open lock; taps go to LockToggleClickListener.
            lockIcon.setImageResource(R.drawable.ic_lock_open_24dp);
            lockIcon.setOnClickListener(new LockToggleClickListener(this));
        }
    }
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == AppConstants.STORAGE_PERMISSION_REQUEST) {
            if (hasStoragePermission()) {
                openImagePicker();
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
    /**
     * Stays null until loadInterstitialAd runs; showInterstitialAd depends on it being set.
     */
    InterstitialAd interstitialAd;
    /**
     * Creates and loads a fresh interstitial each time it is called; it does not call show().
     * EditorInterstitialAdListener receives the load events.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
        // The test-device entries make matching devices receive test ads instead of live ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice(getString(R.string.test_device_id1))
                .build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new EditorInterstitialAdListener(this));
    }

    /**
     * On API 16 and above it fades alpha back to 1 over 100 ms, undoing the 0 left by hideView,
     * and ShowViewOnAnimationEnd receives the view. Older versions just become VISIBLE.
     */
    public void showView(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.animate().alpha(1.0f).setDuration(100).setListener(new ShowViewOnAnimationEnd(this, view));
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
