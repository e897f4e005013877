// Stand-in for the consent SDK (obfuscated names kept as the app uses them), which no registry here
// serves. The update is local: by default no form is available and the status is 1 (not required).
package o4;

/** An error of the consent SDK. */
public class e_2 {
    public final String message;

    public e_2(String message) {
        this.message = message;
    }
}
