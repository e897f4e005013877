/*
 * Shows a scrollable list of sounds, with each row's image and label taken from ResourceIdLists,
 * and opens QuoteDetail with the chosen raw sound when a row is tapped. Ad and consent work
 * surrounds that list: onCreate starts the interstitial load chain and asks for a consent update,
 * then, once the layout is set, loads an adaptive banner and a native ad, each with fallback ad
 * unit ids. The back key first shows an ExitDialog carrying the native ad, then a custom exit
 * dialog whose banner views open store pages. A launch counter in the default shared preferences
 * decides when a one-time rating prompt appears, and showInterstitialAd limits full-screen ads by
 * elapsed time.
 */
package com.kt.djringtones;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.appbrain.e_2;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import java.lang.ref.WeakReference;

import ads.ARC;
import ads.AdsInitializer;
import app.ringtones.AboutDialogHelper;
import app.ringtones.ExitDialog;
import app.ringtones.ResourceIdLists;
import o4.b_2;
import o4.c_2;
import o4.d_2;
import o4.f_2;

/**
 * All ad state lives in instance fields that load callbacks read and change later, after the calls
 * that started them have returned. The static fields expose the latest instance and its Resources
 * to code that holds no Context.
 */
public class QuoteReaderActivity extends Activity implements DialogInterface.OnClickListener {

    /**
     * Built in initAds and read in onBackPressed, so back handling depends on initAds having run
     * in onCreate.
     */
    private e_2 adManager;
    /**
     * Weak so that this static link does not keep a finished activity from being garbage
     * collected. Each onCreate replaces it, so it points at the most recent instance.
     */
    public static WeakReference<QuoteReaderActivity> activityRef;
    private InterstitialAd interstitialAd;
    /**
     * Three native ad unit ids tried in order. setupBannerAndNativeAds tries the first, and
     * loadNativeAd tries the second and third after failures.
     */
    private String nativeAdUnitId, nativeAdUnitIdSecond, nativeAdUnitIdThird;
    /**
     * Set after all three native units fail. From then on loadNativeAd returns at once and
     * onBackPressed skips the ExitDialog step.
     */
    boolean nativeLoadFailed = false;
    /**
     * Counts the native fallbacks taken: 0 while the first unit is pending, 1 for the second unit
     * and 2 for the third. The failure listeners compare it to pick the next step.
     */
    int nativeAttempts = 0;
    /**
     * Holds the native ad delivered by the load chain. It may still be null when the back key is
     * pressed, and it is passed to ExitDialog as it is.
     */
    NativeAd nativeAd;
    private AdView bannerAd;
    LinearLayout bannerContainer;
    /**
     * True while the custom exit dialog is open, so repeated back presses do not stack dialogs.
     * Only that dialog's Yes and No buttons set it back to false.
     */
    boolean exitDialogShown = false;
    private c_2 consentInfo;
    private b_2 consentForm;
    /**
     * Set after the third interstitial unit fails, which stops every later interstitial load for
     * this instance.
     */
    boolean interstitialGaveUp = false;
    /**
     * Consecutive interstitial load failures. The count picks the fallback unit, and it returns to
     * 0 after a shown ad is dismissed.
     */
    private int interstitialFailures = 0;
    /**
     * Limits the ExitDialog to the first qualifying back press.
     */
    private boolean backDialogShown = false;
    /**
     * Elapsed-realtime milliseconds of the last interstitial attempt that passed the time check.
     * It is seeded in onCreate, so the first interval counts from creation.
     */
    private long lastInterstitialTime = 0;
    private long interstitialIntervalMs = DateUtils.MINUTE_IN_MILLIS; // 1 minute first
    /**
     * Becomes true once, on the first interstitial attempt that passes the time check.
     */
    private boolean intervalExtended = false;
    /**
     * Assigned in onCreate and read by setupBannerAndNativeAds and the interstitial callbacks. It
     * is null until the first onCreate runs.
     */
    public static Resources appResources;


    /**
     * Feeds the quotes list with one row per entry of ResourceIdLists. The position serves as both
     * item and id, so no item objects are kept.
     */
    public static class QuoteListAdapter extends BaseAdapter {
        private final LayoutInflater inflater;
        private final ResourceIdLists quotes;

        /**
         * Creates its own ResourceIdLists, so the row count and contents come from that object and
         * not from the activity.
         */
        QuoteListAdapter(Context context) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            quotes = new ResourceIdLists();
        }

