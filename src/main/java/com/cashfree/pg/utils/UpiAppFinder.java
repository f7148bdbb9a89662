/*
 * Finds installed apps that can open a UPI pay link and returns them in display order. It asks the
 * package manager for activities that handle an ACTION_VIEW intent on the payLink URI. It drops
 * WhatsApp handlers and any package missing from both the bundled UPI app list and the optional
 * whitelist JSON array. The remaining apps are sorted so that those with an UpiAppPriorities entry
 * come first, lowest value first. The list from the package manager is filtered and sorted in
 * place and returned.
 */
package com.cashfree.pg.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.cashfree.pg.CashfreeResources;
import com.cashfree.pg.ui.upi.UpiAppPriorities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class UpiAppFinder {

    public static List<ResolveInfo> findUpiApps(final Activity activity, HashMap<String, String> data) {
        Intent testingIntent = new Intent(Intent.ACTION_VIEW);
        Uri payLinkUri = Uri.parse(data.get("payLink"));
        testingIntent.setData(payLinkUri);
        // A flags value of 0 applies no extra filtering to the match.
        List<ResolveInfo> resolveInfoList = activity.getPackageManager().queryIntentActivities(testingIntent, 0);

        if (!resolveInfoList.isEmpty()) {
            Iterator<ResolveInfo> resolveInfoIterator = resolveInfoList.iterator();
            while (resolveInfoIterator.hasNext()) {
                ResolveInfo resolveInfo = resolveInfoIterator.next();
                String packageName = resolveInfo.activityInfo.packageName;
                // The check is a case-insensitive substring match, so any package whose name
                // contains "com.whatsapp" is removed before the allow-list check.
                if (packageName.toLowerCase().contains("com.whatsapp")) {
                    resolveInfoIterator.remove();
                    continue;
                }
                // Default supported apps plus any apps whitelisted in the inputs
                ArrayList<String> availableAppList = new ArrayList(Arrays.asList(activity.getResources().getStringArray(CashfreeResources.cf_upi_apps)));
                // The allowed list is rebuilt and the whitelist is parsed again for each resolved
                // app. If a JSON string is malformed, an error is logged and the check uses the
                // defaults plus whatever entries were read before the exception.
                if (data.containsKey("whitelistUPIApps")) {
                    try {
                        JSONArray jsonArray = new JSONArray(data.get("whitelistUPIApps"));
                        for (int i = 0; i < jsonArray.length(); i++) {
                            availableAppList.add(jsonArray.getString(i));
                        }
                    } catch (JSONException e) {
                        Logger.error("CFUPIPayment", "Invalid app list in inputs");
                    }
                }
                // This is an exact, case-sensitive package-name match. For example, a package
                // listed only as "com.example.pay" is not kept if its name differs in case.
                if (!availableAppList.contains(packageName)) {
                    resolveInfoIterator.remove();
                }
            }
        }

        // Apps with a known priority are placed before the others
        Collections.sort(resolveInfoList, new Comparator<ResolveInfo>() {
            @Override
            public int compare(ResolveInfo resolveInfo1, ResolveInfo resolveInfo2) {
                // Labels are uppercased before lookup, so priority keys must be uppercase
                // application labels, not package names.
                String resolveInfo1AppName = activity.getPackageManager().getApplicationLabel(resolveInfo1.activityInfo.applicationInfo).toString().toUpperCase();
                String resolveInfo2AppName = activity.getPackageManager().getApplicationLabel(resolveInfo2.activityInfo.applicationInfo).toString().toUpperCase();

                if (UpiAppPriorities.priorities.containsKey(resolveInfo1AppName)
                        && UpiAppPriorities.priorities.containsKey(resolveInfo2AppName)) {

                    int value1 = UpiAppPriorities.priorities.get(resolveInfo1AppName);
                    int value2 = UpiAppPriorities.priorities.get(resolveInfo2AppName);
                    // Lower values sort first. For example, priorities 1 and 3 give -1, so the app
                    // with value 1 is placed ahead.
                    return Integer.compare(value1, value2);
                } else if (UpiAppPriorities.priorities.containsKey(resolveInfo1AppName)) {
                    return -1;
                } else {
                    // When neither app has a priority, 0 is returned. Collections.sort is stable,
                    // so those apps keep the package manager's order.
                    return UpiAppPriorities.priorities.containsKey(resolveInfo2AppName) ? 1 : 0;
                }
            }
        });

        // If nothing matched, this is an empty list.
        return resolveInfoList;
    }
}
