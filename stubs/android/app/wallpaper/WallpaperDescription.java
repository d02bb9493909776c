// Empty placeholder: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class, which SDK 35 lacks.
package android.app.wallpaper;

public class WallpaperDescription {
}
