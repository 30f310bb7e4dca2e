/*
 * Stateless static helpers for Android screens. They cover dp-to-pixel conversion, soft keyboard
 * control, bold spans, height and rotation animations, and coloured or stroked background
 * drawables. They also build QR and Code 128 bitmaps with ZXing, fix letter case, and shift times
 * between GMT+7 and the device zone. The rest post exception reports to a server, save a
 * screenshot, show toasts and dialogs, and check runtime permissions. Only a few helpers call each
 * other: the code generators use getPixelValue, getShapeLine uses the int dpToPx, and
 * hasPermission uses hasPermissions.
 */
package com.renretor.chipsakti.libs;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.ErrorDialog;
import com.renretor.chipsakti.component.MyToast;
import com.renretor.chipsakti.connection.NetworkUtil;
import com.renretor.chipsakti.connection.api.ObjectAPI;
import com.renretor.chipsakti.connection.api.PostManager;
import com.renretor.chipsakti.connection.database.DatabaseManager;
import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.connection.database.table.FlagDB;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONObject;

public class Utility {
    /**
     * Returns the unrounded pixel value, so fractional results survive; at density 2.75, 3 dp
     * gives 8.25 px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    /**
     * Same as the float overload; the double is narrowed to float before conversion, so precision
     * beyond float is dropped.
     */
    public static float dpToPx(Context context, double valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) valueInDp, metrics);
    }

    /**
     * Unlike the float overloads this rounds to the nearest pixel: 3 dp at density 2.75 is 8.25,
     * which rounds to 8.
     */
    public static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return Math.round(dp * (displayMetrics.density));
    }

    /**
     * The argument is converted as a count of dp, not looked up as a dimension resource, and the
     * result is truncated toward zero; 200 at density 3 gives 600.
     */
    public static int getPixelValue(Context context, int dimenId) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimenId,
                metrics);
    }

    public static void hideKeyboard(Activity a) {
        InputMethodManager imm = (InputMethodManager) a.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = a.getCurrentFocus();
        // With nothing focused there is no view to take a window token from, so a throwaway view
        // stands in to avoid a NullPointerException on the next call.
        if (view == null) {
            view = new View(a);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Activity a, EditText v) {
        // Focus is requested first so the input method attaches to this field before it is asked
        // to show.
        v.requestFocus();
        InputMethodManager imm = (InputMethodManager) a.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Marks the whole string bold; an empty string gets a zero-length span.
     */
    public static SpannableString BoldText(String desc) {
        SpannableString boldString = new SpannableString(desc);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // SPAN_EXCLUSIVE_EXCLUSIVE means text later inserted at either edge does not inherit the
        // bold style.
        boldString.setSpan(
                boldSpan,
                0,
                boldString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return boldString;
    }

    /**
     * Animates the view's layout height in pixels from one value to another over a fixed 500 ms,
     * e.g. 0 to 400 to reveal a panel.
     */
    public static void startAnim(final View v, int from, int till) {
        ValueAnimator anim = ValueAnimator.ofInt(from, till);
        anim.addUpdateListener(valueAnimator -> {
            int val = (int) valueAnimator.getAnimatedValue();
            // Layout params are fetched and reassigned on every frame so the parent re-lays out
            // the view at each height; the view must already have layout params or this throws.
            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
            layoutParams.height = val;
            v.setLayoutParams(layoutParams);
        });
        anim.setDuration(500);
        anim.start();
    }

    /**
     * Same height animation as above, but with a caller-chosen duration in milliseconds.
     */
    public static void startAnim(final View v, int from, int till, int msDuration) {
        ValueAnimator anim = ValueAnimator.ofInt(from, till);
        anim.addUpdateListener(valueAnimator -> {
            int val = (int) valueAnimator.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
            layoutParams.height = val;
            v.setLayoutParams(layoutParams);
        });
        anim.setDuration(msDuration);
        anim.start();
    }

    /**
     * Measures the view at its parent's current width with unbounded height to find its natural
     * height, then grows it from 1 px to that height. The parent must already be laid out, since a
     * zero parent width changes the measured height.
     */
    public static void expand(final View v) {
        int matchParentMeasureSpec = MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), MeasureSpec.EXACTLY);
        int wrapContentMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        v.measure(matchParentMeasureSpec, wrapContentMeasureSpec);
        final int targetHeight = v.getMeasuredHeight();

        // The height is forced to a tiny value before the view becomes visible, so the first drawn
        // frame starts small rather than at full size.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height switches to WRAP_CONTENT instead of the measured
                // pixel value, so the view can still resize later when its content changes.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        // Duration scales with height at one dp per millisecond; 300 px at density 2 is 150 dp, so
        // 150 ms.
        v.startAnimation(a);
    }

    /**
     * Shrinks the view from its last measured height to nothing, then hides it with GONE; a view
     * that was never measured has height 0 and gets a zero-length animation.
     */
    public static void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The height is not reset on the final frame, so the layout params keep the last
                // small height; expand resets the height to 1 before it grows the view again.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Rotation is absolute, not relative: true turns the view to 180 degrees and false back to 0,
     * so repeating the same state does nothing visible.
     */
    public static void startRoted180(View v, boolean state) {
        if (state) {
            v.animate().rotation(180).setDuration(500).start();
        } else {
            v.animate().rotation(0).setDuration(500).start();
        }
    }

    /**
     * Same absolute scheme as startRoted180, toggling between 90 and 0 degrees over 500 ms.
     */
    public static void startRoted90(View v, boolean state) {
        if (state) {
            v.animate().rotation(90).setDuration(500).start();
        } else {
            v.animate().rotation(0).setDuration(500).start();
        }
    }

    /**
     * Applies the bundled bold font only to the half-open range [indexStart, indexEnd); indices
     * outside the string make setSpan throw IndexOutOfBoundsException.
     */
    public static SpannableString BoldText(Context ctx, String desc, int indexStart, int indexEnd) {
        SpannableString boldString = new SpannableString(desc);
        final Typeface boldTypeface = ResourcesCompat.getFont(ctx, R.font.roboto_bold);
        boldString.setSpan(new CustomTypefaceSpan("", boldTypeface), indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return boldString;
    }

    /**
     * Same as the range overload above, but passes an extra style value along with the bold font
     * to the span.
     */
    public static SpannableString BoldText(Context ctx, int style, String desc, int indexStart, int indexEnd) {
        SpannableString boldString = new SpannableString(desc);
        final Typeface boldTypeface = ResourcesCompat.getFont(ctx, R.font.roboto_bold);
        boldString.setSpan(new CustomTypefaceSpan("", boldTypeface, style), indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return boldString;
    }

    /**
     * Puts the value on the clipboard as plain text and shows a short toast only when msg is
     * non-empty; a null msg throws at the isEmpty check.
     */
    public static void copyToClip(Context ctx, String value, String msg) {
        ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("rekening", value);
        clipboard.setPrimaryClip(clip);

        if (!msg.isEmpty()) {
            Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reports true when any running task's base activity belongs to this app's package. Below API
     * 21 it always returns false without querying.
     */
    public static boolean isRunning(Context ctx) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(Integer.MAX_VALUE);
            for (ActivityManager.RunningTaskInfo task : taskInfo) {
                if (ctx.getPackageName().equalsIgnoreCase(task.baseActivity.getPackageName()))
                    return true;
            }
        }
        return false;
    }

    /**
     * Accepts colours with or without a leading '#', so "1A2B3C" and "#1A2B3C" give the same fill;
     * an unparseable string makes parseColor throw IllegalArgumentException.
     */
    public static ShapeDrawable getOvalBackground(String stringColor) {
        ShapeDrawable mDrawable = new ShapeDrawable(new OvalShape());
        if (stringColor.startsWith("#")) {
            mDrawable.getPaint().setColor(Color.parseColor(stringColor));
        } else {
            mDrawable.getPaint().setColor(Color.parseColor("#" + stringColor));
        }

        return mDrawable;
    }

    /**
     * Takes an already-resolved ARGB colour int, so no parsing or '#' handling is involved.
     */
    public static ShapeDrawable getOvalBackground(int color) {
        ShapeDrawable mDrawable = new ShapeDrawable(new OvalShape());
        mDrawable.getPaint().setColor(color);

        return mDrawable;
    }

    /**
     * Unlike getOvalBackground this always prepends '#', so the string must come without one;
     * "#1A2B3C" would become "##1A2B3C" and fail to parse.
     */
    public static ShapeDrawable getRectBackground(String stringColor, int radius) {
        // RoundRectShape takes eight values, an x and y radius for each corner clockwise from
        // top-left; repeating one radius gives uniform pixel corners.
        float[] outerR = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        RoundRectShape rr = new RoundRectShape(outerR, null, null);

        ShapeDrawable drawable = new ShapeDrawable(rr);

        drawable.getPaint().setColor(Color.parseColor("#" + stringColor));
        return drawable;
    }

    /**
     * Colour-int variant of the uniform-radius rectangle; radius is in pixels.
     */
    public static ShapeDrawable getRectBackground(int newColor, int radius) {
        float[] outerR = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        RoundRectShape rr = new RoundRectShape(outerR, null, null);

        ShapeDrawable drawable = new ShapeDrawable(rr);
        drawable.getPaint().setColor(newColor);
        return drawable;
    }

    /**
     * Each corner's radius is written twice, as its x and y radius, in top-left, top-right,
     * bottom-right, bottom-left order; the colour string must omit '#'.
     */
    public static ShapeDrawable getRectBackground(String stringColor, int topLeft, int topRight, int bottomRight, int bottomLeft) {

        float[] outerR = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        RoundRectShape rr = new RoundRectShape(outerR, null, null);

        ShapeDrawable drawable = new ShapeDrawable(rr);

        drawable.getPaint().setColor(Color.parseColor("#" + stringColor));
        return drawable;
    }

    /**
     * Uses GradientDrawable rather than ShapeDrawable so a fill and a border stroke can be
     * combined; all widths and radii are in pixels.
     */
    public static Drawable getRectBackground(int newColor, int strokeWidth, int strokeColor, int topLeft, int topRight, int bottomRight, int bottomLeft) {

        float[] outerRadius = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};

        GradientDrawable g = new GradientDrawable();
        g.setShape(GradientDrawable.RECTANGLE);
        g.setCornerRadii(outerRadius);
        g.setColor(newColor);
        g.setStroke(strokeWidth, strokeColor);
        return g;
    }

    /**
     * Draws only an outline: the paint style is STROKE, so the interior stays transparent. The
     * colour string must omit '#'.
     */
    public static ShapeDrawable getLineBackground(int strokeWidth, String stringColor, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        float[] outerR = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        RoundRectShape rr = new RoundRectShape(outerR, null, null);

        ShapeDrawable drawable = new ShapeDrawable(rr);
        drawable.getPaint().setStyle(Paint.Style.STROKE);
        drawable.getPaint().setStrokeWidth(strokeWidth);
        drawable.getPaint().setColor(Color.parseColor("#" + stringColor));
        return drawable;
    }

    /**
     * On API 21 and later, loads the default_line resource and restyles it with dp-converted
     * corner radius and stroke width plus the given fill and stroke colours. Below 21 it returns
     * the resource unchanged and ignores every other argument.
     */
    public static Drawable getShapeLine(Activity activity, int strokeWidth, int round, int strokeColor, int caliceGrey) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable1 = activity.getDrawable(R.drawable.default_line);

            // The cast assumes the resource inflates to a GradientDrawable; any other drawable
            // type throws ClassCastException here.
            GradientDrawable gradientDrawable = (GradientDrawable) drawable1;
            if (gradientDrawable != null) {
                gradientDrawable.setCornerRadius(dpToPx(activity, round));
                gradientDrawable.setColor(caliceGrey);
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setStroke(dpToPx(activity, strokeWidth), strokeColor);
            }
            return drawable1;
        } else {
            return activity.getResources().getDrawable(R.drawable.default_line);
        }
    }

    /**
     * Encodes the content as a 280 dp square QR code and then crops a 200 dp square starting 40 dp
     * in on each axis, since 40 + 200 + 40 = 280, which trims the outer margin.
     */
    public static Bitmap createQrCode(Context mContext, String content) {
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            int widthQR = getPixelValue(mContext, 200);
            int heightQR = getPixelValue(mContext, 200);
            int imageWidth = getPixelValue(mContext, 280);
            int imageHeight = getPixelValue(mContext, 280);
            int paddingLeftRight = getPixelValue(mContext, 40);
            int paddingTopBottom = getPixelValue(mContext, 40);
            // Sizes passed to encode are in pixels, so the code's pixel size scales with screen
            // density.
            BitMatrix bitMatrix = multiFormatWriter.encode(content, BarcodeFormat.QR_CODE, imageWidth, imageHeight);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);

            // Only WriterException is caught below, so a crop that fell outside the bitmap would
            // throw from here rather than return null.
            return Bitmap.createBitmap(bitmap, paddingLeftRight, paddingTopBottom, widthQR, heightQR);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        // Reached only when encoding fails, so callers must handle a null bitmap.
        return null;
    }

    /**
     * Encodes the content as Code 128 at 400 by 100 dp and returns the whole encoded bitmap
     * without cropping; returns null when encoding fails.
     */
    public static Bitmap createBarCode(Context mContext, String content) {
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            int widthQR = getPixelValue(mContext, 300);
            int heightQR = getPixelValue(mContext, 100);
            int imageWidth = getPixelValue(mContext, 400);
            int imageHeight = getPixelValue(mContext, 100);
            int paddingLeftRight = getPixelValue(mContext, 40);
            int paddingTopBottom = getPixelValue(mContext, 40);
            BitMatrix bitMatrix = multiFormatWriter.encode(content, BarcodeFormat.CODE_128, imageWidth, imageHeight);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            return barcodeEncoder.createBitmap(bitMatrix);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static void LogDbug(String tag, String msg) {
    }

    /**
     * Lowercases the text, then upper-cases the first letter of each space-separated word and adds
     * a space after each word, so "budi SANTOSO" becomes "Budi Santoso " with a trailing space. A
     * single word is upper-cased entirely instead, so "budi" becomes "BUDI".
     */
    public static String UpperAfterSpace(String desc) {
        String newDesc = desc;
        try {
            String cekNama = desc.toLowerCase();
            newDesc = cekNama;
            String[] fragmentNama = cekNama.split("\\ ");

            StringBuilder sb = new StringBuilder();
            if (fragmentNama.length > 1) {
                for (String e : fragmentNama) {
                    StringBuilder fm = new StringBuilder();
                    // An empty token, from two spaces in a row or a leading space, makes substring
                    // throw; the catch below then returns just the lowercased text.
                    fm.append(e.substring(0, 1).toUpperCase()).append(e.substring(1));

                    sb.append(fm);
                    sb.append(" ");
                }
            } else {
                sb.append(cekNama.toUpperCase());
            }

            newDesc = sb.toString();
        } catch (Exception e) {
        }

        return newDesc;
    }

    /**
     * Capitalises the first character and lowercases the rest, so "hELLO" becomes "Hello"; empty
     * input yields "-", and null throws.
     */
    public static String UpperFirst(String desc) {
        StringBuilder sb = new StringBuilder();
        String newDesc = "";
        if (desc.isEmpty()) {
            newDesc = "-";
        } else {
            String cekNama = desc.toLowerCase();
            sb.append(cekNama.substring(0, 1).toUpperCase()).append(cekNama.substring(1));
            newDesc = sb.toString();
        }
        return newDesc;
    }

    /**
     * Returns a calendar in the device zone whose date comes from the given instant in that zone
     * but whose hour, minute and second are the GMT+7 wall-clock time of the same instant.
     */
    public static Calendar getTimeServer(Date date) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        String reqDate = "";
        Date curDate = new Date();

        Calendar mCurrentDate = Calendar.getInstance();
        try {
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+07:00"));
            // Formatting and parsing with the same GMT+7 formatter round-trips to the same
            // instant, with milliseconds dropped, so curDate keeps the instant in whole seconds.
            curDate = sdf.parse(sdf.format(date));
            Log.d("Utility", sdf.format(curDate));

            reqDate = sdf.format(curDate);
            // The formatted text is split on the space and then on colons to read the GMT+7 hour,
            // minute and second as numbers.
            String reqDate1 = reqDate.split("\\ ")[1];

            String curHour = reqDate1.split("\\:")[0];
            String curMinute = reqDate1.split("\\:")[1];
            String curSecond = reqDate1.split("\\:")[2];

            // Calendar fields below are set in the device zone. With the device on UTC and an
            // instant at 20:00 UTC, GMT+7 reads 03:00 of the next day, yet the calendar keeps the
            // UTC day and shows 03:00.
            mCurrentDate.setTime(curDate);
            mCurrentDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(curHour));
            mCurrentDate.set(Calendar.MINUTE, Integer.parseInt(curMinute));
            mCurrentDate.set(Calendar.SECOND, Integer.parseInt(curSecond));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return mCurrentDate;
    }

    /**
     * Same calculation as getTimeServer, applied to the current moment.
     */
    public static Calendar getCurTimeServer() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String reqDate = "";
        Date curDate = new Date();

        Calendar mCurrentDate = Calendar.getInstance();
        try {
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+07:00"));
            curDate = sdf.parse(sdf.format(new Date()));

            reqDate = sdf.format(curDate);
            String reqDate1 = reqDate.split("\\ ")[1];

            String curHour = reqDate1.split("\\:")[0];
            String curMinute = reqDate1.split("\\:")[1];
            String curSecond = reqDate1.split("\\:")[2];

            mCurrentDate.setTime(curDate);
            mCurrentDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(curHour));
            mCurrentDate.set(Calendar.MINUTE, Integer.parseInt(curMinute));
            mCurrentDate.set(Calendar.SECOND, Integer.parseInt(curSecond));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return mCurrentDate;
    }

    /**
     * Reads the date's device-local wall-clock text as if it were GMT+7 and converts it into the
     * device zone. With the device at GMT+8, a date showing 10:00 becomes a calendar at 11:00.
     */
    public static Calendar getLocalTime(Date date) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        String currentDateandTime = "";

        Calendar mCurrentDate = Calendar.getInstance();
        String[] times;

        try {
            String mUpdateDate = sdf.format(date);
            TimeZone fromtimeZone = TimeZone.getTimeZone("GMT+07:00");
            sdf.setTimeZone(fromtimeZone);
            // The same formatter is re-zoned between format and parse, which is what shifts the
            // time; parsing under the device zone would return the original instant.
            Date fromGMTDate = sdf.parse(mUpdateDate);

            TimeZone target = TimeZone.getDefault();
            sdf.setTimeZone(target);
            currentDateandTime = sdf.format(fromGMTDate);

            Log.d("Utility", "TIME " + currentDateandTime);
            times = currentDateandTime.split("\\ ")[1].split(":");

            int curHour = Integer.parseInt(times[0]);
            int curMinute = Integer.parseInt(times[1]);
            int curSecond = Integer.parseInt(times[2]);

            mCurrentDate.setTime(fromGMTDate);
            mCurrentDate.set(Calendar.HOUR_OF_DAY, curHour);
            mCurrentDate.set(Calendar.MINUTE, curMinute);
            mCurrentDate.set(Calendar.SECOND, curSecond);
        } catch (Exception w) {
            w.printStackTrace();
        }

        return mCurrentDate;
    }

    /**
     * Sends an exception report to the server: the exception message, then one
     * "class.method(line)" entry per stack frame. Device, location, connection and account details
     * are attached alongside. A null context returns at once; a null message is written as "null".
     */
    public static void broadcastError(Context ctx, Exception e) {
        if (ctx == null) {
            return;
        }
        GPSTracker gpsTracker = new GPSTracker(ctx);
        StringBuilder exceptionMessage = new StringBuilder();
        exceptionMessage.append(e.getMessage()).append("\n");
        for (int index = 0; index < e.getStackTrace().length; index++) {
            exceptionMessage
                    .append(e.getStackTrace()[index].getClassName()).append(".")
                    .append(e.getStackTrace()[index].getMethodName()).append("(")
                    .append(e.getStackTrace()[index].getLineNumber()).append(")")
                    .append("\n");
        }

        // Objects from here on are built outside the try below, so exceptions thrown while
        // constructing them reach the caller.
        AccountDB account = new AccountDB();
        account.getData(ctx);

        NetworkUtil.ConnectionHolder connectionHolder = NetworkUtil.getConnection(ctx);
        MyDevice device = new MyDevice(ctx);
        FlagDB flagDB = new FlagDB();
        flagDB.getData(ctx, "REPORT_API");
        try {
            // The REPORT_API flag value must be a JSON object; if it does not parse, the catch
            // swallows the error and no report is sent.
            JSONObject dataSend = new JSONObject(flagDB.value);


            String deviceName = device.getDeviceName();
            String deviceOS = device.getOs();
            String versionCode = device.getVersion() + " (" + device.getVersionCode() + ")";
            String address = gpsTracker.getAddress() + " (STATUS GPS = " + gpsTracker.getStatusGPS() + " || STATUS NETWORK = " + gpsTracker.getNetworkStatus() + " || PERMISSION = " + gpsTracker.isPermissionGenreted() + ")";
            String signal = connectionHolder.name + "(" + connectionHolder.strange + ")";
            String phoneNumber = "";
            String localTime = new Date().toString();

            // Uses the account's phone number when set, otherwise the device's; a null account
            // number would throw and abort the report.
            if (!account.phoneNumber.isEmpty()) {
                phoneNumber = account.phoneNumber;
            } else {
                phoneNumber = device.getPhoneNumber();
            }

            // The auth token travels inside the nested JSON "data" parameter rather than as a
            // top-level parameter.
            dataSend.put("TOKEN", account.authToken);
            PostManager postManager = new PostManager(ctx, "/api/android/android_debug/add");
            postManager.addParam(new ObjectAPI("phone", phoneNumber));
            postManager.addParam(new ObjectAPI("device_name", deviceName));
            postManager.addParam(new ObjectAPI("device_os", deviceOS));
            postManager.addParam(new ObjectAPI("version_apps", versionCode));
            postManager.addParam(new ObjectAPI("version_db", new DatabaseManager(ctx).getDbVersion()));
            postManager.addParam(new ObjectAPI("signal", signal));
            postManager.addParam(new ObjectAPI("address", address));
            postManager.addParam(new ObjectAPI("note", exceptionMessage.toString()));
            postManager.addParam(new ObjectAPI("local_time", localTime));
            postManager.addParam(new ObjectAPI("created_by", "System"));
            postManager.addParam(new ObjectAPI("activity", ctx.getClass().getName()));
            postManager.addParam("data", dataSend);

            // saveLog is switched off before execute, so this request is not passed to that
            // logging; the order also keeps the setting in place before the request starts.
            postManager.saveLog(false);
            postManager.execute(new String[]{"POST"});
        } catch (Exception ez) {
            ez.printStackTrace();
        }
    }

    /**
     * Captures the activity's window as a JPEG at quality 100 in a fixed folder on external
     * storage, replacing any earlier file. All failures, including out-of-memory, are printed and
     * swallowed.
     */
    public static void takeScreenshot(Activity activity) {
        try {
            String path = Environment.getExternalStorageDirectory().toString() + "/CHIPSAKTI/SC_ERROR/temp.jpeg";
            File dir = new File(Environment.getExternalStorageDirectory(), "/CHIPSAKTI/SC_ERROR");
            if (!dir.exists()) {
                // The result of mkdirs only changes the log line; the write below is attempted
                // even when the folder could not be created.
                if (dir.mkdirs()) {
                    Log.d("FileProcessing", "Create Zonatik Success");
                } else {
                    Log.d("FileProcessing", "Create Zonatik Failed");
                }
            }

            View v = activity.getWindow().getDecorView();
            // The drawing cache is enabled just long enough to copy the rendered decor view into a
            // new bitmap, then disabled again.
            v.setDrawingCacheEnabled(true);
            Bitmap bmp = Bitmap.createBitmap(v.getDrawingCache());
            v.setDrawingCacheEnabled(false);

            File imageFile = new File(path);
            if (imageFile.exists()) {
                imageFile.delete();
            }
            // try-with-resources closes the stream even if compress throws; the explicit close
            // inside is a second, harmless close.
            try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                int quality = 100;
                bmp.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                outputStream.flush();
                outputStream.close();
            }
        } catch (Throwable e) {
            // Several error may come out with file handling or OOM
            e.printStackTrace();
        }
    }

    /**
     * Shows the message in a long, centred custom toast with a red clear icon.
     */
    public static void showToastError(Context ctx, String messages) {
        MyToast custom_toast = new MyToast(ctx, null);
        custom_toast.setIcon(R.drawable.ic_clear, Color.RED);
        custom_toast.setMessage(messages);
        custom_toast.show(Toast.LENGTH_LONG, Gravity.CENTER, 0, 0);
    }

    /**
     * Same long, centred toast as the error variant, with a green check icon.
     */
    public static void showToastSuccess(Context ctx, String messages) {
        MyToast custom_toast = new MyToast(ctx, null);
        custom_toast.setIcon(R.drawable.ic_check, Color.GREEN);
        custom_toast.setMessage(messages);
        custom_toast.show(Toast.LENGTH_LONG, Gravity.CENTER, 0, 0);
    }

    /**
     * Shows a dialog with a fixed title; messages longer than 100 characters are cut to their
     * first 100, and a null message throws.
     */
    public static void showErrorDialog(Context ctx, String message) {
        ErrorDialog errorDialog = new ErrorDialog(ctx);
        errorDialog.setTitleCustom("Gagal");
        if (message.length() > 100) {
            errorDialog.setDescriptionCustom(message.substring(0, 100));
        } else {
            errorDialog.setDescriptionCustom(message);
        }

        errorDialog.show();
    }

    /**
     * Returns true when every permission is already granted. Otherwise it asks for the whole array
     * with request code 32 and returns false; the answer arrives later in the activity's
     * onRequestPermissionsResult.
     */
    public static boolean hasPermission(Activity activity, String[] permissionArray) {
        if (!Utility.hasPermissions(activity, permissionArray)) {
            ActivityCompat.requestPermissions(Objects.requireNonNull(activity), permissionArray, 32);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns true below API 23, where permissions are granted at install, and also for a null
     * context, a null array or an empty array. It returns false at the first permission not
     * granted.
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Turns an ISO-like timestamp into "yyyy-MM-dd HH:mm:ss" text by replacing 'T' with a space
     * and dropping everything from the first dot, which removes fractional seconds and anything
     * after them.
     */
    public static String getDateString(String date) {
        String composeDate = date;
        composeDate = composeDate.replace("T", " ");
        String[] splitDate = composeDate.split("\\.");
        return splitDate[0];
    }

    /**
     * A string shorter than 19 characters, such as a bare 10-character date, is padded with
     * midnight. It is then normalised like getDateString and parsed in the device zone, falling
     * back to the current time if parsing fails.
     */
    public static Date getDate(String date) {
        String composeDate = date;
        if (composeDate.length() < 19) {
            composeDate += " 00:00:00";
        }
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("id"));
        Date newDate = new Date();
        try {
            composeDate = composeDate.replace("T", " ");
            String[] splitDate = composeDate.split("\\.");
            composeDate = splitDate[0];
            newDate = formatter.parse(composeDate);
        } catch (ParseException e) {
            e.printStackTrace();
            newDate = new Date();
        }

        return newDate;
    }

    /**
     * The context must be an Activity or the cast throws ClassCastException. The height comes from
     * the platform dimension status_bar_height, and 0 is returned when that resource is absent.
     */
    public static int getStatusBarHeight(Context ctx) {

        Activity activity = (Activity) ctx;
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }
}
