/*
 * Robolectric tests for Myplugin's static entry points, each run against a fresh activity set as
 * UnityPlayer.currentActivity. setUp clears Myplugin's instance and context and zeroes the
 * HwNotchSizeUtil and FtFeature values, so every test starts with no instance, no context and a
 * screen that no maker check reports as notched. Tests then turn on one detection at a time, or
 * swap the context or the media provider, and read results back through Robolectric shadows.
 */
package com.bribetra.unity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.hardware.display.DisplayManagerGlobal;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.FtFeature;
import android.view.Display;
import android.view.DisplayInfo;

import com.huawei.android.util.HwNotchSizeUtil;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MypluginTest {
    private Activity activity;

    @Before
    public void setUp() {
        // Instance is cleared by reflection so GetInstance builds and adds a new fragment here
        // instead of returning one tied to an earlier test's activity.
        ReflectionHelpers.setStaticField(Myplugin.class, "Instance", null);
        Myplugin.context = null;
        HwNotchSizeUtil.notchSize = null;
        FtFeature.features = 0;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The tests expect Myplugin to reach the activity, its fragment manager and its clipboard
        // through this field, so it is set before any call.
        UnityPlayer.currentActivity = activity;
    }

    /**
     * Reads the framework's status_bar_height dimension, so the expected notch heights follow
     * whatever value the emulated device has.
     */
    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return activity.getResources().getDimensionPixelSize(id);
    }

    @Test
    public void getInstanceAddsOneFragmentUnderItsTag() {
        Myplugin first = Myplugin.GetInstance();
        assertSame(first, Myplugin.GetInstance());
        // The fragment add is committed asynchronously, so pending transactions are run before it
        // is looked up by tag.
        activity.getFragmentManager().executePendingTransactions();
        assertSame(first, activity.getFragmentManager().findFragmentByTag("TestLibrary"));
        assertTrue(first.getRetainInstance());
    }

    @Test
    public void freshRateIsTheDisplaysRefreshRate() {
        DisplayInfo info = DisplayManagerGlobal.getInstance().getDisplayInfo(Display.DEFAULT_DISPLAY);
        info.refreshRateOverride = 90f;
        // The edited DisplayInfo is pushed through the shadow's changeDisplay so the default
        // display reports 90 instead of its previous rate.
        ReflectionHelpers.callInstanceMethod(Shadow.extract(DisplayManagerGlobal.getInstance()), "changeDisplay",
                ClassParameter.from(int.class, Display.DEFAULT_DISPLAY), ClassParameter.from(DisplayInfo.class, info));
        assertEquals(90f, Myplugin.freshRate(), 0f);
    }

    @Test
    public void getNotchSizeAsksEachMakersOwnWay() {
        // Each maker is checked with its detection off and then on; for HUAWEI the pair
        // HwNotchSizeUtil holds, 120 and 80 here, is returned as is.
        ShadowBuild.setManufacturer("HUAWEI");
        assertArrayEquals(new int[]{0, 0}, Myplugin.getNotchSize());
        HwNotchSizeUtil.notchSize = new int[]{120, 80};
        assertArrayEquals(new int[]{120, 80}, Myplugin.getNotchSize());

        ShadowBuild.setManufacturer("Xiaomi");
        assertArrayEquals(new int[]{0, 0}, Myplugin.getNotchSize());
        // Xiaomi is detected through the ro.miui.notch system property; a detected notch reports
        // {0, status bar height}.
        ShadowSystemProperties.override("ro.miui.notch", "1");
        assertArrayEquals(new int[]{0, statusBarHeight()}, Myplugin.getNotchSize());

        ShadowBuild.setManufacturer("OPPO");
        assertArrayEquals(new int[]{0, 0}, Myplugin.getNotchSize());
        // OPPO is detected through a package manager system feature rather than a property.
        shadowOf(activity.getPackageManager()).setSystemFeature("com.oppo.feature.screen.heteromorphism", true);
        assertArrayEquals(new int[]{0, statusBarHeight()}, Myplugin.getNotchSize());

        ShadowBuild.setManufacturer("vivo");
        assertArrayEquals(new int[]{0, 0}, Myplugin.getNotchSize());
        // The VIVO_FILLET bit alone is no notch: hasNotchAtVivo must test only the VIVO_NOTCH bit.
        FtFeature.features = Myplugin.VIVO_FILLET;
        assertFalse(Myplugin.hasNotchAtVivo(activity));
        FtFeature.features = Myplugin.VIVO_NOTCH;
        assertTrue(Myplugin.hasNotchAtVivo(activity));
        assertArrayEquals(new int[]{0, statusBarHeight()}, Myplugin.getNotchSize());

        ShadowBuild.setManufacturer("samsung");
        assertArrayEquals(new int[]{0, 0}, Myplugin.getNotchSize());
        // Any other maker gives {0, 0}; a non-zero status bar height makes the earlier {0, height}
        // expectations really differ from {0, 0}.
        assertTrue(statusBarHeight() > 0);
    }

    /**
     * Writes a real 4 by 4 PNG into the cache directory so SaveImage gets a file it can read.
     */
    private File picture(String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A gallery that takes no new picture: every insert answers null. */
    public static class RefusingGallery extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void saveImageInsertsIntoTheGalleryAndDeletesTheSource() throws Exception {
        final List<Intent> sent = new ArrayList<>();
        // Wraps the application context so the broadcast is captured instead of sent; initContext
        // makes Myplugin use this wrapper.
        Context recording = new ContextWrapper(activity.getApplicationContext()) {
            @Override
            public void sendBroadcast(Intent intent) {
                sent.add(intent);
            }
        };
        Myplugin.initContext(recording);
        File shot = picture("shot.png");

        Myplugin.SaveImage(shot.getPath());

        // The first insert the content resolver recorded; its display name must end in
        // /DCIM/Camera/ plus the source's file name, shot.png here.
        String title = shadowOf(activity.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME);
        assertTrue(title, title.endsWith("/DCIM/Camera/shot.png"));
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, sent.get(0).getAction());
        assertEquals("file://" + shot.getPath(), sent.get(0).getDataString());
        assertEquals("图片保存成功" + shot.getPath(), ShadowToast.getTextOfLatestToast());
        assertFalse(shot.exists());
    }

    @Test
    public void saveImageThatFailsOnlyPrintsTheFailureAndKeepsTheSource() throws Exception {
        // A file that does not exist fails the save, but first shows that SaveImage fills a null
        // context with the application context.
        Myplugin.SaveImage(new File(activity.getCacheDir(), "none.png").getPath());
        assertSame(activity.getApplicationContext(), Myplugin.context);
        // Registering RefusingGallery under the media authority makes the next insert return null,
        // so the file must stay, with no toast and no broadcast.
        Robolectric.setupContentProvider(RefusingGallery.class, MediaStore.AUTHORITY);
        File shot = picture("kept.png");
        Myplugin.SaveImage(shot.getPath());
        assertTrue(shot.exists());
        assertNull(ShadowToast.getLatestToast());
        assertTrue(shadowOf(activity.getApplication()).getBroadcastIntents().isEmpty());
    }

    @Test
    public void copyToBoardSetsTheClipUnlessEmpty() {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Leading and trailing spaces are kept: the text is not trimmed.
        Myplugin.copyToBoard(" code 42 ");
        assertEquals(" code 42 ", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // An empty string leaves the previous clip in place.
        Myplugin.copyToBoard("");
        assertEquals(" code 42 ", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
