package com.dravanix.android.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.dravanix.android.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.Map;

/**
 * Static helpers shared by the screens: messages and dialogs, field checks, connectivity,
 * permission lists, screen transitions and image handling.
 */
public class U {

    private static final String TAG = "U";
    private static final int MIN_PASSWORD_LENGTH = 6;
    private static final int UPLOAD_MAX_SIDE = 1024;

    public static boolean isNotNullOrEmpty(String text) {
        return text != null && text.trim().length() > 0;
    }

    /**
     * A short toast. Nothing is shown without a context.
     */
    public static void showTost(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A two-button alert. A null listener only closes the dialog. Nothing is shown once the
     * activity is finishing.
     */
    public static void showAlert(Activity activity, String title, String message, boolean cancelable,
                                 String positiveText, String negativeText,
                                 DialogInterface.OnClickListener positiveListener,
                                 DialogInterface.OnClickListener negativeListener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .show();
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isGooglePlayServicesAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    public static String getCurrentTimeStrInMillis() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * A price with two decimals: "250" gives "250.00", "99.5" gives "99.50". Text that is not a
     * number is returned as given.
     */
    public static String stringAfterTwo(String amount) {
        try {
            return String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(amount.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            return amount;
        }
    }

    // ---------------------------------------------------------------- field checks

    /**
     * Each key is an entered text and its value the message shown when that text is empty. Stops
     * at the first empty text.
     */
    public static boolean hasNotEmptyField(Context context, Map<String, String> fields) {
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (!isNotNullOrEmpty(field.getKey())) {
                showTost(context, field.getValue());
                return false;
            }
        }
        return true;
    }

    public static boolean isvalidUserName(TextInputLayout layout, String userName) {
        if (!isNotNullOrEmpty(userName)) {
            layout.setError("Please enter user name");
            return false;
        }
        return true;
    }

    /**
     * True when the password is valid (at least six characters); otherwise the field shows why.
     */
    public static boolean inValidPassword(TextInputLayout layout, String password) {
        if (!isNotNullOrEmpty(password)) {
            layout.setError("Please enter password");
            return false;
        }
        if (password.length() < MIN_PASSWORD_LENGTH) {
            layout.setError("Password must be at least " + MIN_PASSWORD_LENGTH + " characters");
            return false;
        }
        return true;
    }

    /**
     * A mobile number is ten digits.
     */
    private static boolean isPhoneNumber(String mobile) {
        return mobile != null && mobile.trim().matches("\\d{10}");
    }

    public static boolean isValidPhone(TextInputLayout layout, String mobile) {
        if (!isPhoneNumber(mobile)) {
            layout.setError("Please enter valid 10 digit mobile number");
            return false;
        }
        return true;
    }

    public static boolean isValidPhone(Context context, String mobile) {
        if (!isPhoneNumber(mobile)) {
            showTost(context, "Please enter valid 10 digit mobile number");
            return false;
        }
        return true;
    }

    public static boolean isValidEmail(Context context, String email) {
        if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            showTost(context, "Please enter valid email address");
            return false;
        }
        return true;
    }

    // ---------------------------------------------------------------- permissions

    public static String[] getPermissionListForGetLocation() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    public static String[] getPermissionListForExternalStorage() {
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    /**
     * The picker takes photos with the camera and reads and writes them in storage.
     */
    public static String[] getPermissionListForImageCaptureTake() {
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    // ---------------------------------------------------------------- screens

    /**
     * Transition for a screen that opens: the new one slides in from the right.
     */
    public static void animateStart(Activity activity) {
        activity.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
    }

    /**
     * Transition for a screen that closes: the previous one slides back in from the left.
     */
    public static void animateExit(Activity activity) {
        activity.overridePendingTransition(R.anim.anim_left_in, R.anim.anim_right_out);
    }

    public static void initRecyclerViewVertical(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    public static void openDialer(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number.trim()));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showTost(context, "No dialer found");
        }
    }

    /**
     * Shows the drawable full screen; a tap closes it.
     */
    public static void showImagePreview(Activity activity, Drawable drawable) {
        if (drawable == null || activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(activity);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setImageDrawable(drawable.getConstantState() != null ? drawable.getConstantState().newDrawable() : drawable);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView);
        dialog.show();
    }

    /**
     * A content URI through the app's FileProvider (authority package name + ".provider") from
     * Android 7 on, where file URIs may not leave the app; a file URI before.
     */
    public static Uri getUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        }
        return Uri.fromFile(file);
    }

    // ---------------------------------------------------------------- files and images

    public static void delete(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * Stores the bitmap as a JPEG in the app's files and returns its path, "" on failure.
     */
    public static String storeImageAndGetPath(Context context, Bitmap bitmap) {
        return AppSpecific.storeGroupImageAndGetPath(context, bitmap);
    }

    /**
     * A JPEG copy of the image in the cache, scaled so neither side exceeds 1024 px. When the file
     * cannot be decoded or written, the original file is returned.
     */
    public static File compressImageForUpload(Context context, File source) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= UPLOAD_MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            return source;
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide > UPLOAD_MAX_SIDE) {
            float scale = (float) UPLOAD_MAX_SIDE / longSide;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        OutputStream out = null;
        try {
            File target = File.createTempFile("upload_", ".jpg", context.getCacheDir());
            out = new FileOutputStream(target);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return target;
        } catch (IOException e) {
            Log.e(TAG, " compressImageForUpload : IOException ", e);
            return source;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The bitmap cropped to the circle inscribed in it, transparent outside.
     */
    public static Bitmap getCircleBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, width, height);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * Downloads and decodes an image; null when it cannot be fetched. Blocks, so it must not run
     * on the main thread.
     */
    public static Bitmap getBitmapFromURL(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(input);
            } finally {
                input.close();
            }
        } catch (IOException e) {
            Log.e(TAG, " getBitmapFromURL : IOException ", e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
