/*
 * Runs the text tool. onCreate wires the preview, the buttons, the seek bars and four horizontal
 * galleries to listener classes. Each listener holds this activity and reads or changes its
 * package-private fields and methods. The style fields below are the state those listeners share.
 * setGradient, setBitmapShader and loadImageFile all work by replacing the one shader on the
 * preview's paint, so the last call decides the fill. saveTextImage renders exactly what the
 * preview shows, and showProgress and the interstitial methods support that save flow.
 */
package com.norvabex.zombiebooth.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norvabex.zombiebooth.R;
import com.norvabex.zombiebooth.adapter2.BackColorAdapter;
import com.norvabex.zombiebooth.adapter2.BackgroundAdapter;
import com.norvabex.zombiebooth.adapter2.FontAdapter;
import com.norvabex.zombiebooth.hlistview.widget.HListView;
import com.norvabex.zombiebooth.utils.ErrorLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The editor's text tool (request 444): the typed text gets a font, a flat colour or a two-colour
 * gradient, a shadow, a texture, a size and an opacity, and is saved as a PNG whose path goes back
 * to the editor as text_path.
 */
public class TextActivity extends PermissionActivity {
    EditText textPreview;
    Typeface typeface;
    HListView fontGallery;
    FontAdapter fontAdapter;
    HListView colorGallery;
    BackColorAdapter colorAdapter;
    HListView shadowColorGallery;
    BackColorAdapter shadowColorAdapter;
    HListView textureGallery;
    BackgroundAdapter textureAdapter;
    final ArrayList<String> textures = new ArrayList<String>();
    /**
     * Colour strings that setGradient hands to Color.parseColor; a malformed one makes that call
     * throw.
     */
    String startColor = "#000000";
    String endColor = "#F44336";
    String shadowColor = "#000000";
    int shadowOffset;
    int shadowRadius;
    /**
     * Passed to the one-argument setTextSize, which reads it as scaled pixels (sp).
     */
    int textSize = 40;
    // editingStartColor: the next colour pick sets startColor (else endColor); singleColor: a flat
    // startColor fill.
    boolean editingStartColor = true;
    boolean singleColor = true;
    CheckBox colorCheckBox;
    ImageView singleColorButton;
    ImageView multiColorButton;
    Button saveButton;
    Button cancelButton;
    /**
     * Where saveTextImage writes. Nothing in this class assigns it, so it has to be set before a
     * save.
     */
    File outputFile;
    private ImageLoader imageLoader;
    private View progressView;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new TextBackClickListener(this));
        imageLoader = ImageLoader.getInstance();
        progressView = findViewById(R.id.textProgress);
        textPreview = (EditText) findViewById(R.id.textPreview);
        textPreview.setTextSize(textSize);

        // One listener instance is shared by save, cancel and both colour-mode buttons.
        View.OnClickListener toolbarListener = new TextToolbarClickListener(this);
        saveButton = (Button) findViewById(R.id.saveButton);
        saveButton.setOnClickListener(toolbarListener);
        cancelButton = (Button) findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(toolbarListener);
        singleColorButton = (ImageView) findViewById(R.id.singleColorButton);
        singleColorButton.setOnClickListener(toolbarListener);
        multiColorButton = (ImageView) findViewById(R.id.multiColorButton);
        multiColorButton.setOnClickListener(toolbarListener);
        colorCheckBox = (CheckBox) findViewById(R.id.colorCheckBox);
        colorCheckBox.setOnClickListener(new TextColorCheckListener(this));

        SeekBar.OnSeekBarChangeListener seekBarListener = new TextSeekBarListener(this);
        // The same seek bar listener serves all four bars; the ids stand as the layout declares
        // them.
        for (int id : new int[]{R.id.seekBarTextSize, R.id.textOpacitySeekBar, R.id.shadowRadiosSeekBar, R.id.shadwoXYSeekBar}) {
            ((SeekBar) findViewById(id)).setOnSeekBarChangeListener(seekBarListener);
        }

        // Entries become asset-relative paths such as fonts/<name>. If listing the folder throws,
        // the error is only logged and the gallery gets whatever was added before, possibly
        // nothing.
        ArrayList<String> fonts = new ArrayList<String>();
        try {
            for (String name : getAssets().list("fonts")) {
                fonts.add("fonts/" + name);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
        fontGallery = (HListView) findViewById(R.id.fontGallery);
        fontAdapter = new FontAdapter(this);
        fontGallery.setAdapter(fontAdapter);
        fontGallery.setOnItemClickListener(new FontItemClickListener(this));
        fontAdapter.updateFonts(fonts);

        // Both colour galleries start from this one list. setItems copies it into each adapter's
        // own list, so the two galleries never share state.
        ArrayList<String> colors = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.colorArray)));
        colorGallery = (HListView) findViewById(R.id.colorGallery);
        colorAdapter = new BackColorAdapter(this, imageLoader);
        colorGallery.setAdapter(colorAdapter);
        colorGallery.setOnItemClickListener(new TextColorItemClickListener(this));
        colorAdapter.setItems(colors);

        shadowColorGallery = (HListView) findViewById(R.id.shadowColorGallery);
        shadowColorAdapter = new BackColorAdapter(this, imageLoader);
        shadowColorGallery.setAdapter(shadowColorAdapter);
        shadowColorGallery.setOnItemClickListener(new ShadowColorItemClickListener(this));
        shadowColorAdapter.setItems(colors);

        textureGallery = (HListView) findViewById(R.id.textureGallery);
        textureAdapter = new BackgroundAdapter(this, imageLoader);
        textureGallery.setAdapter(textureAdapter);
        textureGallery.setOnItemClickListener(new TextureItemClickListener(this));
        // Started last, after textureAdapter is attached. The texture gallery has no items until
        // something fills it.
        new LoadTexturesTask(this).execute();
    }

    /** Fills the letters top to bottom from start to end (the same colour twice gives a flat fill). */
    void setGradient(String start, String end) {
        try {
            // From the ascent to the baseline of the first line, in the coordinates the text is drawn in.
            Paint.FontMetrics metrics = textPreview.getPaint().getFontMetrics();
            // The gradient runs from the ascent line (ascent - top) down to the first baseline
            // (-top). For example, top = -50 and ascent = -42 give a gradient from y = 8 to y =
            // 50. With CLAMP, anything below y = 50, such as further lines, keeps the end colour.
            // If parseColor throws, the old shader is left in place.
            textPreview.getPaint().setShader(new LinearGradient(0, metrics.ascent - metrics.top, 0, -metrics.top,
                    Color.parseColor(start), Color.parseColor(end), Shader.TileMode.CLAMP));
            textPreview.invalidate();
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }

    /** Fills the text with the texture, tiled. */
    void setBitmapShader(Bitmap bitmap) {
        // This replaces any gradient. REPEAT on both axes tiles the bitmap across all of the text.
        textPreview.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        textPreview.invalidate();
    }

    /** Loads a texture (an image URI such as assets://textures/...); TextImageLoadListener applies it. */
    void loadImageFile(String path) {
        try {
            imageLoader.loadImage(path, new TextImageLoadListener(this));
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }

    /**
     * Draws the preview, with its opacity, into outputFile as a PNG and returns the file's path (also
     * when the write failed).
     */
    String saveTextImage() {
        try {
            // Hidden so that the caret is not drawn into the saved image.
            textPreview.setCursorVisible(false);
            // A view that has not been laid out has a width or height of 0. createBitmap then
            // throws, and the exception is only logged.
            Bitmap bitmap = Bitmap.createBitmap(textPreview.getWidth(), textPreview.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // draw(Canvas) leaves out the view's own alpha, so the opacity is applied here.
            canvas.saveLayerAlpha(0, 0, bitmap.getWidth(), bitmap.getHeight(), (int) (textPreview.getAlpha() * 255));
            textPreview.draw(canvas);
            canvas.restore();
            FileOutputStream out = new FileOutputStream(outputFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
        return outputFile.getAbsolutePath();
    }

    /** Fades the progress indicator in or out; the listeners set its visibility when the fade ends. */
    void showProgress(boolean show) {
        // Each call replaces the previous listener, so when a show and a hide overlap, only the
        // latest listener sets the visibility.
        progressView.animate().setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime))
                .alpha(show ? 1 : 0)
                .setListener(show ? new ShowViewAnimatorListener(this, progressView) : new HideViewAnimatorListener(this, progressView));
    }

    /** Loads a fresh interstitial; TextAdListener shows it once it has loaded. */
    void loadInterstitialAd() {
        // Every call builds a new ad object, which drops any earlier one along with its pending
        // load.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
        interstitialAd.setAdListener(new TextAdListener(this));
        // Requests from the listed test device are marked as test requests.
        interstitialAd.loadAd(new AdRequest.Builder().addTestDevice(getString(R.string.test_device_id1)).build());
    }

    void showInterstitialAd() {
        // The ad is null before the first loadInterstitialAd and not loaded while its request is
        // pending; in both cases nothing is shown.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
