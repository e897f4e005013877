// Stand-in for the consent SDK (obfuscated names kept as the app uses them), which no registry here
// serves. The update is local: by default no form is available and the status is 1 (not required).
package o4;

import android.app.Activity;

/** A consent form. */
public class b_2 {
    /** The form now showing, or null; a test closes it with dismiss(). */
    public static b_2 showing;
    private a_2 onDismissed;

    public interface a_2 {
        void a(e_2 error);
    }

    public void show(Activity activity, a_2 onDismissed) {
        this.onDismissed = onDismissed;
        showing = this;
    }

    /** Test hook: the user closes the form, which gives consent. */
    public void dismiss() {
        showing = null;
        c_2.consentStatus = 3;
        onDismissed.a(null);
    }
}
