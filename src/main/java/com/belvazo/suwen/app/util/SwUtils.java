/*
 * Holds the content shown for each of the 24 solar terms, along with a set of Android helpers. The
 * text tables are filled through the setters and the drawable tables are fixed, and both are read
 * by position 0 to 23, so content must be set before screens call the getters. getCurrentIndex
 * works out the current term from the calendar entries and caches it in currentIndex.
 * getNextTriggerTime reads that field and parses the next term's start time, so getCurrentIndex
 * must run first; otherwise the value -1 makes it read entry 0. For sharing, captureShareImage
 * builds the picture, saveBitmapToFile writes it under the app's external files directory, and
 * showShareDialog points the share sheet at a file of the same relative name there.
 */
package com.belvazo.suwen.app.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.utils.UiUtils;
import com.belvazo.suwen.R;
import com.belvazo.suwen.mvp.model.parse.Attribute;
import com.belvazo.suwen.mvp.model.parse.HealthGuide;
import com.belvazo.suwen.mvp.model.parse.UserProfile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Static holder for session and content data. The string tables start out null and are filled
 * through the setters. Each setter keeps the caller's array itself, so later changes to that array
 * show here. Solar term lookups use positions 0 to 23.
 */
@SuppressLint("SimpleDateFormat")
public class SwUtils {

    private static Context appContext;
    /**
     * The value -1 means the index has not been computed yet. getCurrentIndex fills it on the
     * first call and returns the cached value after that. Because the field is public, code can
     * also assign it directly, and getNextTriggerTime then uses whatever it holds.
     */
    public static int currentIndex = -1;// 当前时段的位置

    /**
     * Indexed by solar term position 0 to 23, the same order as the drawable tables below.
     */
    private static String[] solarTermNames;
    // 时辰名称
    private static String[] shichenNames;
    /**
     * Each entry must begin with a date and a time separated by one space, as "yyyy-MM-dd
     * HH:mm:ss". getSolarTermTime splits it on spaces, getShichenName reads the hour from the
     * second field, and getNextTriggerTime parses the leading date and time.
     */
    private static String[] solarTermTimes;
    /**
     * Each entry holds parts separated by '|', which getIntroTagParts splits apart.
     */
    private static String[] introTags;
    private static String[] intros;
    private static String[] principles;
    private static String[] adviceTexts;
    private static String[] routines;
    private static String[] lifestyles;
    private static String[] lifestyleTexts;
    private static String[] suitableFoods;
    private static String[] suitableFoodTexts;

    private static String[] suitableDrinks;
    private static String[] suitableDrinkTexts;
    private static String[] notes;
    private static String[] guidances;
    private static String[] meridianCares;
    // 名称|数值|数值
    private static String[] acupoints;
    /**
     * Entries use '|' between their parts, and getTechniqueParts returns the parts. effects below
     * follows the same rule through getEffectParts.
     */
    private static String[] techniques;
    private static String[] effects;
    private static String[] solarTermCares;
    private static String[] solarTermCareTexts;
    private static String[] solarTermDescs;
    /**
     * getCurrentIndex scans this list in list order. It compares each entry's subtitle as a string
     * against today's "yyyy-MM-dd", so subtitles must use that zero-padded form and the list must
     * be sorted by date for the first match to be the right one.
     */
    private static List<HealthGuide> calendarEntries;

    /**
     * Holds one icon per term, in the same order as the string tables. getIconResId returns -1
     * instead of an id when the position is out of range.
     */
    private static int[] jqIconResIds = {R.drawable.jq01_spring, R.drawable.jq02_rain_water,
            R.drawable.jq03_waking, R.drawable.jq04_s_equinox, R.drawable.jq05_pure_brightness,
            R.drawable.jq06_grain_rain, R.drawable.jq07_summer, R.drawable.jq08_l_fullness,
            R.drawable.jq09_grain_beard, R.drawable.jq10_summering, R.drawable.jq11_l_heat,
            R.drawable.jq12_g_heat, R.drawable.jq13_autumn, R.drawable.jq14_end_heat,
            R.drawable.jq15_white_dew, R.drawable.jq16_a_equinox, R.drawable.jq17_cold_dew,
            R.drawable.jq18_frost_descent, R.drawable.jq19_winter, R.drawable.jq20_l_snow,
            R.drawable.jq21_g_snow, R.drawable.jq22_wintering, R.drawable.jq23_l_cold,
            R.drawable.jq24_g_cold};

