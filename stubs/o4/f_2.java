// Stand-in for the consent SDK (obfuscated names kept as the app uses them), which no registry here
// serves. The update is local: by default no form is available and the status is 1 (not required).
package o4;

import android.content.Context;

/** The consent SDK's entry point: the consent information and form loading. */
public class f_2 {
    private static final c_2 consentInformation = new c_2();

    public interface a_2 {
        void onConsentFormLoadFailure(e_2 error);
    }

    public interface b_2 {
        void onConsentFormLoadSuccess(o4.b_2 form);
    }

    public static c_2 a(Context context) {
        return consentInformation;
    }

    public static void b(Context context, b_2 onLoaded, a_2 onFailure) {
        if (c_2.formAvailable) {
            onLoaded.onConsentFormLoadSuccess(new o4.b_2());
        } else {
            onFailure.onConsentFormLoadFailure(new e_2("No consent form is available."));
        }
    }
}
