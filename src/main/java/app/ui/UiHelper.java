/*
 * Android helpers that share no state. They cover AES decryption of hex text, runtime permission
 * requests that call back at once when already granted, and Glide loading with a placeholder. They
 * also store and read strings in a preference file named after the app, and show a two-button
 * delete confirmation dialog. putPref and getPref agree on the file name, so values written by one
 * are read by the other.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.melriza.mcpe.mods.minecrap.minecarf.R;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui.dialog.CallbackDismissListener;
import app.ui.dialog.DismissDialogListener;

import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class UiHelper {

    // Decrypts a hex string with AES, using the MD5 digest of the key
    public static String decryptAes(String key, String str) throws
            UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // The MD5 digest is always 16 bytes, so the key is AES-128 whatever the length of the key
        // string.
        byte[] key_bytes = key.getBytes("UTF-8");
        MessageDigest md = MessageDigest.getInstance("MD5");
        key_bytes = md.digest(key_bytes);
        SecretKeySpec spec = new SecretKeySpec(key_bytes, "AES/ECB/PKCS7Padding");
        Cipher c = Cipher.getInstance("AES/ECB/PKCS7Padding");
        c.init(Cipher.DECRYPT_MODE, spec);
        // Each pair of hex characters becomes one byte, so "0aff" gives 0x0a and 0xff.
        // Integer.valueOf gives 255 for "ff", and byteValue wraps it to -1. The integer division
        // drops an odd trailing character.
        var bytes = new byte[str.length() / 2];

        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(str.substring(i * 2, (i * 2) + 2), 16).byteValue();
        }

        // doFinal strips the padding. Input whose length is not a multiple of 16 bytes throws
        // IllegalBlockSizeException, and a wrong key usually surfaces as BadPaddingException.
        var buffer = c.doFinal(bytes);
        // Decodes the plaintext bytes with the platform default charset.
        return new String(buffer);
    }

    public static final void requestPermission(Activity ac, String permis, int code, Function0<Unit> callBack) {

        Intrinsics.checkNotNullParameter(ac, "ac");
        Intrinsics.checkNotNullParameter(permis, "permis");
        Intrinsics.checkNotNullParameter(callBack, "callBack");

        // If the permission is already granted, the callback runs at once. Otherwise it is not
        // called here, and the outcome arrives through the activity's permission result callback.
        if (ContextCompat.checkSelfPermission(ac, permis) != PackageManager.PERMISSION_GRANTED) {
            Log.e("xxxxx setupPermissions", permis);
            String[] permissions = new String[]{permis};
            // An empty permission name throws IllegalArgumentException before any request is made.
            for (int index = 0; index < permissions.length; index++) {
                if (TextUtils.isEmpty(permissions[index])) {
                    throw new IllegalArgumentException("Permission request for permissions "
                            + Arrays.toString(permissions) + " must not contain null or empty values");
                }
            }
            if (Build.VERSION.SDK_INT >= 23) {
                // An activity that implements the validator can reject the request code before
                // requestPermissions runs.
                if (ac instanceof ActivityCompat.RequestPermissionsRequestCodeValidator) {
                    ((ActivityCompat.RequestPermissionsRequestCodeValidator) ac).validateRequestPermissionsRequestCode(code);
                }
                ac.requestPermissions(permissions, code);
            } else {
                // Older platforms: report the result from the main looper
                ActivityCompat.requestPermissions(ac, permissions, code);
            }
        } else {
            Log.e("xxxxx  callPermissions", permis);
            callBack.invoke();
        }
    }

    public static final void loadLoadingImage(Context context, ImageView view, String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");

        Log.e("LoadGlideLoading", url);
        Glide.with(context).load(url)
                .thumbnail(Glide.with(context).load(R.mipmap.loading))
                .centerCrop().into(view);
    }

    public static final String getPref(Context context, String key) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // The file name comes from the app_name string, the same as in putPref. A missing key
        // gives the empty-string default.
        var sp = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        String str = sp.getString(key, "");
        return String.valueOf(str);
    }

    public static final void putPref(Context context, String key, String data) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(data, "data");
        var sp = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        var edit = sp.edit();
        edit.putString(key, data);
        // commit writes synchronously and blocks the calling thread until the write finishes.
        edit.commit();
    }

    public static final void showDeleteDialog(Activity activity, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");

        // The dialog is cancelable, so back or an outside tap dismisses it without running the
        // callback.
        var dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_delete);

        var window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        var yes = (TextView) dialog.findViewById(R.id.yes);
        // yes gets both the callback and the dialog, while no gets only the dialog, so only yes
        // can reach the callback.
        yes.setOnClickListener(new CallbackDismissListener(callback, dialog));

        var no = (TextView) dialog.findViewById(R.id.no);
        no.setOnClickListener(new DismissDialogListener(dialog));

        dialog.show();
    }
}