    /**
     * Most rows hold three banner images, but row 7 holds only one. Callers must use the row
     * length rather than assume three.
     */
    private static int[][] jqBannerResIds = {
            {R.drawable.jq01_1_1, R.drawable.jq01_1_2, R.drawable.jq01_1_3},
            {R.drawable.jq02_1_1, R.drawable.jq02_1_2, R.drawable.jq02_1_3},
            {R.drawable.jq03_1_1, R.drawable.jq03_1_2, R.drawable.jq03_1_3},
            {R.drawable.jq04_1_1, R.drawable.jq04_1_2, R.drawable.jq04_1_3},
            {R.drawable.jq05_1_1, R.drawable.jq05_1_2, R.drawable.jq05_1_3},
            {R.drawable.jq06_1_1, R.drawable.jq06_1_2, R.drawable.jq06_1_3},
            {R.drawable.jq07_1_1, R.drawable.jq07_1_2, R.drawable.jq07_1_3},
            {R.drawable.jq08_1_2},
            {R.drawable.jq09_1_1, R.drawable.jq09_1_2, R.drawable.jq09_1_3},
            {R.drawable.jq10_1_1, R.drawable.jq10_1_2, R.drawable.jq10_1_3},
            {R.drawable.jq11_1_1, R.drawable.jq11_1_2, R.drawable.jq11_1_3},
            {R.drawable.jq12_1_1, R.drawable.jq12_1_2, R.drawable.jq12_1_3},
            {R.drawable.jq13_1_1, R.drawable.jq13_1_2, R.drawable.jq13_1_3},
            {R.drawable.jq14_1_1, R.drawable.jq14_1_2, R.drawable.jq14_1_3},
            {R.drawable.jq15_1_1, R.drawable.jq15_1_2, R.drawable.jq15_1_3},
            {R.drawable.jq16_1_1, R.drawable.jq16_1_2, R.drawable.jq16_1_3},
            {R.drawable.jq17_1_1, R.drawable.jq17_1_2, R.drawable.jq17_1_3},
            {R.drawable.jq18_1_1, R.drawable.jq18_1_2, R.drawable.jq18_1_3},
            {R.drawable.jq19_1_1, R.drawable.jq19_1_2, R.drawable.jq19_1_3},
            {R.drawable.jq20_1_1, R.drawable.jq20_1_2, R.drawable.jq20_1_3},
            {R.drawable.jq21_1_1, R.drawable.jq21_1_2, R.drawable.jq21_1_3},
            {R.drawable.jq22_1_1, R.drawable.jq22_1_2, R.drawable.jq22_1_3},
            {R.drawable.jq23_1_1, R.drawable.jq23_1_2, R.drawable.jq23_1_3},
            {R.drawable.jq24_1_1, R.drawable.jq24_1_2, R.drawable.jq24_1_3}};

    /**
     * Each term's single main image sits in a one-element row, so this getter returns int[] like
     * the other image getters.
     */
    private static int[][] jqMainImageResIds = {
            {R.drawable.jq01_2}, {R.drawable.jq02_2}, {R.drawable.jq03_2},
            {R.drawable.jq04_2}, {R.drawable.jq05_2}, {R.drawable.jq06_2},
            {R.drawable.jq07_2},
            {R.drawable.jq08_2}, {R.drawable.jq09_2},
            {R.drawable.jq10_2}, {R.drawable.jq11_2}, {R.drawable.jq12_2},
            {R.drawable.jq13_2}, {R.drawable.jq14_2}, {R.drawable.jq15_2},
            {R.drawable.jq16_2}, {R.drawable.jq17_2}, {R.drawable.jq18_2},
            {R.drawable.jq19_2}, {R.drawable.jq20_2}, {R.drawable.jq21_2},
            {R.drawable.jq22_2}, {R.drawable.jq23_2}, {R.drawable.jq24_2}};

    /**
     * Index 19 is null, so getLifestyleResIds(19) returns null.
     */
    private static int[][] jqLifestyleResIds = {
            {R.drawable.jq01_3_1}, {R.drawable.jq02_3_1}, {R.drawable.jq03_3_1},
            {R.drawable.jq04_3_1}, {R.drawable.jq05_3_1}, {R.drawable.jq06_3_1},
            {R.drawable.jq07_3_1}, {R.drawable.jq08_3_1}, {R.drawable.jq09_3_1},
            {R.drawable.jq10_3_1}, {R.drawable.jq11_3_1}, {R.drawable.jq12_3_1},
            {R.drawable.jq13_3_1}, {R.drawable.jq14_3_1}, {R.drawable.jq15_3_1},
            {R.drawable.jq16_3_1},
            {R.drawable.jq17_3_1}, {R.drawable.jq18_3_1}, {R.drawable.jq19_3_1},
            null, {R.drawable.jq21_3_1}, {R.drawable.jq22_3_1},
            {R.drawable.jq23_3_1}, {R.drawable.jq24_3_1}};

