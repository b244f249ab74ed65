/*
 * Builds the border list with EffectAdapter's behaviour unchanged.
 */
package com.norvabex.zombiebooth.adapter2;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The border list: asset images shown in the same cells as the effect list.
 */
public class OutlineAdapter extends EffectAdapter {
    public OutlineAdapter(Activity activity, ArrayList<String> arrayList) {
        super(activity, arrayList);
    }
}
