// Stand-in for the ad service's banner view: it contacts nothing and shows an empty grey strip.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    /** The real banner would fetch an ad here; the stand-in loads nothing. */
    public void loadAd(AdRequest request) {
    }
}
