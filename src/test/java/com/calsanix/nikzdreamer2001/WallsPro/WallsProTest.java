package com.calsanix.nikzdreamer2001.WallsPro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;

import example.ExampleScreen;
import example.ExampleScreen.Screen;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowWallpaperManager;

@RunWith(RobolectricTestRunner.class)
public class WallsProTest {

    /** Records WallpaperManager.clear, which Robolectric's shadow leaves unseen, and can make it fail. */
    @Implements(WallpaperManager.class)
    public static class ClearShadow extends ShadowWallpaperManager {
        static List<String> cleared = new ArrayList<>();
        static IOException failure;

        @Implementation
        protected void clear(int which) throws IOException {
            clear("clear(" + which + ")");
        }

        @Implementation
        protected void clear() throws IOException {
            clear("clear()");
        }

        private static void clear(String call) throws IOException {
            cleared.add(call);
            if (failure != null) {
                throw failure;
            }
        }
    }

    private Screen screen;
    private WallsPro walls;
    private ShadowWallpaperManager wallpapers;

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(Screen.class).setup().get();
        walls = new WallsPro(screen);
        wallpapers = shadowOf(screen.getSystemService(WallpaperManager.class));
        ClearShadow.cleared.clear();
        ClearShadow.failure = null;
    }

    private String galleryImage(int width, int height) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        return ExampleScreen.addToGallery(screen, png.toByteArray());
    }

    private void assertWallpaper(int which, int width, int height, Rect crop) {
        Bitmap bitmap = wallpapers.getBitmap(which);
        assertEquals(width + "x" + height, bitmap.getWidth() + "x" + bitmap.getHeight());
        assertEquals(crop, wallpapers.getVisibleCropHint(which));
    }

    @Test
    public void setHomeWallpaperFillsTheScreenAndCropsItsCentre() throws IOException {
        walls.SetHomeWallpaper(galleryImage(800, 600));
        assertWallpaper(WallpaperManager.FLAG_SYSTEM, 627, 470, new Rect(153, 0, 473, 470));
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void setLockWallpaperSetsOnlyTheLockScreen() throws IOException {
        walls.SetLockWallpaper(galleryImage(800, 600));
        assertWallpaper(WallpaperManager.FLAG_LOCK, 627, 470, new Rect(153, 0, 473, 470));
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void scalesByTheShorterSideAtTheScreensDensity() throws IOException {
        walls.SetHomeWallpaper(galleryImage(800, 600));
        assertWallpaper(WallpaperManager.FLAG_SYSTEM, 1280, 960, new Rect(370, 0, 910, 960));
        walls.SetLockWallpaper(galleryImage(300, 1000));
        assertWallpaper(WallpaperManager.FLAG_LOCK, 540, 1800, new Rect(0, 420, 540, 1380));
    }

    private Intent chooserTarget() {
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Set as:", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, target.getAction());
        assertEquals("image/*", target.getType());
        return target;
    }

    @Test
    public void setAsOpensAChooserOnTheImagesMediaStoreRow() throws IOException {
        galleryImage(10, 10);
        walls.SetAs(galleryImage(20, 20));
        assertEquals("content://media/external/images/media/2", String.valueOf(chooserTarget().getData()));
    }

    @Test
    public void setAsOnAPathNeitherStoredNorOnDiskGivesNoData() {
        walls.SetAs("/sdcard/Pictures/missing.png");
        assertNull(chooserTarget().getData());
    }

    @Test
    @Config(shadows = ClearShadow.class)
    public void clearWallpaperClearsHomeLockOrBoth() {
        for (int type = 0; type <= 4; type++) {
            walls.ClearWallpaper(type);
        }
        assertEquals(List.of("clear(1)", "clear(2)", "clear()"), ClearShadow.cleared);
    }

    @Test
    @Config(shadows = ClearShadow.class)
    public void anUnreadableImageOrAnIOExceptionRaisesErrorOccured() {
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        walls.SetHomeWallpaper("/sdcard/missing.png");
        walls.SetLockWallpaper("/sdcard/missing.png");
        ClearShadow.failure = new IOException("denied");
        walls.ClearWallpaper(2);
        assertEquals(List.of("ErrorOccured[Cannot decode image: /sdcard/missing.png]",
                "ErrorOccured[Cannot decode image: /sdcard/missing.png]",
                "ErrorOccured[java.io.IOException: denied]"), screen.events);
    }
}
