package com.belnoza.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;

import com.belnoza.handler.BelnoZaDispatcher;
import com.belnoza.model.PayOption;
import com.belnoza.result.OptionsCallback;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the apps that can pay a upi://pay link as "upi_intent" options of the given menu id, each
 * with its name, package and icon (Base64 PNG), and hands the list to the callback.
 */
public class OptionLoader implements Runnable {
    public final Context context;
    public final int optionId;
    public final OptionsCallback callback;

    public OptionLoader(Context context, int optionId, OptionsCallback callback) {
        this.context = context;
        this.optionId = optionId;
        this.callback = callback;
    }

    @Override
    public void run() {
        List<PayOption> options = new ArrayList<>();
        try {
            PackageManager pm = context.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
            // Flags 0 lists every matching activity. An app that has several matching activities
            // therefore gives several options with the same package name.
            for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
                PayOption option = new PayOption();
                option.setId(optionId);
                option.setOption("upi_intent");
                option.setName(String.valueOf(info.loadLabel(pm)));
                option.setPackageName(info.activityInfo.packageName);
                option.setBitmapBase(toBase64(info.loadIcon(pm)));
                options.add(option);
            }
        } catch (Exception e) {
            // A failure on any app ends the loop. The list then keeps only the apps handled before
            // it, and the callback below still runs; a failed query or no matching app gives an
            // empty list.
            BelnoZaDispatcher.logException(e);
        }
        callback.onOptionsLoaded(options);
    }

    private static String toBase64(Drawable icon) {
        // Icons without an intrinsic size report -1, and createBitmap rejects sizes below 1.
        // Math.max therefore turns a -1 by 48 icon into a 1 by 48 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, icon.getIntrinsicWidth()), Math.max(1, icon.getIntrinsicHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        icon.draw(canvas);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect. NO_WRAP keeps the whole Base64
        // text on one line.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
