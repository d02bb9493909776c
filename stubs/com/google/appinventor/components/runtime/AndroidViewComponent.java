// Stand-in for the App Inventor runtime: the base of a component that shows a view.
package com.google.appinventor.components.runtime;

import android.view.View;

public abstract class AndroidViewComponent {

    public abstract View getView();
}
