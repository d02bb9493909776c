/*
 * Sets the device's home or lock screen wallpaper from an image file, clears wallpapers, and opens
 * a system "set as" chooser for an image. The constructor reads the form's size and density once
 * and turns them into screen pixel dimensions. GetBitmap decodes a file and scales it to cover
 * that screen size, and the two wallpaper setters crop its center to exactly the screen size
 * before passing it to WallpaperManager. SetAs turns the file into a media store content URI
 * through getImageContentUri, and failures are reported through the ErrorOccured event rather than
 * thrown.
 */
package com.calsanix.nikzdreamer2001.WallsPro;

import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;

import java.io.File;
import java.io.IOException;


@DesignerComponent(version = 1, description = "Extension to set wallpaper in HD with HD feature<br> Created By ExampleDev",
category = ComponentCategory.EXTENSION,
nonVisible = true,
iconName = "http://calsaNix.com/extensions/icons/extension.png")
@SimpleObject(external = true)
@UsesPermissions(permissionNames = "android.permission.SET_WALLPAPER,android.permission.SET_WALLPAPER_HINTS")
public class WallsPro extends AndroidNonvisibleComponent {

    private ComponentContainer container;
    /**
     * Used to get the wallpaper service and the content resolver, and to start the chooser
     * activity.
     */
    Context mContext;

    public WallsPro(ComponentContainer container) {
        super(container.$form());
        this.container = container;
        mContext = container.$context();
        Height = container.$form().Height();
        Width = container.$form().Width();
        deviceDensity = container.$form().deviceDensity();
        // Form size is in density-independent units, so multiplying by density and truncating
        // gives pixels; for example, a height of 800 at density 2.75 becomes 2200.
        HeightPixels = (int)(Height * deviceDensity);
        WidthPixels = (int)(Width * deviceDensity);
    }

    /**
     * These final fields are declared after the constructor but are assigned in it, so they hold
     * the size captured at construction.
     */
    final int Height;
    final int Width;
    public double deviceDensity;
    final int HeightPixels;
    final int WidthPixels;

    /**
     * Raised when the error occurs
     */
    @SimpleEvent(description = "Triggered when Error Occurs")
    public void ErrorOccured(final String error) {
        // Passes the message to any handler for this event.
        EventDispatcher.dispatchEvent(this, "ErrorOccured", error);
    }

    //GetAbsolute file path

    public String GetAbsolute(String path){
        // A relative path is resolved against the process working directory.
        File myFile = new File(path);
        return myFile.getAbsolutePath();
    }

