/*
 * Exposes static entry points that a Unity game on Android calls: the display refresh rate, a
 * notch width and height pair, saving an image into the gallery, and copying text to the
 * clipboard. getNotchSize matches Build.MANUFACTURER against four substrings in
 * GetAndroidPhoneType and calls one per-vendor helper. Each helper probes hidden system classes by
 * reflection or checks a package-manager feature, and falls back to {0, 0}. GetInstance lazily
 * attaches one retained headless fragment to UnityPlayer.currentActivity. SaveImage uses the
 * static context set by initContext and fills it from the activity when it is still null.
 */
package com.bribetra.unity;

import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.lang.reflect.Method;

public class Myplugin extends Fragment {
    public static final String DISPLAY_NOTCH_STATUS = "display_notch_status";
    /**
     * Set only by GetInstance and never cleared, so every later call returns the same fragment
     * object.
     */
    private static Myplugin Instance = null;
    private static String LogTag = "ScreenAdapation";//Log标签
    private static final String TAG = "TestLibrary";
    public static final int VIVO_FILLET = 8;
    /**
     * Integer handed to FtFeature.isFeatureSupport in hasNotchAtVivo.
     */
    public static final int VIVO_NOTCH = 32;
    /**
     * Written by initContext and, when still null, by SaveImage with the activity's application
     * context; only SaveImage reads it.
     */
    static Context context;
    //获取Unity插件实例对象方法
    public static Myplugin GetInstance()
    {
        System.out.println("打包成功了！！！！！！！");
        // Requires UnityPlayer.currentActivity to be non-null on the first call; commit only
        // schedules the add, so the fragment's onCreate runs later on the main thread.
        if (null == Instance) {
            Instance = new Myplugin();
            UnityPlayer.currentActivity.getFragmentManager().beginTransaction().add(Instance, TAG).commit();
        }
        return Instance;
    }
    /**
     * 获取屏幕刷新率
     */
    public static float freshRate() {
        //默认显示器
        Display defaultDisplay = UnityPlayer.currentActivity.getWindowManager().getDefaultDisplay();
        //获取刷新率
        return defaultDisplay.getRefreshRate();
    }


