/*
 * Calls each Myplugin entry point once, in the order a game would, and prints the results instead
 * of asserting them: the instance, the refresh rate, notch sizes on a HUAWEI and a vivo phone,
 * saving a generated PNG, and copying text. Each call needs UnityPlayer.currentActivity set first,
 * and the maker and notch values are set before the call that reads them.
 */
package com.bribetra.unity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.FtFeature;

import com.huawei.android.util.HwNotchSizeUtil;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** Plays Unity's part: calls each public static of Myplugin as the game's C# code does. */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;

        System.out.println("GetInstance: " + Myplugin.GetInstance() + ", again the same: " + (Myplugin.GetInstance() == Myplugin.GetInstance()));
        System.out.println("freshRate: " + Myplugin.freshRate());
        // getNotchSize chooses its detection by Build.MANUFACTURER, so the maker is set before the
        // notch value it reads.
        ShadowBuild.setManufacturer("HUAWEI");
        HwNotchSizeUtil.notchSize = new int[]{120, 80};
        System.out.println("getNotchSize on a HUAWEI with a 120x80 notch: " + Arrays.toString(Myplugin.getNotchSize()));
        ShadowBuild.setManufacturer("vivo");
        FtFeature.features = Myplugin.VIVO_NOTCH;
        System.out.println("hasNotchAtVivo: " + Myplugin.hasNotchAtVivo(activity) + ", getNotchSize: " + Arrays.toString(Myplugin.getNotchSize()));

        // initContext runs first so SaveImage uses the application context rather than filling its
        // own.
        Myplugin.initContext(activity.getApplicationContext());
        File shot = new File(activity.getCacheDir(), "screenshot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A successful save deletes the source, so source left prints false.
        Myplugin.SaveImage(shot.getPath());
        System.out.println("SaveImage: toast \"" + ShadowToast.getTextOfLatestToast() + "\", source left: " + shot.exists());

        Myplugin.copyToBoard("invite code 8Q2X");
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The spaces and case of the copied text come back unchanged.
        System.out.println("copyToBoard: " + cm.getPrimaryClip().getItemAt(0).getText());
    }
}
