/*
 * Asks the user whether to leave. Confirming dismisses the dialog and finishes the owning
 * activity, while declining only dismisses it. An optional native ad is shown in the dialog's
 * template view, or the view is hidden when the ad passed in is null.
 */
package app.ringtones;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.google.android.gms.ads.nativead.NativeAd;
import com.kt.djringtones.R;
import com.kt.djringtones.TemplateView;

public class ExitDialog extends Dialog  {

    Activity activity;
    NativeAd nativeAd;

    public ExitDialog(Activity activity, NativeAd nativeAd) {
        super(activity);
        this.activity = activity;
        this.nativeAd = nativeAd;
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // This must come before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.exit_dialog);

        Button btnYes = findViewById(R.id.btn_yes);
        Button btnNo = findViewById(R.id.btn_no);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before finish removes the dialog's window while its activity is still
                // alive.
                dismiss();
                activity.finish();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TemplateView templateView = findViewById(R.id.ad_template);
        if (this.nativeAd == null) {
            // The view is set to GONE rather than INVISIBLE, so the empty ad slot takes no space
            // in the layout.
            templateView.setVisibility(View.GONE);
        }
        else {
            templateView.setVisibility(View.VISIBLE);
            templateView.setNativeAd(this.nativeAd);
        }
    }
}
