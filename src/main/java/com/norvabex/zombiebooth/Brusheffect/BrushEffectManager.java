/*
 * Turns the static BRUSHES table into brush layers on demand and caches them per list position for
 * the life of the single instance. A caller asks getInstance for the manager, then getBrushResMap
 * for a position. Each matching table row becomes one prepared BrushEffect, and the map ties that
 * effect to its palette.
 */
package com.norvabex.zombiebooth.Brusheffect;

import android.content.Context;
import android.graphics.Color;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the brushes of the magic brush list. Each brush is one or more BrushEffect layers, each
 * mapped to the palette its particles are tinted from. Brushes are prepared on first use and kept.
 */
public class BrushEffectManager {
    /**
     * This one instance is kept while the application context stays the same.
     */
    private static BrushEffectManager instance;

    // Per list position: asset sheet, stamp size as a share of the screen width, random rotation,
    // then the palette; a second row with the same position adds a layer.
    private static final Object[][] BRUSHES = {
            {0, "brush/circle.png", 0.10f, false, new int[]{Color.RED, 0xFFFF8800, Color.YELLOW}},
            {1, "brush/ring.png", 0.12f, false, new int[]{Color.CYAN, Color.BLUE}},
            {2, "brush/square.png", 0.08f, true, new int[]{Color.GREEN, 0xFF88FF00}},
            {3, "brush/circle.png", 0.06f, false, new int[]{Color.WHITE}},
            {4, "brush/ring.png", 0.10f, false, new int[]{Color.MAGENTA, 0xFF8800FF}},
            {4, "brush/circle.png", 0.04f, false, new int[]{Color.WHITE}},
            {5, "brush/square.png", 0.10f, true, new int[]{Color.YELLOW, 0xFFFFCC00}},
            {6, "brush/circle.png", 0.14f, false, new int[]{0xFFAA0000}},
            {6, "brush/ring.png", 0.18f, false, new int[]{Color.RED}},
            {7, "brush/ring.png", 0.08f, false, new int[]{Color.WHITE, 0xFFFF88CC}},
            {8, "brush/square.png", 0.06f, true, new int[]{Color.CYAN, Color.WHITE}},
            {9, "brush/circle.png", 0.08f, false, new int[]{Color.GREEN, Color.RED, Color.BLUE}},
            {9, "brush/square.png", 0.05f, true, new int[]{Color.WHITE}},
    };

    private final Context context;
    /**
     * Cache keyed by list position. The inner LinkedHashMap keeps the layer order of the table.
     */
    private final Map<Integer, Map<BrushEffect, int[]>> brushes = new LinkedHashMap<>();

    private BrushEffectManager(Context context) {
        this.context = context;
    }

    /**
     * Only the application context is stored. A call with a different application context builds a
     * new instance, which starts with an empty cache.
     */
    public static BrushEffectManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new BrushEffectManager(app);
        }
        return instance;
    }

    /**
     * The layers of the brush at this list position; empty for a position with no brush.
     */
    public Map<BrushEffect, int[]> getBrushResMap(int position) {
        // Built once per position and then reused. A position with no rows, such as 10, caches and
        // returns an empty map, which OverlayBrushView treats as no brush.
        Map<BrushEffect, int[]> map = brushes.get(position);
        if (map == null) {
            map = new LinkedHashMap<>();
            for (Object[] brush : BRUSHES) {
                if ((Integer) brush[0] == position) {
                    BrushEffect effect = new BrushEffect();
                    effect.setContext(context);
                    effect.setSource(BrushSource.ASSERT);
                    effect.setAssetName((String) brush[1]);
                    effect.setScaleRatio((Float) brush[2]);
                    effect.setRotate((Boolean) brush[3]);
                    // Each effect is prepared here, before it is handed out, so callers get layers
                    // that are ready to draw.
                    effect.prepare(context);
                    map.put(effect, (int[]) brush[4]);
                }
            }
            brushes.put(position, map);
        }
        return map;
    }
}
