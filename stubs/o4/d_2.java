// Stand-in for the consent SDK (obfuscated names kept as the app uses them), which no registry here
// serves. The update is local: by default no form is available and the status is 1 (not required).
package o4;

/** The parameters of a consent update. */
public class d_2 {
    public final boolean underAgeOfConsent;

    private d_2(boolean underAgeOfConsent) {
        this.underAgeOfConsent = underAgeOfConsent;
    }

    public static class a_2 {
        private boolean underAgeOfConsent;

        public a_2 b(boolean underAgeOfConsent) {
            this.underAgeOfConsent = underAgeOfConsent;
            return this;
        }

        public d_2 a() {
            return new d_2(underAgeOfConsent);
        }
    }
}