    /**
     * Row 11 holds two images, and every other row holds three.
     */
    private static int[][] jqSuitableFoodResIds = {
            {R.drawable.jq01_3_2_1, R.drawable.jq01_3_2_2, R.drawable.jq01_3_2_3},
            {R.drawable.jq02_3_2_1, R.drawable.jq02_3_2_2, R.drawable.jq02_3_2_3},
            {R.drawable.jq03_3_2_1, R.drawable.jq03_3_2_2, R.drawable.jq03_3_2_3},
            {R.drawable.jq04_3_2_1, R.drawable.jq04_3_2_2, R.drawable.jq04_3_2_3},
            {R.drawable.jq05_3_2_1, R.drawable.jq05_3_2_2, R.drawable.jq05_3_2_3},
            {R.drawable.jq06_3_2_1, R.drawable.jq06_3_2_2, R.drawable.jq06_3_2_3},
            {R.drawable.jq07_3_2_1, R.drawable.jq07_3_2_2, R.drawable.jq07_3_2_3},
            {R.drawable.jq08_3_2_1, R.drawable.jq08_3_2_2, R.drawable.jq08_3_2_3},
            {R.drawable.jq09_3_2_1, R.drawable.jq09_3_2_2, R.drawable.jq09_3_2_3},
            {R.drawable.jq10_3_2_1, R.drawable.jq10_3_2_2, R.drawable.jq10_3_2_3},
            {R.drawable.jq11_3_2_1, R.drawable.jq11_3_2_2, R.drawable.jq11_3_2_3},
            {R.drawable.jq12_3_2_1, R.drawable.jq12_3_2_2},
            {R.drawable.jq13_3_2_1, R.drawable.jq13_3_2_2, R.drawable.jq13_3_2_3},
            {R.drawable.jq14_3_2_1, R.drawable.jq14_3_2_2, R.drawable.jq14_3_2_3},
            {R.drawable.jq15_3_2_1, R.drawable.jq15_3_2_2, R.drawable.jq15_3_2_3},
            {R.drawable.jq16_3_2_1, R.drawable.jq16_3_2_2, R.drawable.jq16_3_2_3},
            {R.drawable.jq17_3_2_1, R.drawable.jq17_3_2_2, R.drawable.jq17_3_2_3},
            {R.drawable.jq18_3_2_1, R.drawable.jq18_3_2_2, R.drawable.jq18_3_2_3},
            {R.drawable.jq19_3_2_1, R.drawable.jq19_3_2_2, R.drawable.jq19_3_2_3},
            {R.drawable.jq20_3_2_1, R.drawable.jq20_3_2_2, R.drawable.jq20_3_2_3},
            {R.drawable.jq21_3_2_1, R.drawable.jq21_3_2_2, R.drawable.jq21_3_2_3},
            {R.drawable.jq22_3_2_1, R.drawable.jq22_3_2_2, R.drawable.jq22_3_2_3},
            {R.drawable.jq23_3_2_1, R.drawable.jq23_3_2_2, R.drawable.jq23_3_2_3},
            {R.drawable.jq24_3_2_1, R.drawable.jq24_3_2_2, R.drawable.jq24_3_2_3}};

    /**
     * Null rows make getSuitableDrinkResIds return null; the other rows hold one or two images.
     */
    private static int[][] jqSuitableDrinkResIds = {
            null, {R.drawable.jq02_3_3}, {R.drawable.jq03_3_3},
            {R.drawable.jq04_3_3}, {R.drawable.jq05_3_3}, null, null,
            {R.drawable.jq08_3_3_1, R.drawable.jq08_3_3_2},
            {R.drawable.jq09_3_3_1, R.drawable.jq09_3_3_2},
            {R.drawable.jq10_3_3_1, R.drawable.jq10_3_3_2},
            {R.drawable.jq11_3_3_1, R.drawable.jq11_3_3_2},
            {R.drawable.jq12_3_3_1, R.drawable.jq12_3_3_2},
            null, null, null, null,
            {R.drawable.jq17_3_3_1, R.drawable.jq17_3_3_2},
            {R.drawable.jq18_3_3_1, R.drawable.jq18_3_3_2},
            {R.drawable.jq19_3_3_1, R.drawable.jq19_3_3_2},
            {R.drawable.jq20_3_3}, null, null,
            {R.drawable.jq23_3_3}, null};

    /**
     * Only row 18 holds images, two of them. getNoteResIds returns null for every other index, so
     * callers must check the result before reading the row.
     */
    private static int[][] jqNoteResIds = {
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, {R.drawable.jq19_3_4_1, R.drawable.jq19_3_4_2}, null, null, null, null, null};

    /**
     * getAcupoints reads element 0 of the row with the same index as the acupoint text.
     */
    private static int[][] jqAcupointResIds = {
            {R.drawable.jq01_4}, {R.drawable.jq02_4}, {R.drawable.jq03_4}, {R.drawable.jq04_4},
            {R.drawable.jq05_4}, {R.drawable.jq06_4}, {R.drawable.jq07_4}, {R.drawable.jq08_4},
            {R.drawable.jq09_4}, {R.drawable.jq10_4}, {R.drawable.jq11_4}, {R.drawable.jq12_4},
            {R.drawable.jq13_4}, {R.drawable.jq14_4}, {R.drawable.jq15_4}, {R.drawable.jq16_4},
            {R.drawable.jq17_4}, {R.drawable.jq18_4}, {R.drawable.jq19_4}, {R.drawable.jq20_4},
            {R.drawable.jq21_4}, {R.drawable.jq22_4}, {R.drawable.jq23_4}, {R.drawable.jq24_4}};

    private static int[][] jqSolarTermCareResIds = {
            {R.drawable.jq01_5}, {R.drawable.jq02_5}, {R.drawable.jq03_5}, {R.drawable.jq04_5},
            {R.drawable.jq05_5}, {R.drawable.jq06_5}, {R.drawable.jq07_5}, {R.drawable.jq08_5},
            {R.drawable.jq09_5}, {R.drawable.jq10_5}, {R.drawable.jq11_5}, {R.drawable.jq12_5},
            {R.drawable.jq13_5}, {R.drawable.jq14_5}, {R.drawable.jq15_5}, {R.drawable.jq16_5},
            {R.drawable.jq17_5}, {R.drawable.jq18_5}, {R.drawable.jq19_5}, {R.drawable.jq20_5},
            {R.drawable.jq21_5}, {R.drawable.jq22_5}, {R.drawable.jq23_5}, {R.drawable.jq24_5}};

    /**
     * Groups the read and write external storage permissions into one array.
     */
    private static String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Returns true whenever any object is stored under "user". It follows setUser, so storing null
     * there makes this return false.
     */
    public static boolean isLoggedIn(Context applicationContext) {
        return getUser(applicationContext) != null;
    }