    public Bitmap GetBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // All three densities get the same truncated value, so decoding applies no density
        // scaling; for example, 2.75 becomes 2 for each.
        options.inScreenDensity =(int)deviceDensity;
        options.inTargetDensity =(int)deviceDensity;
        options.inDensity = (int) deviceDensity;
        // A sample size of 1 decodes at full resolution.
        options.inSampleSize = 1;
        options.inScaled = true;
        // decodeFile returns null when the path names no decodable image: that raises ErrorOccured
        // and gives null.
        Bitmap myBitmap = BitmapFactory.decodeFile(GetAbsolute(path), options);
        if (myBitmap == null) {
            ErrorOccured("Cannot decode image: " + path);
            return null;
        }
        // Scale to fill the screen while keeping the aspect ratio
        double Scale = (double)HeightPixels/myBitmap.getHeight();
        int ScaledHeight = HeightPixels;
        int ScaledWidth = (int) Math.ceil(myBitmap.getWidth()*Scale);
        // If fitting the height leaves the image too narrow, it fits the width instead; for
        // example, a 500x2000 image gives width 600, so the scale becomes 2.16 and the size
        // 1080x4320.
        if ( ScaledWidth < WidthPixels){
            Scale = (double)WidthPixels/myBitmap.getWidth();
            ScaledWidth = WidthPixels;
            ScaledHeight= (int) Math.ceil(myBitmap.getHeight()*Scale);
        }
        myBitmap = Bitmap.createScaledBitmap(myBitmap, ScaledWidth, ScaledHeight, true);
        return myBitmap;
    }

    @SimpleFunction(description = "Set as Wallpaper, Contact photo, Profile, etc")
    public void SetHomeWallpaper(String path) {
        WallpaperManager manager = (WallpaperManager) mContext.getSystemService(Context.WALLPAPER_SERVICE);
        Bitmap decoded = GetBitmap(path);
        if (decoded == null) {
            return;
        }
        Bitmap SetBitmap = Bitmap.createBitmap(decoded);
        // Centered crop of screen size
        int x = (SetBitmap.getWidth() - WidthPixels)/2;
        int y = (SetBitmap.getHeight() - HeightPixels)/2;
        int w = x+WidthPixels;
        int h = y+HeightPixels;
        Rect r = new Rect(x, y, w, h);
        // Asks the launcher to use the screen size before the bitmap is set.
        manager.suggestDesiredDimensions(WidthPixels, HeightPixels);
        try {
            // Only the cropped rectangle becomes the home screen wallpaper, and false turns off
            // backup of it; an IOException while writing is reported as an event.
            manager.setBitmap(SetBitmap, r , false, WallpaperManager.FLAG_SYSTEM);
        } catch (IOException e) {
            ErrorOccured(String.valueOf(e));
        }
    }

    @SimpleFunction(description = "Set Wallpaper with Default photo gallery of phone")
    public void SetLockWallpaper(String path) {
        WallpaperManager manager = (WallpaperManager) mContext.getSystemService(Context.WALLPAPER_SERVICE);
        Bitmap decoded = GetBitmap(path);
        if (decoded == null) {
            return;
        }
        Bitmap SetBitmap = Bitmap.createBitmap(decoded);
        // Centered crop of screen size
        int x = (SetBitmap.getWidth() - WidthPixels)/2;
        int y = (SetBitmap.getHeight() - HeightPixels)/2;
        int w = x+WidthPixels;
        int h = y+HeightPixels;
        Rect r = new Rect(x, y, w, h);
        manager.suggestDesiredDimensions(WidthPixels, HeightPixels);
        try {
            // Same steps as SetHomeWallpaper, but FLAG_LOCK targets the lock screen.
            manager.setBitmap(SetBitmap, r, false, WallpaperManager.FLAG_LOCK);
        } catch (IOException e) {
            ErrorOccured(String.valueOf(e));
        }
    }

    public static Uri getImageContentUri(Context context, File imageFile){
        String filePath = imageFile.getAbsolutePath();
        ContentResolver contentResolver = context.getContentResolver();
        // Looks up the image row whose stored file path equals this absolute path, reading only
        // its ID column.
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA+"=? ", new String[]{filePath}, null );
        if(cursor != null && cursor.moveToFirst()){
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            // Builds the content URI by appending the row ID to the external images URI.
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        }else {
            if (cursor != null) {
                cursor.close();
            }
            // Not yet in the media store: insert it if the file exists
            if (imageFile.exists()){
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                // Registers the file as a new media store row and returns the URI of that row.
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }else{
                // A file that is not indexed and does not exist has no URI.
                return null;
            }
        }
    }

    @SimpleFunction(description = "Set As Wallpaper, Contact Photo, Profile Pic, etc")
    public void SetAs( String path) {
        File myFile = new File(path);
        // ACTION_ATTACH_DATA lets the user pick an app that uses the image, such as a wallpaper or
        // contact photo setter.
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Lets the chosen app read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.setDataAndType(getImageContentUri(mContext, myFile), "image/*");
        intent.putExtra("mimeType", "image/*");
        mContext.startActivity(Intent.createChooser(intent, "Set as:"));
    }


    @SimpleFunction(description = "Clear Wallpaper of homescreen or lockscreen.<br> 1 for HomeScreen<br>2 for LockScreen, 3 For Both HomeScreen and LockScreen")
    public void ClearWallpaper(int type) {
        WallpaperManager manager = (WallpaperManager) mContext.getSystemService(Context.WALLPAPER_SERVICE);

        // The values 1 and 2 equal WallpaperManager.FLAG_SYSTEM and FLAG_LOCK, so they are passed
        // straight to clear(int); any type other than 1, 2 or 3 does nothing.
        if(type == 1 || type == 2){
            try {
                manager.clear(type);
            } catch (IOException e) {
                ErrorOccured(String.valueOf(e));
            }
        } else if (type == 3) {
            try {
                // Clearing with no flag resets both the home and the lock screen wallpaper.
                manager.clear();
            } catch (IOException e) {
                ErrorOccured(String.valueOf(e));
            }
        }
    }

}
