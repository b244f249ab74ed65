/*
 * One brush stamp: its position plus a random tile, a tilt of 0 to 44 degrees and a flip flag of 0
 * or 1.
 */
package com.norvabex.zombiebooth.Brusheffect;

import java.util.Random;

public class BrushParticle {
    public float x;

    public float y;
    public int angle;
    public int flip;
    public int variant = BrushRandom.next();
    public int tileIndex;
    public BrushParticle(float x, float y, BrushEffect brushEffect) {
        this.x = x;
        this.y = y;
        Random r=new Random();
        // Rows and columns must both be above zero, since nextInt rejects a bound of zero.
        tileIndex = r.nextInt(brushEffect.getColumns() * brushEffect.getRows());
        angle=r.nextInt(45);
        flip=r.nextInt(2);
    }
}
