// Stand-in for the App Inventor runtime: what holds a component, a Form (screen) or an arrangement.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public interface ComponentContainer {
    Activity $context();

    Form $form();
}
