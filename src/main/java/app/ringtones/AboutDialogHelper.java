/*
 * Builds and shows a cancelable about dialog. Its text is the app's version followed by a string
 * resource, with any links made clickable. If the layout fails to inflate, a bare TextView is used
 * as the content instead.
 */
package app.ringtones;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.view.InflateException;
import android.view.View;
import android.widget.TextView;

import com.kt.djringtones.R;

public class AboutDialogHelper {

    public static void showAboutDialog(Activity activity) {
        // When the package lookup fails, the text starts with Version Unknown, then a blank line,
        // then the about string.
        final SpannableString aboutText = new SpannableString("Version " + getVersionName(activity) + "\n\n" + activity.getString(R.string.aboutMinusGDPR));
        View abox;
        TextView tv;
        try {
            abox = activity.getLayoutInflater().inflate(R.layout.aboutbox, activity.findViewById(R.id.aboutView));
            tv = abox.findViewById(R.id.aboutText);
        } catch (InflateException e) {
            // fall back to a plain text view as the dialog content
            tv = new TextView(activity);
            abox = tv;
        }
        tv.setText(aboutText);
        // Linkify.ALL scans the text for web addresses, email addresses, phone numbers and map
        // addresses and turns them into tappable links.
        Linkify.addLinks(tv, Linkify.ALL);
        new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.app_name)).setCancelable(true).setIcon(R.drawable.deviceicon).setPositiveButton(activity.getString(R.string.close), null).setView(abox).show();
    }

    static String getVersionName(Context anyContext) {
        try {
            // Looks up this app's own package. A NameNotFoundException falls through to the
            // literal Unknown instead of propagating.
            return anyContext.getPackageManager().getPackageInfo(anyContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignore) {
        }
        return "Unknown";
    }
}
