/*
 * Record of one finished stroke: its Path, a Paint and the colour int captured when it was stored.
 */
package com.dorrevio.LearnAlphabets.model;

import android.graphics.Paint;
import android.graphics.Path;

public class Lines {
    /**
     * Kept apart from the Paint, so several Lines can share one Paint object yet each keep its own
     * colour.
     */
    int currentColor;
    Path p;
    Paint color;


    public Lines(Path path, Paint color,int currentColor)
    {
        this.p=path;
        this.color=color;
        this.currentColor=currentColor;
    }
    public int getCurrentColor()
    {
        return currentColor;
    }

    public void setCurrentColor(int currentColor)
    {
        this.currentColor = currentColor;
    }
    public Path getP() {
        return p;
    }

    public void setP(Path p) {
        this.p = p;
    }

    public Paint getColor() {
        return color;
    }

    public void setColor(Paint color) {
        this.color = color;
    }


}
