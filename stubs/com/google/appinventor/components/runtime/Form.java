// Stand-in for the App Inventor runtime's Form: the screen, an Activity that holds its components.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.util.DisplayMetrics;

public class Form extends Activity implements ComponentContainer {

    @Override
    public Activity $context() {
        return this;
    }

    @Override
    public Form $form() {
        return this;
    }

    /** The display's height in dp. */
    public int Height() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (int) (metrics.heightPixels / metrics.density);
    }

    /** The display's width in dp. */
    public int Width() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (int) (metrics.widthPixels / metrics.density);
    }

    public float deviceDensity() {
        return getResources().getDisplayMetrics().density;
    }

    /** Receives each event of the screen's components; a screen overrides it as its event blocks do. */
    public boolean dispatchEvent(AndroidNonvisibleComponent component, String eventName, Object... args) {
        return false;
    }
}
