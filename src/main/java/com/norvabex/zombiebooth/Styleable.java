package com.norvabex.zombiebooth;

/**
 * The app's styleable attribute arrays, in index order (for ShiningButton: colour, shine drawable,
 * shine width).
 */
public final class Styleable {
    public static final int[] ShiningButton = R.styleable.ShiningButton;
}
