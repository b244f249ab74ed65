/*
 * Kinds of place a brush image can come from, stored through BrushEffect.setSource.
 */
package com.norvabex.zombiebooth.Brusheffect;

public enum BrushSource {
    RES,
    ASSERT,
    FILTERED,
    ONLINE,
    CACHE
}
