/*
 * Static helpers shared by the screens: formatting dates and trip times, building UTC text for
 * requests, field errors, image and letter-avatar loading, expand and collapse animations, MIME
 * lookup, map links, and the permission, download and payment-result dialogs. Many methods are
 * aliases that only delegate, so behaviour changes belong in the delegate. The trip timing helpers
 * build on one another: parseTime reads the text, normalizeTime moves it onto the reference day,
 * and getDayStartTime and getDayEndTime shift it by weekday and duration.
 */
package app.util.time;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.TransactionResponseModel;
import com.google.android.material.textfield.TextInputLayout;

import app.dialogs.ActionCallback;
import app.export.CollapseAnimation;
import app.export.ExpandAnimation;
import app.export.StringUtils;
import report.datefilter.DismissClickListener;
import report.datefilter.OpenPdfClickListener;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date, time and small view helpers shared by the screens and their bindings. Dates are shown
 * in the device's time zone and sent to the server as ISO text in UTC.
 */
public class AppUtils {

    /**
     * The hh patterns with "a" use a 12-hour clock with an AM/PM marker. Locale.ENGLISH keeps that
     * marker and the digits the same whatever the device language.
     */
    public static final String DATE_FORMAT = "dd-MM-yyyy";
    public static final String DATE_TIME_FORMAT = "dd-MM-yyyy hh:mm a";
    public static final String TIME_FORMAT = "hh:mm a";
    public static final String ISO_UTC_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    /**
     * A null date gives null, so bindings can show their "not available" text.
     */
    public static String formatDate(Date date) {
        if (date == null) {
            return null;
        }
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe and
        // can't be shared between threads.
        return new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).format(date);
    }

    public static String formatDateTime(Date date) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.ENGLISH).format(date);
    }

    public static String formatDisplayDateTime(Date date) {
        return formatDateTime(date);
    }

    /**
     * Text shown for a value that may be absent: the value itself, or "-" when it is empty.
     */
    public static String formatForDisplay(String value) {
        // TextUtils.isEmpty treats null and "" alike, so both show the dash.
        return TextUtils.isEmpty(value) ? "-" : value;
    }

    /**
     * The server's date format: ISO 8601 in UTC, e.g. 2021-03-04T05:06:07.000Z. A null date gives
     * an empty string, which callers treat as "leave the field out".
     */
    public static String formatIsoUtc(Date date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(ISO_UTC_FORMAT, Locale.ENGLISH);
        // Without the UTC zone the device's zone would be used while the literal 'Z' still claims
        // UTC, which would shift the instant by the zone offset.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /**
     * The same instant, as a copy the caller may keep; null stays null.
     */
    public static Date parseDateTime(Date date) {
        return date == null ? null : new Date(date.getTime());
    }

    public static Date startOfDay(Date date) {
        // Calendar.getInstance uses the default zone, so this is the device's local midnight. The
        // date must not be null.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * The last second of the date's day, 23:59:59.
     */
    public static Date endOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        // Milliseconds are zeroed, so the result is 23:59:59.000. An instant such as 23:59:59.500
        // falls after it.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date getStartOfDay(Date date) {
        return startOfDay(date);
    }

    public static Date getEndOfDay(Date date) {
        return endOfDay(date);
    }

    public static Date getDayEnd(Date date) {
        return endOfDay(date);
    }

    public static Date minusOneSecond(Date date) {
        // Works in milliseconds. For example, 00:00:00 at the start of a day minus one second
        // gives 23:59:59 of the day before.
        return new Date(date.getTime() - 1000L);
    }

    public static Date addOneSecond(Date date) {
        return new Date(date.getTime() + 1000L);
    }

    public static boolean isWithinDays(Date start, Date end, int days) {
        return StringUtils.isWithinDays(start, end, days);
    }

    /**
     * A calendar on the fixed reference day, 1 January 2000 at midnight, that trip timings are
     * compared on, so only the time of day counts.
     */
    public static Calendar baseCalendar() {
        Calendar calendar = Calendar.getInstance();
        // clear() also drops the milliseconds of the current time, which the six-field set() below
        // would otherwise leave unchanged.
        calendar.clear();
        calendar.set(2000, Calendar.JANUARY, 1, 0, 0, 0);
        return calendar;
    }

    /**
     * Parses a trip time such as "02:05 PM"; text that does not parse gives null.
     */
    public static Date parseTime(String time) {
        if (time == null) {
            return null;
        }
        try {
            // Only hours, minutes and AM/PM are read, so "02:05 PM" parses to 14:05 on 1 January
            // 1970 in the default zone.
            return new SimpleDateFormat(TIME_FORMAT, Locale.ENGLISH).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Moves the time of day onto the reference day of baseCalendar.
     */
    public static Date normalizeTime(Date time) {
        if (time == null) {
            return null;
        }
        Calendar source = Calendar.getInstance();
        source.setTime(time);
        Calendar calendar = baseCalendar();
        // Only hour and minute are copied, and seconds and milliseconds stay zero from the cleared
        // base. For example, 14:05:30 becomes 1 Jan 2000 14:05:00.
        calendar.set(Calendar.HOUR_OF_DAY, source.get(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, source.get(Calendar.MINUTE));
        return calendar.getTime();
    }

    /**
     * When a trip at the given time starts on week day "day" (1 to 7) of the reference week, so
     * trips on different days never overlap.
     */
    public static Date getDayStartTime(String tripTime, int day) {
        Date time = normalizeTime(parseTime(tripTime));
        if (time == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        // Day 1 stays on 1 January and day 3 moves to 3 January, so a trip at 02:05 PM on day 3
        // starts 3 Jan 2000 14:05.
        calendar.add(Calendar.DATE, day - 1);
        return calendar.getTime();
    }

    /**
     * When that trip ends: its start plus the trip's duration in minutes.
     */
    public static Date getDayEndTime(String tripTime, int durationMinutes, int day) {
        Date start = getDayStartTime(tripTime, day);
        if (start == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        // Minutes may carry past midnight. For example, 11:30 PM on day 1 plus 60 minutes ends at
        // 2 Jan 2000 00:30.
        calendar.add(Calendar.MINUTE, durationMinutes);
        return calendar.getTime();
    }

    public static boolean hasValue(String value) {
        return StringUtils.isNotEmpty(value);
    }

    /**
     * Shows the message under the field; null clears it.
     */
    public static void setFieldError(TextInputLayout layout, String error) {
        layout.setErrorEnabled(error != null);
        layout.setError(error);
    }

    public static void setErrorText(TextInputLayout layout, String error) {
        setFieldError(layout, error);
    }

    public static void setError(TextInputLayout layout, String error) {
        setFieldError(layout, error);
    }

    /**
     * Loads an image url into the view, with the attachment icon while it loads or when the url
     * is empty.
     */
    public static void loadImage(ImageView imageView, String url) {
        // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded result on disk, so
        // a reopened image loads without a new download.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_attachment)
                .error(R.drawable.ic_attachment)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
    }

    /**
     * A round avatar with the first letter of the name.
     */
    public static void setLetterAvatar(ImageView imageView, String name) {
        // The avatar is always drawn as a 96 by 96 pixel bitmap, whatever the size of the view.
        int size = 96;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GRAY);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // A null or empty name draws a plain grey circle. Otherwise the first character after
        // trimming is upper-cased with the English locale, so 'i' becomes 'I' on every device.
        String letter = TextUtils.isEmpty(name) ? "" : name.trim().substring(0, 1).toUpperCase(Locale.ENGLISH);
        paint.setColor(Color.WHITE);
        paint.setTextSize(size / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        Rect bounds = new Rect();
        paint.getTextBounds(letter, 0, letter.length(), bounds);
        // Text is drawn from its baseline, so adding half the glyph height to the centre puts the
        // letter near the middle. For example, a 34-pixel-high letter has its baseline at 48 + 17
        // = 65.
        canvas.drawText(letter, size / 2f, size / 2f + bounds.height() / 2f, paint);
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Shows a hidden view, growing it from nothing to its measured height.
     */
    public static void expand(View view) {
        // Measures at the parent's exact width with unlimited height to learn the full content
        // height. The parent must already be laid out, or its width reads 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int targetHeight = view.getMeasuredHeight();
        // The view starts at 1 pixel and only then becomes visible, so it never shows at full
        // height before the animation starts.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        ExpandAnimation animation = new ExpandAnimation(view, targetHeight);
        animation.setDuration(300);
        view.startAnimation(animation);
    }

    /**
     * Shrinks a visible view to nothing and hides it.
     */
    public static void collapse(View view) {
        // Uses the height from the last measure pass, so the view must already have been laid out.
        CollapseAnimation animation = new CollapseAnimation(view, view.getMeasuredHeight());
        animation.setDuration(300);
        view.startAnimation(animation);
    }

    /**
     * The MIME type from the file name's extension, e.g. "image/jpeg" for "bill.jpg"; unknown
     * extensions give "application/octet-stream".
     */
    public static String getMimeType(String path) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        String type = null;
        if (extension != null) {
            // The extension is lower-cased before the lookup, so "BILL.JPG" resolves like
            // "bill.jpg".
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ENGLISH));
        }
        return type != null ? type : "application/octet-stream";
    }

    public static String mimeTypeFromUrl(String url) {
        return getMimeType(url);
    }

    /**
     * Opens the point in the map app.
     */
    public static void openMapLocation(Activity activity, Double latitude, Double longitude) {
        if (latitude == null || longitude == null) {
            return;
        }
        // The coordinates are given both as the map centre and as the query, so map apps mark the
        // point instead of only centring on it.
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // If no app handles geo links, nothing happens; this check keeps startActivity from
        // throwing ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    public static void openLocationInMap(Activity activity, Double latitude, Double longitude) {
        openMapLocation(activity, latitude, longitude);
    }

    /**
     * Tells the user that reports cannot be saved without storage permission, and offers the app
     * settings where it can be granted.
     */
    public static void showWritePermissionDialog(final Activity activity) {
        // Back and outside taps can't dismiss this dialog; the user must pick one of the two
        // buttons.
        new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setTitle(R.string.permission_denied_title)
                .setMessage(R.string.permission_denied_message)
                .setCancelable(false)
                .setPositiveButton(R.string.grant, (dialog, which) -> {
                    dialog.dismiss();
                    // Opens this app's own details page in the system settings, where the
                    // permission can be granted.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    // The return from settings reaches the activity's onActivityResult with
                    // request code 500.
                    activity.startActivityForResult(intent, 500);
                })
                .setNegativeButton(R.string.no, new DismissClickListener())
                .show();
    }

    public static void handlePermissionDenied(Activity activity) {
        showWritePermissionDialog(activity);
    }

    /**
     * The saved-file dialog for a file given as a content Uri.
     */
    public static void showReportDownloadDialog(Context context, Uri uri) {
        // The context is cast to Activity for the open listener, so it must be an Activity. The
        // message shows the Uri's path part.
        new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setTitle(context.getString(R.string.report_download_title))
                .setMessage(context.getString(R.string.report_download_message, uri.getPath()))
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.open), new OpenPdfClickListener(uri, (Activity) context))
                .setNegativeButton(R.string.no, new DismissClickListener())
                .show();
    }

    /**
     * The saved-file dialog for a file on storage, opened through the app's FileProvider.
     */
    public static void showFileDownloadDialog(Context context, File file) {
        // FileProvider wraps the file in a content Uri that another app can open. The file must
        // lie in a directory the provider is set up to share, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, "com.dorrimex.elvadex.provider", file);
        new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setTitle(context.getString(R.string.report_download_title))
                .setMessage(context.getString(R.string.report_download_message, file.getAbsolutePath()))
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.open), new OpenPdfClickListener(uri, (Activity) context))
                .setNegativeButton(R.string.no, new DismissClickListener())
                .show();
    }

    /**
     * Shows how a payment ended: its status, the transaction id, and the failure reason when it
     * failed. The callback runs when the user closes the dialog.
     */
    public static void showTransactionDialog(Activity activity, TransactionResponseModel transaction, final ActionCallback callback) {
        // Builds the body from the id line, then the failure reason. The newline is added only
        // when both are present, so id T1 with reason "Declined" gives "Transaction id:
        // T1\nDeclined".
        StringBuilder message = new StringBuilder();
        if (transaction != null) {
            if (!TextUtils.isEmpty(transaction.getTxnId())) {
                message.append("Transaction id: ").append(transaction.getTxnId());
            }
            if (!TextUtils.isEmpty(transaction.getFailureMessage())) {
                if (message.length() > 0) {
                    message.append('\n');
                }
                message.append(transaction.getFailureMessage());
            }
        }
        // A null transaction or status gives an empty title. The dialog can only be closed with
        // OK, which is where the callback runs.
        new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setTitle(transaction != null && transaction.getStatus() != null ? transaction.getStatus() : "")
                .setMessage(message.toString())
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onAction();
                    }
                })
                .show();
    }
}
