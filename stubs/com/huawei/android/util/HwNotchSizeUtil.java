// Stand-in for the HUAWEI phone firmware's notch class, which the plug-in finds by reflection.
// It answers for the simulated phone: notchSize is what the example or a test sets, and null
// means a screen without a notch.
package com.huawei.android.util;

public class HwNotchSizeUtil {
    /** {width, height} of the simulated phone's notch, or null for none. */
    public static int[] notchSize;

    public static boolean hasNotchInScreen() {
        return notchSize != null;
    }

    public static int[] getNotchSize() {
        return notchSize == null ? new int[]{0, 0} : notchSize.clone();
    }
}