    public static UserProfile getUser(Context applicationContext) {
        // The application context must be a BaseApplication, or the cast throws
        // ClassCastException. The user is whatever is stored under the key "user".
        return (UserProfile) ((BaseApplication) applicationContext.getApplicationContext())
                .getAppComponent().extras().get("user");
    }

    /**
     * Puts the user into the same extras map that getUser reads, reached through the application
     * context, so every caller in the process sees the same value. Also stores the passed context
     * in appContext.
     */
    public static void setUser(Context applicationContext, UserProfile user) {
        appContext = applicationContext;
        ((BaseApplication) applicationContext.getApplicationContext())
                .getAppComponent().extras().put("user", user);
    }

    /**
     * Null and empty input return false before the pattern is tried, so matchesPhonePattern never
     * receives null from here.
     */
    public static boolean isValidPhone(String phone) {
        return !StringUtils.isEmpty(phone) && matchesPhonePattern(phone);
    }

    /**
     * Accepts an optional prefix of 0, 86 or 17951, followed by eleven digits that start with 13,
     * 14, 15, 17 or 18. Example: "8613812345678" matches as prefix 86, then "138" and eight more
     * digits. "12345678901" fails because 12 is not a listed start. The pattern is compiled again
     * on every call.
     */
    public static boolean matchesPhonePattern(String phone) {
        return Pattern.compile("^(0|86|17951)?(13[0-9]|15[0-9]|17[0-9]|18[0-9]|14[0-9])[0-9]{8}$")
                .matcher(phone).matches();
    }

    /**
     * Checks length only, so any six or more characters pass. Example: "aaaaaa" is valid and
     * "abc12" is not.
     */
    public static boolean isValidPassword(String password) {
        return !StringUtils.isEmpty(password) && (password.length() >= 6);
    }

    /**
     * The positive button has a null listener, so tapping it only dismisses the dialog.
     */
    public static void showAlertDialog(Context context, String msg) {
        new AlertDialog.Builder(context, R.style.SwDialogStyle)
                .setMessage(msg)
                .setPositiveButton(R.string.confirm, null)
                .show();
    }

    /**
     * Reads the dimen resource through TypedValue, following references because resolveRefs is
     * true. getFloat gives a usable number only if the resource is declared with a float value.
     */
    public static float getMainWeight(Context context) {
        TypedValue outValue = new TypedValue();
        context.getResources().getValue(R.dimen.weight_main, outValue, true);
        return outValue.getFloat();
    }

    /**
     * 用Matrix把图片缩放到指定宽高
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int w, int h) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Width and height are scaled independently, so the aspect ratio changes unless w/h equals
        // width/height. Example: scaling 200x100 to 400x100 gives scaleWidth 2.0 and scaleHeight
        // 1.0, which stretches the image horizontally.
        float scaleWidth = ((float) w / width);
        float scaleHeight = ((float) h / height);
        matrix.postScale(scaleWidth, scaleHeight);
        // Passing filter as true smooths the pixels when the bitmap is resized.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,
                true);
    }

    /**
     * Creates a new SimpleDateFormat on each call and formats the current time in the default
     * locale and time zone. The pattern "yyyy-MM-dd" gives the string that getCurrentIndex
     * compares subtitles against.
     */
    public static String formatNow(String format) {
        SimpleDateFormat format1 = new SimpleDateFormat(format);
        Calendar instance = Calendar.getInstance();
        Date time = instance.getTime();
        return format1.format(time);
    }

    /**
     * Does nothing below API 21. color is an ARGB int, not a resource id.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.setStatusBarColor(color);
        }
    }

    /**
     * 设置 状态栏图标为深色和魅族特定的文字风格
     * 可以用来判断是否为Flyme用户
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏文字及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean setFlymeStatusBarDark(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Both fields are looked up by reflection on the framework LayoutParams class.
                // Where either field is absent, getDeclaredField throws, the exception is caught
                // below, and the method returns false.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField
                        ("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField
                        ("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag constant is static, so it is read with a null receiver. The flags value
                // belongs to each window and is read from lp.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Only the one bit is set or cleared, and every other bit is kept. Example: value
                // 0b0100 with bit 0b0001 becomes 0b0101 when dark is true. With dark false, 0b0101
                // goes back to 0b0100.
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Edits to lp take effect only after it is written back through setAttributes.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return result;
    }

    /**
     * 设置MIUI状态栏字体及图标颜色
     *
     * @param window
     * @param dark
     *            是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     *
     */

    public static boolean setMiuiStatusBarDark(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            // setExtraFlags is later looked up on the window's runtime class with getMethod, so it
            // is found only where that class exposes it as a public method.
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // Where this class does not exist, forName throws ClassNotFoundException. The
                // catch below handles it and result stays false.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);

                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    // setExtraFlags is called here with a value and a mask. Passing the flag as
                    // both sets that bit, and passing 0 with the same mask clears only that bit.
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return result;
    }

    /**
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     *
     */

