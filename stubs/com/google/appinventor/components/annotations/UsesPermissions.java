// Stand-in for the App Inventor annotation of the same name: the permissions a component needs.
package com.google.appinventor.components.annotations;

public @interface UsesPermissions {
    String permissionNames() default "";
}
