// Stand-in for the vivo phone firmware's feature class, which the plug-in finds by reflection.
// It answers for the simulated phone: features holds the feature bits that the example or a
// test sets (32 is the notch, 8 the rounded corners); none set means a plain screen.
package android.util;

public class FtFeature {
    public static int features;

    public static boolean isFeatureSupport(int feature) {
        return (features & feature) != 0;
    }
}