    public static boolean setStatusBarDark(Window window, boolean dark) {
        // Tries the ROM-specific paths first, chosen by MiuiRom.isMiui() and then
        // FlymeRom.isFlyme(). Only the last branch uses the standard flags. That branch always
        // reports true, while the ROM paths report whether their reflection worked. A null window
        // throws NullPointerException in that last branch, whereas the two ROM helpers return
        // false for it.
        boolean result = false;
        if (MiuiRom.isMiui()) {
            result = setMiuiStatusBarDark(window, dark);
        } else if (FlymeRom.isFlyme()) {
            result = setFlymeStatusBarDark(window, dark);
        } else {
            if (dark) {
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR requests dark status bar icons, and
                // LAYOUT_FULLSCREEN lets content draw under the status bar. Each call replaces the
                // whole visibility value, so flags set elsewhere on the decor view are dropped.
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                // Leaving out the light-status-bar bit returns the icons to light, and
                // IMMERSIVE_STICKY is set in its place.
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
            result = true;
        }
        return result;
    }

    public static String getSolarTermName(int position) {
        // Returns an empty string for positions outside 0 to 23, or before setSolarTermNames has
        // been called.
        if (position < 0 || position > 23) return "";
        if (solarTermNames == null || solarTermNames.length == 0) return "";
        // Only null or empty tables are guarded, so a table shorter than 24 entries still throws
        // for positions past its end.
        return solarTermNames[position];
    }

    /**
     * Returns two empty strings for a bad position or an unset table, so in those cases callers
     * can read elements 0 and 1 without checking the length.
     */
    public static String[] getSolarTermTime(int position) {
        if (position < 0 || position > 23) return new String[]{"", ""};
        if (solarTermTimes == null || solarTermTimes.length == 0)
            return new String[]{"", ""};
        // Splitting "yyyy-MM-dd HH:mm:ss" on single spaces gives {date, time}. Extra spaces in an
        // entry produce extra or empty elements.
        return solarTermTimes[position].split(" ");
    }

    /**
     * The parameter hides the static currentIndex field, so the argument is used, not the cached
     * value. Although the guard checks shichenNames, the lookup also needs solarTermTimes to be
     * set.
     */
    public static String getShichenName(int currentIndex) {
        if (currentIndex < 0 || currentIndex > 23) return "";
        if (shichenNames == null || shichenNames.length == 0) return "";
        // The date and time are read as space-separated fields. The second field must start with
        // the hour before a colon, or parseInt throws NumberFormatException.
        String dateTime = solarTermTimes[currentIndex];
        String[] split = dateTime.split(" ");
        if (split == null || split.length < 2) return "";
        String[] split2 = split[1].split(":");
        String hour = split2[0];
        // 每个时辰占两个小时
        int position = (Integer.parseInt(hour) + 1) % 24 / 2;
        return shichenNames[position];
    }

    /**
     * -1 signals an invalid position, and any other return is a drawable resource id.
     */
    public static int getIconResId(int position) {
        if (position < 0 || position > 23 || jqIconResIds == null || jqIconResIds.length == 0)
            return -1;
        return jqIconResIds[position];
    }

    /**
     * introTags must be set before this is called. The '|' is escaped because split takes a regex.
     * Example: "a|b|c" gives three parts, and a tag with no '|' gives a one-element array.
     */
    public static String[] getIntroTagParts(int position) {
        String tag = introTags[position];
        return tag.split("\\|");
    }

    /**
     * Returns the row itself, so writing into the returned array changes the table for later
     * callers. The same applies to every int[] getter below.
     */
    public static int[] getBannerResIds(int index) {
        return jqBannerResIds[index];
    }

    /**
     * Like the other text getters that follow, this indexes its table directly. A position outside
     * the array, or a table whose setter never ran, throws.
     */
    public static String getIntro(int index) {
        return intros[index];
    }

    public static String getPrinciple(int index) {
        return principles[index];
    }

    public static int[] getMainImageResIds(int index) {
        return jqMainImageResIds[index];
    }

    public static String getAdvice(int index) {
        return adviceTexts[index];
    }

    public static String getRoutine(int index) {
        return routines[index];
    }

    public static String getLifestyle(int index) {
        return lifestyles[index];
    }

    public static int[] getLifestyleResIds(int index) {
        return jqLifestyleResIds[index];
    }

    public static String getLifestyleText(int i) {
        return lifestyleTexts[i];
    }

    public static String getSuitableFood(int i) {
        return suitableFoods[i];
    }

    public static int[] getSuitableFoodResIds(int i) {
        return jqSuitableFoodResIds[i];
    }

    public static String getSuitableFoodText(int i) {
        return suitableFoodTexts[i];
    }

    public static int[] getSuitableDrinkResIds(int i) {
        return jqSuitableDrinkResIds[i];
    }

    public static String getSuitableDrink(int i) {
        return suitableDrinks[i];
    }

    public static String getSuitableDrinkText(int i) {
        return suitableDrinkTexts[i];
    }

    public static String getNote(int i) {
        return notes[i];
    }

    public static int[] getNoteResIds(int i) {
        return jqNoteResIds[i];
    }

    public static String getGuidance(int i) {
        return guidances[i];
    }

    public static String getMeridianCare(int i) {
        return meridianCares[i];
    }

    public static Attribute[] getAcupoints(int i) {
        // Each entry has the form name|number|number. Fewer than three parts throws
        // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException. The
        // picture is the first acupoint picture of the same term.
        String[] split = acupoints[i].split("\\|");
        // The Attribute takes the picture id, the name and the two parsed numbers, in that order.
        // Example: "X|1.5|2" yields name "X" with 1.5 and 2.0. The returned array always has
        // exactly one element.
        return new Attribute[]{new Attribute(jqAcupointResIds[i][0], split[0],
                Double.parseDouble(split[1]), Double.parseDouble(split[2]))};
    }

    /**
     * An entry with no '|' yields a one-element array holding the whole text.
     */
    public static String[] getTechniqueParts(int i) {
        return techniques[i].split("\\|");
    }

    public static String[] getEffectParts(int i) {
        return effects[i].split("\\|");
    }

    public static String getSolarTermCare(int i) {
        return solarTermCares[i];
    }

    public static int[] getSolarTermCareResIds(int i) {
        return jqSolarTermCareResIds[i];
    }

    public static String getSolarTermCareText(int i) {
        return solarTermCareTexts[i];
    }

    /**
     * No length check is made here. getSolarTermName guards only against a null or empty array, so
     * this should hold all 24 names.
     */
    public static void setSolarTermNames(String[] solarTermNames) {
        SwUtils.solarTermNames = solarTermNames;
    }

    /**
     * getShichenName indexes this array with (hour + 1) % 24 / 2, which gives 0 to 11.
     */
    public static void setShichenNames(String[] shichenNames) {
        SwUtils.shichenNames = shichenNames;
    }

    public static void setSolarTermTimes(String[] solarTermTimes) {
        SwUtils.solarTermTimes = solarTermTimes;
    }

    public static void setIntroTags(String[] introTags) {
        SwUtils.introTags = introTags;
    }

    public static void setIntros(String[] intros) {
        SwUtils.intros = intros;
    }

    public static void setPrinciples(String[] principles) {
        SwUtils.principles = principles;
    }

    public static void setAdviceTexts(String[] adviceTexts) {
        SwUtils.adviceTexts = adviceTexts;
    }

    public static void setRoutines(String[] routines) {
        SwUtils.routines = routines;
    }

    public static void setLifestyles(String[] lifestyles) {
        SwUtils.lifestyles = lifestyles;
    }

    public static void setLifestyleTexts(String[] lifestyleTexts) {
        SwUtils.lifestyleTexts = lifestyleTexts;
    }

    public static void setSuitableFoods(String[] suitableFoods) {
        SwUtils.suitableFoods = suitableFoods;
    }

    public static void setSuitableFoodTexts(String[] suitableFoodTexts) {
        SwUtils.suitableFoodTexts = suitableFoodTexts;
    }

    public static void setSuitableDrinks(String[] suitableDrinks) {
        SwUtils.suitableDrinks = suitableDrinks;
    }

    public static void setSuitableDrinkTexts(String[] suitableDrinkTexts) {
        SwUtils.suitableDrinkTexts = suitableDrinkTexts;
    }

    public static void setNotes(String[] notes) {
        SwUtils.notes = notes;
    }

    public static void setGuidances(String[] guidances) {
        SwUtils.guidances = guidances;
    }

    public static void setMeridianCares(String[] meridianCares) {
        SwUtils.meridianCares = meridianCares;
    }

    /**
     * Entries are parsed only when getAcupoints reads them, so malformed text shows up only when
     * its index is requested.
     */
    public static void setAcupoints(String[] acupoints) {
        SwUtils.acupoints = acupoints;
    }

    public static void setTechniques(String[] techniques) {
        SwUtils.techniques = techniques;
    }

    public static void setEffects(String[] effects) {
        SwUtils.effects = effects;
    }

    public static void setSolarTermCares(String[] solarTermCares) {
        SwUtils.solarTermCares = solarTermCares;
    }

    public static void setSolarTermCareTexts(String[] solarTermCareTexts) {
        SwUtils.solarTermCareTexts = solarTermCareTexts;
    }

    /**
     * Returns the stored array itself, or null before setSolarTermDescs has run.
     */
    public static String[] getSolarTermDescs() {
        return solarTermDescs;
    }

    public static void setSolarTermDescs(String[] solarTermDescs) {
        SwUtils.solarTermDescs = solarTermDescs;
    }

    public static List<HealthGuide> getCalendarEntries() {
        return calendarEntries;
    }

    /**
     * Replacing the entries does not reset currentIndex. Once getCurrentIndex has cached a value,
     * it keeps returning that value.
     */
    public static void setCalendarEntries(List<HealthGuide> calendarEntries) {
        SwUtils.calendarEntries = calendarEntries;
    }

    /**
     * calendarEntries must be set before the first call. The scan stops at the first entry dated
     * today or later. A later date gives that entry's id minus one, and an exact match gives its
     * id. Example: with ids 5 and 6, where the first is dated before today and the second after,
     * the first is skipped and the result is 5.
     */
    public static int getCurrentIndex() {
        if (currentIndex == -1) {
            String format = formatNow("yyyy-MM-dd");
            // Starting at 0 means the result is 0 when every subtitle is earlier than today.
            currentIndex = 0;
            for (HealthGuide mode : calendarEntries) {
                // Comparing strings orders dates correctly only because "yyyy-MM-dd" is fixed
                // width and zero padded.
                if (mode.getSubtitle().compareTo(format) > 0) {
                    currentIndex = mode.getId() - 1;
                    break;
                } else if (mode.getSubtitle().compareTo(format) == 0) {
                    currentIndex = mode.getId();
                    break;
                }
            }
        }
        return currentIndex;
    }

    public static long getNextTriggerTime() {
        // Reads the field directly rather than calling getCurrentIndex(). The modulo wraps the
        // last term back to the first, so 23 reads entry 0, and the initial -1 also reads entry
        // 0.
        String nextTime = solarTermTimes[(currentIndex + 1) % 24];
        // The formatter parses only the leading "yyyy-MM-dd HH:mm:ss" part and ignores what
        // follows, so each entry must begin with a full date and time. parseDate
        // returns null on a mismatch, and the next line then throws NullPointerException.
        Date date = parseDate(nextTime,
                "yyyy-MM-dd HH:mm:ss");
        // Returns milliseconds since the epoch, read in the default time zone that the parser
        // used.
        return date.getTime();
    }

    /**
     * Sets up a share sheet for title plus an image file named thumb in the app's external files
     * directory, then shows it. The optional dialog is cancelled whether sharing completes, fails
     * or is cancelled, so a progress dialog shown by the caller closes in every outcome.
     */
    public static void showShareDialog(final Context context,
                                       final String title,
                                       final String thumb,
                                       final MaterialDialog dialog) {

        final OnekeyShare oneKeyShare = new OnekeyShare();
        // 关闭sso授权
        oneKeyShare.disableSSOWhenAuthorize();

        // 标题的内容
        oneKeyShare.setTitle(title);
        // The file must already exist, for example written by saveBitmapToFile under the same
        // relative name, because this method only builds the path.
        final String path = buildFilePath(context, thumb);
        Log.i("showShare path", path);

        oneKeyShare.setText(title);
        oneKeyShare.setImagePath(path);
        oneKeyShare.setSite(title);
        // Runs for the chosen platform before sending and adjusts the content per platform. For
        // the two Wechat entries it clears the url on oneKeyShare. For SinaWeibo it drops url and
        // text. For QQ and QZone it drops text, title and title url and sets the image path again.
        // Other platforms send everything set above.
        oneKeyShare.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                Log.i("showShare", "onShare callback...");
                try {
                    if (platform.getName().equalsIgnoreCase(Wechat.NAME)) {
                        oneKeyShare.setUrl(null);
                    } else if (platform.getName().equalsIgnoreCase(WechatMoments.NAME)) {
                        oneKeyShare.setUrl(null);
                    } else if (platform.getName().equalsIgnoreCase(SinaWeibo.NAME)) {
                        paramsToShare.setUrl(null);
                        paramsToShare.setText(null);
                    } else if (platform.getName().equalsIgnoreCase(QQ.NAME)) {
                        paramsToShare.setText(null);
                        paramsToShare.setTitle(null);
                        paramsToShare.setTitleUrl(null);
                        paramsToShare.setImagePath(path);
                    } else if (platform.getName().equalsIgnoreCase(QZone.NAME)) {
                        paramsToShare.setText(null);
                        paramsToShare.setTitle(null);
                        paramsToShare.setTitleUrl(null);
                        paramsToShare.setImagePath(path);
                    }
                } catch (Exception e) {
                    // An exception during these adjustments is logged, and sharing goes on with
                    // the parameters as they stand.
                    Log.e("SwUtils", e.getMessage());
                }
            }
        });
        // Each outcome cancels the dialog when one was given, and errors also print the stack
        // trace.
        oneKeyShare.setCallback(new PlatformActionListener() {

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                throwable.printStackTrace();
                if (dialog != null) {
                    dialog.cancel();
                }
            }

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                if (dialog != null) {
                    dialog.cancel();
                }
            }

            @Override
            public void onCancel(Platform platform, int action) {
                if (dialog != null) {
                    dialog.cancel();
                }
            }
        });
        // 去除不需要的平台
        oneKeyShare.addHiddenPlatform(WechatFavorite.NAME);
        oneKeyShare.addHiddenPlatform(TencentWeibo.NAME);
        // Nothing is sent until the user picks a platform in the sheet that opens here.
        oneKeyShare.show(context);
    }

    public static Bitmap captureShareImage(Context context, View mainLayout,
                                           ImageView shareBaseImg, String waterTitle) {
        // Stacks the watermarked view snapshot above the image scaled to the width from
        // UiUtils.getScreenWidth(context).
        Bitmap viewBmp = captureViewWithWatermark(mainLayout, waterTitle);
        Bitmap imgBmp = scaleViewToWidth(context, shareBaseImg);
        return stackBitmaps(viewBmp, imgBmp);
    }

    /**
     * Resolves thumb against the app-specific external files directory, the same base
     * saveBitmapToFile writes to.
     */
    private static String buildFilePath(Context context, String thumb) {
        File externalFilesDir = context.getExternalFilesDir(null);
        return new File(externalFilesDir, thumb).toString();
    }

    /**
     * Writes the bitmap as PNG to savedPath under the activity's external files directory. It then
     * decodes the file at half width and half height and writes that result over the same file, so
     * the saved image has about a quarter of the pixels. Returns true once both writes are made
     * and false on any exception. PNG is lossless, so quolity does not change the output.
     */
    public static boolean saveBitmapToFile(Bitmap bmpToSave, Activity act, String savedPath,
                                           int quolity) {
        Log.i("creatLocalImg", "start...");
        File thumb = new File(act.getExternalFilesDir(null), savedPath);
        OutputStream outputStream = null;
        try {
            try {
                outputStream = new FileOutputStream(thumb);
                bmpToSave.compress(Bitmap.CompressFormat.PNG, quolity, outputStream);
                // The first stream is closed before decoding so the file is complete on disk when
                // BitmapFactory reads it.
                outputStream.close();

                BitmapFactory.Options options = new BitmapFactory.Options();
                // An inSampleSize of 2 halves each side. Example: a 1080x1920 file decodes as
                // 540x960.
                options.inSampleSize = 2;
                // decodeFile returns null when decoding fails. The compress call below then
                // throws, the catch handles it, and the method returns false.
                Bitmap decodeBmp = BitmapFactory.decodeFile(thumb.getPath(), options);
                //压缩
                outputStream = new FileOutputStream(thumb);
                decodeBmp.compress(Bitmap.CompressFormat.PNG, quolity, outputStream);

                // getByteCount is the in-memory size of the decoded bitmap, not the size of the
                // file. Dividing by 1000 gives a rough figure in K.
                Log.i("creatLocalImg", "img's size = " + decodeBmp
                        .getByteCount() / 1000 + "K");
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        } finally {
            // The finally block closes the second stream, which the try leaves open. It runs even
            // after return true.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Log.i("creatLocalImg", "end...");
        }
    }

    /**
     * The ImageView's drawable must be a BitmapDrawable, or the cast throws ClassCastException.
     * The height keeps the bitmap's aspect ratio at screen width. Example: a 500x250 bitmap on a
     * screen 1080 pixels wide gives ratio 0.5 and height 540.
     */
    private static Bitmap scaleViewToWidth(Context context, ImageView shareBaseImg) {
        BitmapDrawable mDrawable = (BitmapDrawable) shareBaseImg.getDrawable();
        float ratio = (float) (mDrawable.getBitmap().getHeight())
                / mDrawable.getBitmap().getWidth();
        int screenWidth = UiUtils.getScreenWidth(context);
        int scaleHeight = (int) (screenWidth * ratio);
        return scaleBitmap(mDrawable.getBitmap(), screenWidth, scaleHeight);
    }

    private static Bitmap stackBitmaps(Bitmap first, Bitmap bottom) {
        // The result is as wide as first and as tall as both bitmaps together, and bottom starts
        // where first ends. Any part of bottom wider than first is cut off. RGB_565 has no alpha,
        // so transparent pixels come out opaque.
        Bitmap canvasBmp = Bitmap.createBitmap(first.getWidth(),
                first.getHeight() + bottom.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(canvasBmp);
        canvas.drawBitmap(first, 0, 0, null);
        canvas.drawBitmap(bottom, 0, first.getHeight(), null);
        return canvasBmp;
    }

    /**
     * Draws the view into an RGB_565 bitmap of its current size. It paints the view's background
     * first, or opaque white when there is none, then the view itself. When waterTitle is
     * non-empty it adds the title in white 60-pixel text, centred across the width, with its
     * baseline at y 120. The view must already be laid out, because a width or height of zero
     * makes createBitmap throw IllegalArgumentException.
     */
    @SuppressLint("NewApi")
    private static Bitmap captureViewWithWatermark(View view, String waterTitle) {
        Bitmap tBitmap = null;
        Bitmap.Config config = Bitmap.Config.RGB_565;
        int width = view.getWidth();
        int height = view.getHeight();
        float scale = 1.0f;
        width = (int) (width * scale);
        height = (int) (height * scale);
        tBitmap = Bitmap.createBitmap(width, height, config);
        Canvas c = new Canvas(tBitmap);
        Drawable d = view.getBackground();

        if (d != null) {
            d.draw(c);
        } else {
            c.drawColor(0xFFFFFFFF);
        }

        view.draw(c);
        // 加水印
        if (!UiUtils.isEmpty(waterTitle)) {
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(60);
            float measureText = paint.measureText(waterTitle);
            // Example: width 1080 and text that measures 400 pixels gives x 340, which centres the
            // text.
            int x = (int) ((width - measureText) / 2);
            UiUtils.getDimens(view.getContext(), 20);
            c.drawText(waterTitle, x, 40 + 80, paint);
        }
        return tBitmap;

    }

    /**
     * Returns null instead of throwing when the text does not start with a match for the pattern,
     * so callers must check for null. Parsing stops at the end of the pattern and ignores trailing
     * text. The formatter is lenient by default, so out-of-range fields such as month 13 roll over
     * instead of failing.
     */
    public static Date parseDate(String datastr, String simpleDateFormat) {
        Date date = null;
        try {
            date = new SimpleDateFormat(simpleDateFormat)
                    .parse(datastr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * From API 19, makes both system bars translucent and lets the window draw under them. The
     * flags are added to any already set and are never cleared here.
     */
    public static void setTranslucentStatus(Activity activity) {
        if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * Starts from the framework's config_showNavigationBar boolean. The qemu.hw.mainkeys system
     * property can then override it: "1" means no bar, "0" means a bar, and any other value keeps
     * the config result. SystemProperties is reached by reflection, and if that fails the value
     * read so far is returned.
     */
    public static boolean hasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        try {
            Resources r = context.getResources();
            int id = r.getIdentifier("config_showNavigationBar", "bool", "android");
            if (id > 0) {
                hasNavigationBar = r.getBoolean(id);
            }
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // get is static, so invoke ignores the receiver that is passed in.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("SwUtils", e.getMessage());
        }

        return hasNavigationBar;
    }

    /**
     * Returns the framework navigation_bar_height dimen in pixels, whether or not a bar is
     * actually shown, so pair it with hasNavigationBar. If the dimen is missing the id is 0, and
     * getDimensionPixelSize then throws Resources.NotFoundException.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }
}