        /**
         * Row count. The click handler acts on positions 0 to 100 only, so any row past 100 does
         * nothing when tapped.
         */
        public int getCount() {
            return quotes.getSoundCount();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView when the list passes one and inflates only for new rows. It then
         * fills the image and text from the two lists at the same index, so both lists must hold
         * at least getCount() entries.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Passing parent gives the row its layout params without attaching it, because the
                // ListView adds the row itself.
                convertView = inflater.inflate(
                        R.layout.list_item_layout, parent, false);
            }
            ImageView thumb = convertView.findViewById(R.id.thumb);
            thumb.setImageResource(quotes.getFaceIds().get(position));
            TextView text = convertView.findViewById(R.id.text);
            text.setText(quotes.getSoundIds().get(position));
            return convertView;
        }
    }

    /**
     * Asks for a consent information update and goes on to showConsentForm only when the update
     * succeeds and a form is available. A failed update falls into the empty error callback, so
     * the activity carries on with no form.
     */
    private void requestConsentUpdate() {
        d_2 params = new d_2
                        .a_2()
                        .b(false)
                        .a();
        consentInfo = f_2.a(this);
        consentInfo.requestConsentInfoUpdate(
                this,
                params,
                new c_2.b_2() {
                    @Override
                    public void a() {
                        // The consent information state was updated.
                        // You are now ready to check if a form is available.
                        if (consentInfo.isConsentFormAvailable()) {
                            showConsentForm();
                        }
                    }
                },
                new c_2.a_2() {
                    @Override
                    public void a(o4.e_2 requestConsentError) {
                    }
                });
    }

    /**
     * The body runs only while adsInitialized is false, and the flag is set afterwards, so repeat
     * calls on the same instance do nothing. It starts the interstitial chain with the first unit
     * id, calls AdsInitializer.init and builds adManager from this activity.
     */
    private void initAds(){
        if (!adsInitialized) {

            // Load an ad.
            loadInterstitialAd(getString(R.string.admob_settings_1));

            AdsInitializer.init(this);

            adManager = e_2.f()
                    .k(ARC.APPLOVIN_SDK_KEY)
                    .n(this)
                    .j(this);
        }
        adsInitialized = true;
    }

    /**
     * Must run after setContentView, because it looks up the banner container in the inflated
     * layout. It must also run after appResources is set, because it reads every ad unit id
     * through it. It loads one adaptive banner and starts the first native ad load.
     */
    private void setupBannerAndNativeAds() {

        bannerContainer = findViewById(R.id.admobBannerView);

        //Banner Ad------------------------------------------------------------------
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(appResources.getString(R.string.admob_banner));
        // Listen to view events using an AdListener
        bannerAd.setAdListener(new AdListener() {        @Override
                                                         public void onAdLoaded() {
                                                         }

                                                         @Override
                                                         public void onAdFailedToLoad(LoadAdError adError) {
                                                         }

                                                         @Override
                                                         public void onAdOpened() {
                                                         }

                                                         @Override
                                                         public void onAdClosed() {
                                                         }
                                                     }
        );
        // If the layout has no banner container, the AdView is still sized and loaded but never
        // shown.
        if(bannerContainer != null) {
            bannerContainer.addView(bannerAd);
        }

        // The size must be set before loadAd. An AdView without a size cannot load.
        // Set the adaptive ad size on the ad view.
        bannerAd.setAdSize(getAdSize());
        // Start loading the ad in the background.
        bannerAd.loadAd(new AdRequest.Builder().build());

        //Native Ad------------------------------------------------------------------
        nativeAdUnitId = appResources.getString(R.string.admob_native_1);
        nativeAdUnitIdSecond = appResources.getString(R.string.admob_native_2);
        nativeAdUnitIdThird = appResources.getString(R.string.admob_native_3);


        // First native attempt. Its failure listener moves on to the second unit through
        // loadNativeAd. Its ad callback ignores an ad that arrives after that fallback has
        // started, so a late first-unit ad cannot replace one from a later unit.
        AdLoader.Builder builder = new AdLoader.Builder(this, nativeAdUnitId);
        builder.withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        if (nativeAttempts > 0) return; // فقط یکبار
                        if (nativeAttempts == 0) {
                            nativeAttempts++;
                            loadNativeAd(nativeAdUnitIdSecond);
                        }
                    }
                });
        builder.forNativeAd(nativeAd -> {
            if (nativeAttempts > 0) return; // منتظر لود شدن بقیه است
            this.nativeAd = nativeAd;
        });
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    private boolean adsInitialized = false;

    // Method to open an app's page
    private void openMarketPage(String packageName) {
        try {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse("market://details?id=" + packageName));
            marketIntent.setPackage("com.android.vending");
            startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            // Fallback to browser
            try {
                Intent webIntent = new Intent(Intent.ACTION_VIEW);
                webIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                startActivity(webIntent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(this, getString(R.string.no_google_play_or_browser), Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Method to open the developer page
    private void openDeveloperPage() {
        try {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse(
                    "http://play.google.com/store/apps/developer?id=" + "SampleStudio"
            ));
            marketIntent.setPackage("com.android.vending");
            startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            try {
                Intent webIntent = new Intent(Intent.ACTION_VIEW);
                webIntent.setData(Uri.parse(
                        "http://play.google.com/store/apps/developer?id=" + "SampleStudio"
                ));
                startActivity(webIntent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(this, getString(R.string.no_google_play_or_browser), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Loads a native ad from a fallback unit. Trace: the first unit fails with nativeAttempts 0,
     * the count becomes 1 and this method loads the second unit. If that fails, the count becomes
     * 2 and the third unit loads. A third failure finds the count at 2 and sets nativeLoadFailed,
     * which ends the chain.
     */
    private void loadNativeAd(String adUnitId) {
        if (nativeLoadFailed) return;
        AdLoader.Builder builder = new AdLoader.Builder(this, adUnitId);
        builder.withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        if (nativeAttempts == 1) {
                            nativeAttempts++;
                            loadNativeAd(nativeAdUnitIdThird);
                        } else {
                            // همه تلاش‌ها ناموفق
                            nativeLoadFailed = true;
                        }
                    }
                });
        // An ad from a fallback unit replaces nativeAd without checking the count.
        builder.forNativeAd(nativeAd -> {
            this.nativeAd = nativeAd;
        });
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Converts the screen width from pixels to density-independent pixels for the adaptive banner.
     * Example: 1080 px at density 2.75 gives 392.7, which the int cast cuts down to 392 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }

    /**
     * Returns the most recent instance, or null once that instance has been garbage collected.
     * onCreate must have run at least once so that activityRef is set.
     */
    public static QuoteReaderActivity getInstance() {
        return activityRef.get();
    }

    /**
     * Loads one interstitial and chains on failure: the first failure retries with the second
     * unit, the second with the third, and the third sets interstitialGaveUp. Example: units 1 and
     * 2 fail and unit 3 loads; interstitialFailures stays at 2 until that ad is dismissed, which
     * resets it to 0 and loads unit 1 again.
     */
    private void loadInterstitialAd(String adUnitId) {
        if (interstitialGaveUp) return; // اگر تمام تلاش‌ها ناموفق بوده، دیگر تلاش نکن
        InterstitialAd.load(this, adUnitId, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Stored for showInterstitialAd. The full-screen callback set below loads
                        // the next ad after each display, so one ad tends to stay ready.
                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Resetting before the reload gives the next chain all three units
                                // again.
                                interstitialFailures = 0;
                                loadInterstitialAd(appResources.getString(R.string.admob_settings_1));
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared as soon as the ad shows, so showInterstitialAd cannot
                                // show the same ad twice. A new ad arrives only after this one is
                                // dismissed and reloaded.
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                        interstitialFailures++;
                        if (interstitialFailures == 1) {
                            loadInterstitialAd(appResources.getString(R.string.admob_settings_2));
                        } else if (interstitialFailures == 2) {
                            loadInterstitialAd(appResources.getString(R.string.admob_settings_3));
                        } else {
                            interstitialGaveUp = true;
                        }
                    }
                });
    }

    /**
     * Builds the custom exit dialog from layout_warning_dialog. No closes it, and Yes closes it
     * and finishes the activity. The three banner views bounce and open store pages while the
     * dialog stays open. The caller sets exitDialogShown before calling, and both buttons clear
     * it.
     */
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        View exitView = LayoutInflater.from(this).inflate(R.layout.layout_warning_dialog, findViewById(R.id.layoutDialogContainer));
        builder.setView(exitView);
        // Set the text
        ((TextView) exitView.findViewById(R.id.textTitle)).setText(getResources().getString(R.string.exit));
        ((TextView) exitView.findViewById(R.id.textMessage)).setText(getResources().getString(R.string.quit));
        ((Button) exitView.findViewById(R.id.buttonYes)).setText(getResources().getString(R.string.yes));
        ((Button) exitView.findViewById(R.id.buttonNo)).setText(getResources().getString(R.string.no));
        ((ImageView) exitView.findViewById(R.id.imageIcon)).setImageResource(R.drawable.check1);

        // Created before the click listeners so the lambdas below can capture it to dismiss it.
        final AlertDialog exitDialog = builder.create();
        exitView.findViewById(R.id.buttonNo).setOnClickListener(v -> {
            exitDialogShown = false;
            exitDialog.dismiss();
        });
        exitView.findViewById(R.id.buttonYes).setOnClickListener(v -> {
            exitDialogShown = false;
            exitDialog.dismiss();
            finish();
        });

        // Add click listener for banner1 (developer page)
        exitView.findViewById(R.id.banner1).setOnClickListener(v -> {
            v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bounce)); // Animation
            openDeveloperPage();
        });

        // Add click listener for banner2 (другое приложение: com.kt.telephone)
        exitView.findViewById(R.id.banner2).setOnClickListener(v -> {
            v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bounce)); // Animation
            openMarketPage("com.kt.telephone");
        });

        // Add click listener for banner3 (другое приложение: com.kt.loudestringtones)
        exitView.findViewById(R.id.banner3).setOnClickListener(v -> {
            v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bounce)); // Animation
            openMarketPage("com.kt.loudestringtones");
        });

        if (exitDialog.getWindow() != null) {
            // With a transparent window, the layout's own background becomes the dialog's visible
            // shape.
            exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        exitDialog.show();
    }


    /**
     * Results from QuoteDetail, which is started with request code 0, go only to the superclass;
     * nothing here reacts to them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles back in stages. While native loading has not given up, the first press shows
     * ExitDialog with the current nativeAd and consumes the press. Later presses, and all presses
     * once nativeLoadFailed is set, check adManager.i(this). On false, the custom exit dialog
     * opens unless it is already open; on true, the default back action runs.
     */
    @Override
    public void onBackPressed() {
        if (!nativeLoadFailed && !backDialogShown) {
            // Show exit ad companion dialog once
            ExitDialog exitDialog = new ExitDialog(this, nativeAd);
            exitDialog.show();
            backDialogShown = true;
            return; // Don't proceed with normal exit until user interacts with the dialog
        }

        if (!adManager.i(this)) {
            if (!exitDialogShown) {
                exitDialogShown = true;
                showExitDialog();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: appResources and activityRef are set before any ad work reads them,
        // initAds and the consent request run before the layout is set, and
        // setupBannerAndNativeAds runs only after setContentView because it looks up views in that
        // layout.
        getWindow().getDecorView();

        super.onCreate(savedInstanceState);
        appResources = getResources();
        activityRef = new WeakReference<>(this);
        // Seeding the time here makes the first interstitial wait a full minute from creation, not
        // from the first call to showInterstitialAd.
        lastInterstitialTime = SystemClock.elapsedRealtime();
        // Prevent screen from locking and dimming
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initAds();

        requestConsentUpdate();

        setContentView(R.layout.main);

        // While this activity is in front, the hardware volume keys adjust the music stream.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

        setupBannerAndNativeAds();



        // ask for a rating once the app has been opened a few times
        showRatingPrompt();

        // Help Button
        Button helpBtn = findViewById(R.id.help);
        helpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Passes the activity itself as the context for the about dialog.
                AboutDialogHelper.showAboutDialog(QuoteReaderActivity.this);
            }

        });

        ListView quotesList = findViewById(R.id.quotes_list);

        QuoteListAdapter adapter = new QuoteListAdapter(this);
        quotesList.setAdapter(adapter);

        // Maps the tapped row to a raw sound. Position p from 0 to 99 sends R.raw.sound(p+1) and
        // the position to QuoteDetail with request code 0, so row 0 sends sound1 and row 99 sends
        // sound100. Position 100 opens the developer page instead, and any higher position does
        // nothing.
        quotesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(QuoteReaderActivity.this, QuoteDetail.class);
                // Put on every intent, including those for rows that never start QuoteDetail.
                intent.putExtra("position", position);

                switch (position) {
                    case 0:
                        intent.putExtra("sound", R.raw.sound1);
                        startActivityForResult(intent, 0);
                        break;
                    case 1:
                        intent.putExtra("sound", R.raw.sound2);
                        startActivityForResult(intent, 0);
                        break;
                    case 2:
                        intent.putExtra("sound", R.raw.sound3);
                        startActivityForResult(intent, 0);
                        break;
                    case 3:
                        intent.putExtra("sound", R.raw.sound4);
                        startActivityForResult(intent, 0);
                        break;
                    case 4:
                        intent.putExtra("sound", R.raw.sound5);
                        startActivityForResult(intent, 0);
                        break;
                    case 5:
                        intent.putExtra("sound", R.raw.sound6);
                        startActivityForResult(intent, 0);
                        break;
                    case 6:
                        intent.putExtra("sound", R.raw.sound7);
                        startActivityForResult(intent, 0);
                        break;
                    case 7:
                        intent.putExtra("sound", R.raw.sound8);
                        startActivityForResult(intent, 0);
                        break;
                    case 8:
                        intent.putExtra("sound", R.raw.sound9);
                        startActivityForResult(intent, 0);
                        break;
                    case 9:
                        intent.putExtra("sound", R.raw.sound10);
                        startActivityForResult(intent, 0);
                        break;
                    case 10:
                        intent.putExtra("sound", R.raw.sound11);
                        startActivityForResult(intent, 0);
                        break;
                    case 11:
                        intent.putExtra("sound", R.raw.sound12);
                        startActivityForResult(intent, 0);
                        break;
                    case 12:
                        intent.putExtra("sound", R.raw.sound13);
                        startActivityForResult(intent, 0);
                        break;
                    case 13:
                        intent.putExtra("sound", R.raw.sound14);
                        startActivityForResult(intent, 0);
                        break;
                    case 14:
                        intent.putExtra("sound", R.raw.sound15);
                        startActivityForResult(intent, 0);
                        break;
                    case 15:
                        intent.putExtra("sound", R.raw.sound16);
                        startActivityForResult(intent, 0);
                        break;
                    case 16:
                        intent.putExtra("sound", R.raw.sound17);
                        startActivityForResult(intent, 0);
                        break;

                    case 17:
                        intent.putExtra("sound", R.raw.sound18);
                        startActivityForResult(intent, 0);
                        break;
                    case 18:
                        intent.putExtra("sound", R.raw.sound19);
                        startActivityForResult(intent, 0);
                        break;
                    case 19:
                        intent.putExtra("sound", R.raw.sound20);
                        startActivityForResult(intent, 0);
                        break;
                    case 20:
                        intent.putExtra("sound", R.raw.sound21);
                        startActivityForResult(intent, 0);
                        break;
                    case 21:
                        intent.putExtra("sound", R.raw.sound22);
                        startActivityForResult(intent, 0);
                        break;
                    case 22:
                        intent.putExtra("sound", R.raw.sound23);
                        startActivityForResult(intent, 0);
                        break;
                    case 23:
                        intent.putExtra("sound", R.raw.sound24);
                        startActivityForResult(intent, 0);
                        break;
                    case 24:
                        intent.putExtra("sound", R.raw.sound25);
                        startActivityForResult(intent, 0);
                        break;
                    case 25:
                        intent.putExtra("sound", R.raw.sound26);
                        startActivityForResult(intent, 0);
                        break;
                    case 26:
                        intent.putExtra("sound", R.raw.sound27);
                        startActivityForResult(intent, 0);
                        break;
                    case 27:
                        intent.putExtra("sound", R.raw.sound28);
                        startActivityForResult(intent, 0);
                        break;
                    case 28:
                        intent.putExtra("sound", R.raw.sound29);
                        startActivityForResult(intent, 0);
                        break;
                    case 29:
                        intent.putExtra("sound", R.raw.sound30);
                        startActivityForResult(intent, 0);
                        break;
                    case 30:
                        intent.putExtra("sound", R.raw.sound31);
                        startActivityForResult(intent, 0);
                        break;
                    case 31:
                        intent.putExtra("sound", R.raw.sound32);
                        startActivityForResult(intent, 0);
                        break;
                    case 32:
                        intent.putExtra("sound", R.raw.sound33);
                        startActivityForResult(intent, 0);
                        break;

                    case 33:
                        intent.putExtra("sound", R.raw.sound34);
                        startActivityForResult(intent, 0);
                        break;
                    case 34:
                        intent.putExtra("sound", R.raw.sound35);
                        startActivityForResult(intent, 0);
                        break;
                    case 35:
                        intent.putExtra("sound", R.raw.sound36);
                        startActivityForResult(intent, 0);
                        break;
                    case 36:
                        intent.putExtra("sound", R.raw.sound37);
                        startActivityForResult(intent, 0);
                        break;
                    case 37:
                        intent.putExtra("sound", R.raw.sound38);
                        startActivityForResult(intent, 0);
                        break;
                    case 38:
                        intent.putExtra("sound", R.raw.sound39);
                        startActivityForResult(intent, 0);
                        break;
                    case 39:
                        intent.putExtra("sound", R.raw.sound40);
                        startActivityForResult(intent, 0);
                        break;
                    case 40:
                        intent.putExtra("sound", R.raw.sound41);
                        startActivityForResult(intent, 0);
                        break;
                    case 41:
                        intent.putExtra("sound", R.raw.sound42);
                        startActivityForResult(intent, 0);
                        break;
                    case 42:
                        intent.putExtra("sound", R.raw.sound43);
                        startActivityForResult(intent, 0);
                        break;

                    case 43:
                        intent.putExtra("sound", R.raw.sound44);
                        startActivityForResult(intent, 0);
                        break;
                    case 44:
                        intent.putExtra("sound", R.raw.sound45);
                        startActivityForResult(intent, 0);
                        break;
                    case 45:
                        intent.putExtra("sound", R.raw.sound46);
                        startActivityForResult(intent, 0);
                        break;
                    case 46:
                        intent.putExtra("sound", R.raw.sound47);
                        startActivityForResult(intent, 0);
                        break;
                    case 47:
                        intent.putExtra("sound", R.raw.sound48);
                        startActivityForResult(intent, 0);
                        break;

                    case 48:
                        intent.putExtra("sound", R.raw.sound49);
                        startActivityForResult(intent, 0);
                        break;
                    case 49:
                        intent.putExtra("sound", R.raw.sound50);
                        startActivityForResult(intent, 0);
                        break;
                    case 50:
                        intent.putExtra("sound", R.raw.sound51);
                        startActivityForResult(intent, 0);
                        break;
                    case 51:
                        intent.putExtra("sound", R.raw.sound52);
                        startActivityForResult(intent, 0);
                        break;
                    case 52:
                        intent.putExtra("sound", R.raw.sound53);
                        startActivityForResult(intent, 0);
                        break;
                    case 53:
                        intent.putExtra("sound", R.raw.sound54);
                        startActivityForResult(intent, 0);
                        break;
                    case 54:
                        intent.putExtra("sound", R.raw.sound55);
                        startActivityForResult(intent, 0);
                        break;
                    case 55:
                        intent.putExtra("sound", R.raw.sound56);
                        startActivityForResult(intent, 0);
                        break;

                    case 56:
                        intent.putExtra("sound", R.raw.sound57);
                        startActivityForResult(intent, 0);
                        break;
                    case 57:
                        intent.putExtra("sound", R.raw.sound58);
                        startActivityForResult(intent, 0);
                        break;
                    case 58:
                        intent.putExtra("sound", R.raw.sound59);
                        startActivityForResult(intent, 0);
                        break;
                    case 59:
                        intent.putExtra("sound", R.raw.sound60);
                        startActivityForResult(intent, 0);
                        break;
                    case 60:
                        intent.putExtra("sound", R.raw.sound61);
                        startActivityForResult(intent, 0);
                        break;
                    case 61:
                        intent.putExtra("sound", R.raw.sound62);
                        startActivityForResult(intent, 0);
                        break;
                    case 62:
                        intent.putExtra("sound", R.raw.sound63);
                        startActivityForResult(intent, 0);
                        break;
                    case 63:
                        intent.putExtra("sound", R.raw.sound64);
                        startActivityForResult(intent, 0);
                        break;

                    case 64:
                        intent.putExtra("sound", R.raw.sound65);
                        startActivityForResult(intent, 0);
                        break;
                    case 65:
                        intent.putExtra("sound", R.raw.sound66);
                        startActivityForResult(intent, 0);
                        break;
                    case 66:
                        intent.putExtra("sound", R.raw.sound67);
                        startActivityForResult(intent, 0);
                        break;
                    case 67:
                        intent.putExtra("sound", R.raw.sound68);
                        startActivityForResult(intent, 0);
                        break;
                    case 68:
                        intent.putExtra("sound", R.raw.sound69);
                        startActivityForResult(intent, 0);
                        break;
                    case 69:
                        intent.putExtra("sound", R.raw.sound70);
                        startActivityForResult(intent, 0);
                        break;
                    case 70:
                        intent.putExtra("sound", R.raw.sound71);
                        startActivityForResult(intent, 0);
                        break;
                    case 71:
                        intent.putExtra("sound", R.raw.sound72);
                        startActivityForResult(intent, 0);
                        break;

                    case 72:
                        intent.putExtra("sound", R.raw.sound73);
                        startActivityForResult(intent, 0);
                        break;
                    case 73:
                        intent.putExtra("sound", R.raw.sound74);
                        startActivityForResult(intent, 0);
                        break;
                    case 74:
                        intent.putExtra("sound", R.raw.sound75);
                        startActivityForResult(intent, 0);
                        break;
                    case 75:
                        intent.putExtra("sound", R.raw.sound76);
                        startActivityForResult(intent, 0);
                        break;
                    case 76:
                        intent.putExtra("sound", R.raw.sound77);
                        startActivityForResult(intent, 0);
                        break;
                    case 77:
                        intent.putExtra("sound", R.raw.sound78);
                        startActivityForResult(intent, 0);
                        break;
                    case 78:
                        intent.putExtra("sound", R.raw.sound79);
                        startActivityForResult(intent, 0);
                        break;
                    case 79:
                        intent.putExtra("sound", R.raw.sound80);
                        startActivityForResult(intent, 0);
                        break;

                    case 80:
                        intent.putExtra("sound", R.raw.sound81);
                        startActivityForResult(intent, 0);
                        break;
                    case 81:
                        intent.putExtra("sound", R.raw.sound82);
                        startActivityForResult(intent, 0);
                        break;
                    case 82:
                        intent.putExtra("sound", R.raw.sound83);
                        startActivityForResult(intent, 0);
                        break;
                    case 83:
                        intent.putExtra("sound", R.raw.sound84);
                        startActivityForResult(intent, 0);
                        break;
                    case 84:
                        intent.putExtra("sound", R.raw.sound85);
                        startActivityForResult(intent, 0);
                        break;
                    case 85:
                        intent.putExtra("sound", R.raw.sound86);
                        startActivityForResult(intent, 0);
                        break;
                    case 86:
                        intent.putExtra("sound", R.raw.sound87);
                        startActivityForResult(intent, 0);
                        break;
                    case 87:
                        intent.putExtra("sound", R.raw.sound88);
                        startActivityForResult(intent, 0);
                        break;

                    case 88:
                        intent.putExtra("sound", R.raw.sound89);
                        startActivityForResult(intent, 0);
                        break;
                    case 89:
                        intent.putExtra("sound", R.raw.sound90);
                        startActivityForResult(intent, 0);
                        break;
                    case 90:
                        intent.putExtra("sound", R.raw.sound91);
                        startActivityForResult(intent, 0);
                        break;
                    case 91:
                        intent.putExtra("sound", R.raw.sound92);
                        startActivityForResult(intent, 0);
                        break;
                    case 92:
                        intent.putExtra("sound", R.raw.sound93);
                        startActivityForResult(intent, 0);
                        break;
                    case 93:
                        intent.putExtra("sound", R.raw.sound94);
                        startActivityForResult(intent, 0);
                        break;
                    case 94:
                        intent.putExtra("sound", R.raw.sound95);
                        startActivityForResult(intent, 0);
                        break;
                    case 95:
                        intent.putExtra("sound", R.raw.sound96);
                        startActivityForResult(intent, 0);
                        break;

                    case 96:
                        intent.putExtra("sound", R.raw.sound97);
                        startActivityForResult(intent, 0);
                        break;
                    case 97:
                        intent.putExtra("sound", R.raw.sound98);
                        startActivityForResult(intent, 0);
                        break;
                    case 98:
                        intent.putExtra("sound", R.raw.sound99);
                        startActivityForResult(intent, 0);
                        break;
                    case 99:
                        intent.putExtra("sound", R.raw.sound100);
                        startActivityForResult(intent, 0);
                        break;
                    case 100:
                        // Now navigate to developer page (index 100)
                        openDeveloperPage();
                        break;

                    // Positions past 100 land here, and the intent built above is dropped.
                    default:
                        break;

                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Releases the banner before the superclass teardown. bannerAd is null only if onCreate
        // never reached setupBannerAndNativeAds.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        setVisible(false);
        super.onDestroy();
    }

    /** Called when the activity is paused. */
    @Override
    protected void onPause() {

        // Pairs with onResume: here the banner is paused and the window hidden, and there the
        // banner is resumed and the window shown.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        setVisible(false);

        super.onPause();
    }

    /** Called when the activity is resumed. */
    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
        setVisible(true);

    }

    @Override
    protected void onStart() {

        super.onStart();
    }

    @Override
    protected void onStop() {
        // The window is hidden again on stop, and onResume is the only place in this class that
        // makes it visible.
        setVisible(false);
        super.onStop();
    }

    /**
     * Loads a consent form and shows it only when getConsentStatus() equals 2. When a shown form
     * is dismissed, its callback calls this method again, which reloads the form and shows it
     * again for as long as the status stays 2. Load failures go to an empty callback and are
     * ignored.
     */
    public void showConsentForm() {
        f_2.b(this,
                new f_2.b_2() {
                    @Override
                    public void onConsentFormLoadSuccess(b_2 consentForm) {
                        QuoteReaderActivity.this.consentForm = consentForm;
                        if (consentInfo.getConsentStatus() == 2) {

                            QuoteReaderActivity.this.consentForm.show(
                                    QuoteReaderActivity.this,
                                    new b_2.a_2() {
                                        @Override
                                        public void a(o4.e_2 formError) {
                                            // Handle dismissal by reloading form.
                                            showConsentForm();
                                        }
                                    });
                        }
                    }
                },
                new f_2.a_2() {
                    @Override
                    public void onConsentFormLoadFailure(o4.e_2 formError) {
                    }
                }
        );
    }

    /**
     * Shows an interstitial only when the current interval has passed since the last allowed
     * attempt. Trace: the activity is created at t=0, and a call at t=30 s returns early. A call
     * at t=61 s passes, switches to the 5-minute interval and records 61 s, so the next call that
     * passes must come at t=361 s or later.
     */
    public void showInterstitialAd() {
        if (SystemClock.elapsedRealtime() - lastInterstitialTime < interstitialIntervalMs) {
            // کمتر از فاصله مجاز گذشته، نمایش پراکید
            return;
        }
        // This runs once, on the first call that passes the time check. The interval becomes 5
        // minutes (300000 ms) and is never set back.
        if (!intervalExtended) {
            // بعد از اولین نمایش، فاصله را به ۵ دقیقه تغییر بده
            intervalExtended = true;
            interstitialIntervalMs = 5 * DateUtils.MINUTE_IN_MILLIS;
        }
        // The time is recorded even when no ad is loaded, so a call that finds interstitialAd null
        // still starts a full new wait.
        lastInterstitialTime = SystemClock.elapsedRealtime();
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }

    /**
     * Uses two preference keys: voted, set once the prompt has been shown, and voter, a launch
     * count. Trace from empty preferences: the first launch reads 0, shows no prompt and stores 1.
     * The second reads 1, shows no prompt and stores 2. The third reads 2, shows the prompt and
     * stores 3. Once voted is true, the prompt never appears again.
     */
    public void showRatingPrompt() {
        // Restore preferences
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        final boolean voted = settings.getBoolean("voted", false);

        final int voter = settings.getInt("voter", 0);

        // The empty branch means no prompt on this launch, but the counter update at the end still
        // runs.
        if (voted || voter < 2) {
            // cancel request
        } else {

            // voted is written before the dialog appears, so the prompt stays away on later
            // launches however this dialog is closed, even without pressing a button.
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("voted", true);

            // Commit the edits!
            editor.apply();

            String title = getString(R.string.pleaserate) + " "
                    + getString(R.string.app_name);
            String message = getString(R.string.helpmake) + " "
                    + getString(R.string.app_name) + " "
                    + getString(R.string.better);

            // Yes opens this app's store page, built from the package_url string. It uses the same
            // fallback as openMarketPage: the Play Store app, then any browser, then a toast.
            AlertDialog.Builder builder = new AlertDialog.Builder(QuoteReaderActivity.this).setTitle(title).setMessage(message)
                    .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                                marketIntent.setData(Uri.parse(
                                        "market://details?id=" + getString(R.string.package_url)
                                ));
                                marketIntent.setPackage("com.android.vending"); // لینک مستقیم به پلی استور
                                startActivity(marketIntent);
                            } catch (ActivityNotFoundException e) {
                                // اگر پلی استور نبود، fallback به مرورگر
                                try {
                                    Intent webIntent = new Intent(Intent.ACTION_VIEW);
                                    webIntent.setData(Uri.parse(
                                            "https://play.google.com/store/apps/details?id=" + getString(R.string.package_url)
                                    ));
                                    startActivity(webIntent);
                                } catch (ActivityNotFoundException ex) {
                                    Toast.makeText(QuoteReaderActivity.this, getString(R.string.no_google_play_or_browser), Toast.LENGTH_SHORT).show();
                                }
                            }

                            SharedPreferences.Editor editor1 = settings.edit();
                            editor1.putBoolean("voted", true);

                            // Commit the edits!
                            editor1.apply();
                            dialog.dismiss();
                        }
                    }).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

                            // The prompt appears only when voter is 2 or more, so pressing No
                            // takes this branch and sets voted.
                            if (voter >= 1) {

                                SharedPreferences.Editor editor1 = settings.edit();
                                editor1.putBoolean("voted", true);

                                // Commit the edits!
                                editor1.apply();
                            } else {

                                SharedPreferences.Editor editor1 = settings.edit();
                                editor1.putInt("voter", voter + 1);

                                // Commit the edits!
                                editor1.apply();
                            }

                            dialog.dismiss();
                        }
                    });
            builder.create().show();

        }

        // Counter for rating
        // This runs on every launch, including the one that showed the prompt. It stores the value
        // read at the start plus one, the same value the negative button may already have written.
        SharedPreferences.Editor editor2 = settings.edit();
        editor2.putInt("voter", voter + 1);

        // Commit the edits!
        editor2.apply();
    }
}