    /**
     * Runs once the transaction committed in GetInstance is executed.
     */
    @Override
    //生命周期调用，创建时调用该方法
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); //调用父类的onCreate方法
        setRetainInstance(true); //设置为true,则fragment实例不会因为Activity重新创建而销毁，一直存活
    }
    /*
     * 安卓手机类型
     */
    public enum AndroidPhoneType {
        /**
         * Chosen when the manufacturer string contains none of the four substrings tested in
         * GetAndroidPhoneType; getNotchSize then answers {0, 0}.
         */
        NONE,
        HuaWei,
        XiaoMi,
        OPPO,
        VIVO
    }
    /**
     * Returns Build.MANUFACTURER unchanged; case is normalized later in GetAndroidPhoneType.
     */
    private static String GetManufature()//获取当前手机厂商
    {
        String Manufature = Build.MANUFACTURER;//获取当前Android手机的厂商
        System.out.println(Manufature + "手机厂商");
        return Manufature;
    }
    /*
   获取刘海屏参数
得到一个整形数组result，
    result[0]代表刘海的宽度，result[1]代表刘海的高度，
    数据格式：int[] result{ int xx，int xx };
    */
    public static int[] getNotchSize()//外部调用的方法
    {
        //判断当前手机是什么厂商的
        AndroidPhoneType mAndroidPhoneType = GetAndroidPhoneType(GetManufature());
        // Ensures the fragment exists before the lookup; the returned instance is not needed here.
        Myplugin.GetInstance();
        // Each case returns an array with the width at index 0 and the height at index 1.
        switch (mAndroidPhoneType) {
            case HuaWei://华为
                return getNotchSize_huawei(UnityPlayer.currentActivity);
            case XiaoMi://获取小米
                return xiaomiScreenAdaptation(UnityPlayer.currentActivity);
            case OPPO:
                return oppoScreenAdaptation(UnityPlayer.currentActivity);
            case VIVO:
                return vivoScreenAdaptation(UnityPlayer.currentActivity);
            case NONE:
                return new int[]{0, 0};
            default:
                return new int[]{0, 0};
        }
    }

    //小米
    private static boolean hasNotchInScreen_Xiaomi(Context context) {
        boolean ret = false;
        // The value read here is only logged; the result depends solely on the reflected property
        // below.
        int IsFullDisplay = Settings.Global.getInt(context.getContentResolver(), "force_black", 0);
        Log.e(LogTag, "是否开启了刘海屏" + IsFullDisplay);
        // SystemProperties is not public SDK API, so getInt(String, int) is looked up and called
        // by reflection with the class as receiver, which a static method ignores.
        try {
            ClassLoader cl = context.getClassLoader();
            Class SystemProperties = cl.loadClass("android.os.SystemProperties");
            //参数类型
            Class[] typeArgs = new Class[2];
            typeArgs[0] = String.class;
            typeArgs[1] = int.class;
            Method get = SystemProperties.getMethod("getInt", typeArgs);
            //参数
            Object[] valueArgs = new Object[2];
            valueArgs[0] = "ro.miui.notch";
            valueArgs[1] = 0;
            //判断当前的小米手机是否有刘海屏
            Integer paramInt = (Integer) get.invoke(SystemProperties, valueArgs);
            // Only the exact value 1 counts; the default 0 or any other value gives false.
            ret = (paramInt != null && paramInt == 1);
            Log.e(LogTag, "curResult:" + ret);
        } catch (ClassNotFoundException e) {
            Log.e(LogTag, "error hasNotchInScreen_Xiaomi ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e(LogTag, "error hasNotchInScreen_Xiaomi NoSuchMethodException");
        } catch (Exception e) {
            Log.e(LogTag, "error hasNotchInScreen_Xiaomi Exception:" + e.getMessage());
        } finally {
            // Returning from finally makes the method answer ret after any exception thrown inside
            // the try, so those failures read as no notch.
            return ret;
        }
    }

    /**
     * 小米手机刘海屏使用
     */
    private static int[] xiaomiScreenAdaptation(Context context)
    {
        // Index 0 holds the width and index 1 the height; both stay 0 when the check below is
        // false.
        int[] Scale = {0, 0};
        boolean isNotch = hasNotchInScreen_Xiaomi(context);
        if (isNotch)//判断是否开启了刘海屏模式
        {
            int resourcesWidth = 0;
            int resourceHeight = 0;
            // getIdentifier answers 0 when the resource is not defined, which the > 0 test skips;
            // the height reported is the platform status bar height.
            int resourceIdheight = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceIdheight > 0)//判断当前获取的资源是否存在，不存在时返回零
            {
                resourceHeight = context.getResources().getDimensionPixelSize(resourceIdheight);//获取状态栏高度
                Log.e(LogTag, "xiaomiScreenAdaptation:" + resourceHeight);
                Scale[1] = resourceHeight;
            }
            //接下来是宽度
            int resourceIdwidth = context.getResources().getIdentifier("status_bar_width", "dimen", "android");
            if (resourceIdwidth > 0)//判断当前获取的资源是否存在，不存在时返回零
            {
                resourcesWidth = context.getResources().getDimensionPixelSize(resourceIdwidth);//获取状态栏宽度
                Log.e(LogTag, "xiaomiScreenAdaptation:" + resourcesWidth);
                Scale[0] = resourcesWidth;
            }
            Log.e(LogTag, "00000:" + resourceIdwidth);
        } else {
            Log.e(LogTag, "222222222");
        }
        return Scale;
    }
    /**
     * 华为
     * 获取刘海尺寸：width、height,int[0]值为刘海宽度 int[1]值为刘海高度。
     */
    private static int[] getNotchSize_huawei(Context context) {
        // Returned unchanged when the class or method is absent or the call throws.
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            // getNotchSize is static, so the receiver argument is ignored; the result is cast
            // straight to int[].
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            System.out.println("error getNotchSize ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            System.out.println("error getNotchSize NoSuchMethodException");
        } catch (Exception e) {
            System.out.println("error getNotchSize Exception:" + e.getMessage());
        } finally {
            return ret;
        }

    }
    /**
     * 华为手机刘海屏使用
     */
    private static void huaWeiScreenAdaptation(Context context)
    {
        // Unlike the other helpers this one returns nothing and instead sends the size to Unity.
        boolean isNotch = hasNotchInScreen_huawei(context);
        if (isNotch)//判断是否开启了刘海屏模式
        {
            int[] size = getNotchSize_huawei(context);
            // Read only for the log line below.
            int notch = Settings.Secure.getInt(context.getContentResolver(), DISPLAY_NOTCH_STATUS, 0);//获取刘海属性
            Log.i(LogTag, size[0] + "|" + size[1] + ",mIsNotchSwitchOpen:" + notch);
            // Sends "width|height" to the Unity object named ScreenAdapation, method
            // ScreenAdaptation; a size of {100, 80} becomes "100|80".
            UnityPlayer.UnitySendMessage("ScreenAdapation", "ScreenAdaptation", size[0] + "|" + size[1]);
        } else {
            Log.i(LogTag, "不是刘海屏幕！");
        }
    }

    /**
     * 检测华为手机是否有刘海屏
     */
    private static boolean hasNotchInScreen_huawei(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");

            Object hasNotch = get.invoke(HwNotchSizeUtil);
            //检测当前值
            Log.e(LogTag, "000:" + hasNotch.toString());
            if (hasNotch != null) {
                // Comparing the upper-cased string form against "TRUE" accepts either a Boolean
                // true or a string "true" in any case.
                ret = hasNotch.toString().toUpperCase().equals("TRUE");
            }
            Log.e(LogTag, "000:" + ret);

        } catch (ClassNotFoundException e) {
            Log.e(LogTag, "error hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e(LogTag, "error hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            Log.e(LogTag, "error hasNotchInScreen Exception:" + e.getMessage());
        } finally {
            return ret;
        }
    }

    //vivo判断是否有刘海
    public static boolean hasNotchAtVivo(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class FtFeature = cl.loadClass("android.util.FtFeature");
            Method get = FtFeature.getMethod("isFeatureSupport", int.class);
            // Calls the static isFeatureSupport with VIVO_NOTCH and unboxes the boolean; any
            // failure leaves false through the finally return.
            ret = (boolean) get.invoke(FtFeature, VIVO_NOTCH);
        } catch (ClassNotFoundException e) {
            Log.e(LogTag, "hasNotchAtVivo ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e(LogTag, "hasNotchAtVivo NoSuchMethodException");
        } catch (Exception e) {
            Log.e(LogTag, "hasNotchAtVivo Exception");
        } finally {
            return ret;
        }
    }

    /**
     * vivo手机刘海屏使用
     */
    private static int[] vivoScreenAdaptation(Context context)
    {
        // Same status-bar-based size as xiaomiScreenAdaptation; only the notch test differs.
        int[] Scale = {0, 0};
        boolean isNotch = hasNotchAtVivo(context);
        if (isNotch)//判断是否开启了刘海屏模式
        {
            int resourcesWidth = 0;
            int resourceHeight = 0;
            int resourceIdheight = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceIdheight > 0)//判断当前获取的资源是否存在，不存在时返回零
            {
                resourceHeight = context.getResources().getDimensionPixelSize(resourceIdheight);//获取状态栏高度
                Log.e(LogTag, "xiaomiScreenAdaptation:" + resourceHeight);
                Scale[1] = resourceHeight;
            }
            //接下来是宽度
            int resourceIdwidth = context.getResources().getIdentifier("status_bar_width", "dimen", "android");
            if (resourceIdwidth > 0)//判断当前获取的资源是否存在，不存在时返回零
            {
                resourcesWidth = context.getResources().getDimensionPixelSize(resourceIdwidth);//获取状态栏宽度
                Log.e(LogTag, "xiaomiScreenAdaptation:" + resourcesWidth);
                Scale[0] = resourcesWidth;
            }
            Log.e(LogTag, "00000:" + resourceIdwidth);
        } else {
            Log.e(LogTag, "222222222");
        }
        return Scale;
    }
    //获取oppo手机判断是否是刘海屏
    private static int[] oppoScreenAdaptation(Context context)
    {
        int[] Scale = {0, 0};
        // Uses a declared system feature rather than reflection, so no exception handling is
        // needed; a device without that feature string gets {0, 0}.
        boolean isNotch = context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        if (isNotch)//判断是否开启了刘海屏模式
        {
            Log.i(LogTag, "oppoScreenAdaptation true");
            int resourcesWidth = 0;
            int resourceHeight = 0;
            int resourceIdheight = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceIdheight > 0)//判断当前获取的资源是否存在，不存在时返回零
            {
                resourceHeight = context.getResources().getDimensionPixelSize(resourceIdheight);//获取状态栏高度
                Log.e(LogTag, "xiaomiScreenAdaptation:" + resourceHeight);
                Scale[1] = resourceHeight;
            }
            //接下来是宽度
            int resourceIdwidth = context.getResources().getIdentifier("status_bar_width", "dimen", "android");
            if (resourceIdwidth > 0)//判断当前获取的资源是否存在，不存在时返回零
            {
                resourcesWidth = context.getResources().getDimensionPixelSize(resourceIdwidth);//获取状态栏宽度
                Log.e(LogTag, "xiaomiScreenAdaptation:" + resourcesWidth);
                Scale[0] = resourcesWidth;
            }
        } else {
            Log.i(LogTag, "oppoScreenAdaptation false");
        }
        return Scale;
    }
    //确定手机类型
    private static AndroidPhoneType GetAndroidPhoneType(String InputTypeName)//输入当前的厂商的名字然后获得当前属于什么类型
    {
        AndroidPhoneType mAndroidPhoneType = AndroidPhoneType.NONE;
        // Upper-casing first lets "Xiaomi" or "xiaomi" match; the checks run in order and the
        // first substring found decides, e.g. "HUAWEI" gives HuaWei and a string with none of the
        // four gives NONE.
        String TypeName = InputTypeName.toUpperCase();//转成大写后再比较
        //判断当前手机厂商是什么
        if (TypeName.contains("HUAWEI")) {
            mAndroidPhoneType = AndroidPhoneType.HuaWei;//获取的是华为手机
        } else if (TypeName.contains("XIAOMI")) {
            mAndroidPhoneType = AndroidPhoneType.XiaoMi;//是XiaoMi手机
        } else if (TypeName.contains("OPPO")) {
            mAndroidPhoneType = AndroidPhoneType.OPPO;//是OPPO
        } else if (TypeName.contains("VIVO")) {
            mAndroidPhoneType = AndroidPhoneType.VIVO;//是VIVO
        }
        return mAndroidPhoneType;//然后返回手机类型
    }

    /**
     * Takes Object so the Unity side can pass any Java object; anything that is not a Context
     * fails the cast with ClassCastException.
     */
    static public void initContext(Object a)//获取应用的context
    {
        System.out.println(a + "设置环境");
        context = (Context) a;
    }

    static public void SaveImage(String Path) {
        try {

            // Builds the external storage DCIM/Camera folder path; for Path "/x/shot.png" AllHead
            // ends as ".../DCIM/Camera/shot.png" two lines below.
            String AllHead = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
            File sourceFile = new File(Path);//我们要将原本的保存的图片转移到我们当前的相册
            String fileName = sourceFile.getName();
            File realFile = new File(AllHead, fileName);//然后图片路径为realFile
            // This destination string is used only as the name argument of insertImage; no file is
            // written to that path here.
            AllHead = realFile.toString();
            //保存图片信息到图库，并发送广播通知更新图库，这样系统图库可以找到新图片
            System.out.println(context);
            Log.e(TAG, "SaveImage: 查看" + UnityPlayer.currentActivity);
            System.out.println(UnityPlayer.currentActivity);

            // Falls back to the activity's application context and stores it, so later calls reuse
            // it.
            if(context==null)
            {
                context=UnityPlayer.currentActivity.getApplicationContext();
            }
            // insertImage answers null when the gallery does not take the picture.
            if (MediaStore.Images.Media.insertImage(context.getContentResolver(), Path, AllHead, null) == null) {
                // Throwing skips the broadcast, the toast and the deletion, so the source file
                // stays in place.
                throw new Exception("insertImage returned null");
            }
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // The scan request names the original Path, not the DCIM path.
            intent.setData(Uri.parse("file://" + Path));
            context.sendBroadcast(intent);
            Toast.makeText(context, "图片保存成功" + Path, Toast.LENGTH_LONG).show();
            System.out.println("图片保存成功后删除APP里面的暂存图片");
            // The source is deleted only after insertion succeeded; the boolean result of delete
            // is ignored.
            sourceFile.delete();
        } catch (Exception e) {
            // Any failure, including a null activity or context, is only printed; the caller gets
            // no signal.
            System.out.println("输出到图库失败" + e);
        }
    }

    /*
    这个是复制到粘贴板的
     */
    public static void copyToBoard(String copyString) {
        System.out.println("调用粘贴板成功");
        // Only the empty string is skipped; a whitespace-only string passes, and a null argument
        // passes and then throws at trim.
        if (!"".equals(copyString)) {
            ClipboardManager cm = (ClipboardManager) UnityPlayer.currentActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(copyString.trim());
            ClipData mClipData = ClipData.newPlainText(null, copyString);
            // This clip replaces the trimmed text set just above, so the clipboard ends holding
            // the untrimmed string.
            cm.setPrimaryClip(mClipData);
        }
    }
}
