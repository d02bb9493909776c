// Stand-in for the App Inventor palette categories.
package com.google.appinventor.components.common;

public enum ComponentCategory {
    EXTENSION
}
