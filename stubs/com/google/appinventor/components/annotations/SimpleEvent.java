// Stand-in for the App Inventor annotation of the same name: marks a block for the host.
package com.google.appinventor.components.annotations;

public @interface SimpleEvent {
    String description() default "";
}
