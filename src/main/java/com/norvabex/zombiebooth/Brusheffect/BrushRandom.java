/*
 * A single shared java.util.Random whose next() returns a value from 0 to Integer.MAX_VALUE - 1.
 */
package com.norvabex.zombiebooth.Brusheffect;

import java.util.Random;

/**
 * The random source shared by the brush particles. next() is never negative, so it can index a
 * palette directly.
 */
public class BrushRandom {
    private static final Random RANDOM = new Random();

    public static int next() {
        return RANDOM.nextInt(Integer.MAX_VALUE);
    }
}
