// Stand-in for the consent SDK (obfuscated names kept as the app uses them), which no registry here
// serves. The update is local: by default no form is available and the status is 1 (not required).
package o4;

import android.app.Activity;

/** Consent information. Status: 1 not required, 2 required, 3 obtained. */
public class c_2 {
    /** Test hooks: whether a form is available, and the consent status. */
    public static boolean formAvailable = false;
    public static int consentStatus = 1;

    public interface a_2 {
        void a(e_2 error);
    }

    public interface b_2 {
        void a();
    }

    public void requestConsentInfoUpdate(Activity activity, d_2 params, b_2 onUpdated, a_2 onError) {
        onUpdated.a();
    }

    public boolean isConsentFormAvailable() {
        return formAvailable;
    }

    public int getConsentStatus() {
        return consentStatus;
    }
}
