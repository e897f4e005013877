/*
 * Checks QuoteReaderActivity and QuoteDetail under Robolectric: the 101-row list, row taps, the
 * about box, the rating prompt, the dialogs shown on back, consent, and how ad units fall back and
 * are timed. The ad and consent classes keep static lists and flags across tests, so the @Before
 * method puts them back to their defaults before each test. Ad loads never finish on their own;
 * each test answers the pending AdLoader or InterstitialAd requests, oldest first, through
 * answer(...). ShadowSystemClock moves time forward to cross the interstitial's one-minute and
 * five-minute limits.
 */
package com.kt.djringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.appbrain.e_2;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ringtones.ExitDialog;
import o4.b_2;
import o4.c_2;

@RunWith(RobolectricTestRunner.class)
public class QuoteReaderActivityTest {

    /**
     * The defaults are: no consent form loads, the consent status is 1 (not required), AppBrain
     * shows no ad, and no ad request is pending. Without this reset, requests and flags left by
     * one test would change the next one.
     */
    @Before
    public void resetStandIns() {
        AdLoader.pending.clear();
        InterstitialAd.pending.clear();
        c_2.formAvailable = false;
        c_2.consentStatus = 1;
        b_2.showing = null;
        e_2.showsAd = false;
        // MediaInfo(400, 0) gives every sound a 400 ms duration and no preparation delay, so
        // MediaPlayer.create can open the raw sounds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
    }

    /**
     * Each call builds a new activity through the whole start-up path, so each call sends new ad
     * requests; the rating test relies on three calls within one test counting as three launches.
     */
    private static QuoteReaderActivity launch() {
        return Robolectric.buildActivity(QuoteReaderActivity.class).setup().get();
    }

    private static ListView list(QuoteReaderActivity activity) {
        return activity.findViewById(R.id.quotes_list);
    }

    /**
     * Compares the resource id that the ImageView's drawable was created from, read through its
     * shadow, rather than the drawable object itself.
     */
    private static void assertFace(int drawable, View view, int id) {
        assertEquals(drawable, shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next started activity from the shadow's queue, so each call uses up one intent.
     * That intent must target the com.android.vending package and carry the given data URI.
     */
    private static void assertStoreIntent(QuoteReaderActivity activity, String uri) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.vending", intent.getPackage());
        assertEquals(uri, intent.getDataString());
    }

    /**
     * Each pass fails the oldest pending native request with error code 3. answer removes the
     * request from pending, and the activity may then queue the next unit's request, which the
     * next pass answers. The call throws IndexOutOfBoundsException if nothing is pending.
     */
    private static void answerNative(int times) {
        for (int i = 0; i < times; i++) {
            AdLoader.pending.get(0).answer(null, new LoadAdError(3));
        }
    }

    /**
     * Row 0 must show face1 and sound1, and row 100, the last of 101, must show deviceicon and
     * sound101. The first row's view is passed as convertView, so the adapter has to rebind a
     * recycled view correctly.
     */
    @Test
    public void listScreenShowsAFaceAndANameForEachOf101Rows() {
        QuoteReaderActivity activity = launch();
        ListView list = list(activity);
        assertEquals(101, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertFace(R.drawable.face1, first, R.id.thumb);
        assertEquals(activity.getString(R.string.sound1), text(first, R.id.text));
        View last = list.getAdapter().getView(100, first, list);
        assertFace(R.drawable.deviceicon, last, R.id.thumb);
        assertEquals(activity.getString(R.string.sound101), text(last, R.id.text));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
    }

    @Test
    public void tappingARowOpensItsDetailWhichPlaysItsSound() {
        QuoteReaderActivity activity = launch();
        // Position 5 maps to the sixth sound, R.raw.sound6, and the detail is started for a
        // result.
        list(activity).performItemClick(null, 5, 5);
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(QuoteDetail.class.getName(), intent.getComponent().getClassName());
        assertEquals(5, intent.getIntExtra("position", -1));
        assertEquals(R.raw.sound6, intent.getIntExtra("sound", 0));

        // The interstitial queued at launch is answered with success. Then 61 seconds pass, so the
        // one-minute limit is already crossed when QuoteDetail's onCreate calls
        // showInterstitialAd.
        InterstitialAd interstitial = InterstitialAd.pending.get(0);
        interstitial.answer(null);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        // The detail is built from the same intent the list sent, so it reads position 5 and
        // sound6 from the extras.
        ActivityController<QuoteDetail> controller = Robolectric.buildActivity(QuoteDetail.class, intent).setup();
        QuoteDetail detail = controller.get();
        assertTrue(interstitial.isShowing());
        View screen = detail.getWindow().getDecorView();
        assertFace(R.drawable.face6, screen, R.id.face);
        assertEquals(activity.getString(R.string.sound6), text(screen, R.id.name));
        assertEquals(R.raw.sound6, shadowOf(detail.player).getSourceResId());
        assertTrue(detail.player.isPlaying());
        // Destroying the detail releases its player, which the shadow reports as State.END.
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(detail.player).getState());
    }

    @Test
    public void lastRowOpensTheDeveloperPageOrSaysThatNothingCanOpenIt() {
        QuoteReaderActivity activity = launch();
        // Position 100 opens the developer's store page instead of a detail.
        list(activity).performItemClick(null, 100, 100);
        assertStoreIntent(activity, "http://play.google.com/store/apps/developer?id=SampleStudio");

        // With checkActivities(true), startActivity throws when no activity resolves the intent,
        // and the second tap must then show the no_google_play_or_browser toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        list(activity).performItemClick(null, 100, 100);
        assertEquals(activity.getString(R.string.no_google_play_or_browser), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpShowsTheAboutBoxWithTheVersionAndLinks() {
        QuoteReaderActivity activity = launch();
        // The about text must be the version line, a blank line and then the aboutMinusGDPR
        // string, with at least one URL span.
        activity.findViewById(R.id.help).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
        TextView about = dialog.findViewById(R.id.aboutText);
        assertEquals("Version 1.0\n\n" + activity.getString(R.string.aboutMinusGDPR), about.getText().toString());
        assertTrue(about.getUrls().length > 0);
    }

    @Test
    public void ratingIsAskedOnTheThirdLaunchOnly() {
        // Two launches show no dialog; the third shows the prompt. Idling the main looper runs any
        // work the positive click posted before the started intent is read. The fourth launch
        // leaves the same prompt as the latest dialog, so no new prompt appears.
        launch();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        QuoteReaderActivity third = launch();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(prompt);
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertStoreIntent(third, "market://details?id=" + third.getString(R.string.package_url));
        launch();
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backShowsTheExitDialogThenTheWarningDialogWithBanners() {
        // The first back shows ExitDialog with the ad template gone, because no native ad was
        // delivered, and No closes it without finishing. The next back shows the warning dialog
        // titled exit. A third back while the warning is showing opens no new dialog. banner2
        // opens the com.kt.telephone store page, and Yes closes the dialog and finishes the
        // activity.
        QuoteReaderActivity activity = launch();
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof ExitDialog);
        assertEquals(View.GONE, exit.findViewById(R.id.ad_template).getVisibility());
        exit.findViewById(R.id.btn_no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.exit), text(warning.getWindow().getDecorView(), R.id.textTitle));
        activity.onBackPressed();
        assertSame(warning, ShadowAlertDialog.getLatestAlertDialog());
        warning.findViewById(R.id.banner2).performClick();
        assertStoreIntent(activity, "market://details?id=com.kt.telephone");
        warning.findViewById(R.id.buttonYes).performClick();
        assertFalse(warning.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFinishesAtOnceWhenAppBrainShowsAnAd() {
        // All three native units fail first, and then AppBrain's builder reports that it showed an
        // ad; back then finishes the activity without any dialog.
        QuoteReaderActivity activity = launch();
        answerNative(3);
        e_2.showsAd = true;
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void consentFormShowsOnlyWhenRequired() {
        // With the defaults, no form shows. With a form available and status 2 (required), the
        // next launch shows the form. Dismissing the form clears b_2.showing and sets the status
        // to 3.
        launch();
        assertNull(b_2.showing);

        c_2.formAvailable = true;
        c_2.consentStatus = 2;
        launch();
        assertNotNull(b_2.showing);
        b_2.showing.dismiss();
        assertNull(b_2.showing);
    }

    @Test
    public void nativeAdFallsBackThroughThreeUnitsThenBackSkipsTheExitDialog() {
        // Each failure moves on to the next native unit, 1 then 2 then 3. After the third failure
        // nothing is pending, and back shows an AlertDialog.
        QuoteReaderActivity activity = launch();
        for (int unit : new int[] {R.string.admob_native_1, R.string.admob_native_2, R.string.admob_native_3}) {
            assertEquals(activity.getString(unit), AdLoader.pending.get(0).adUnitId);
            answerNative(1);
        }
        assertTrue(AdLoader.pending.isEmpty());
        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void deliveredNativeAdShowsInTheExitDialog() {
        // A delivered native ad makes the template visible with the ad's headline, and Yes closes
        // the dialog and finishes the activity.
        QuoteReaderActivity activity = launch();
        AdLoader.pending.get(0).answer(new NativeAd("Headline"), null);
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        View template = exit.findViewById(R.id.ad_template);
        assertEquals(View.VISIBLE, template.getVisibility());
        assertEquals("Headline", text(template, R.id.headline));
        exit.findViewById(R.id.btn_yes).performClick();
        assertFalse(exit.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void interstitialFallsBackThroughThreeUnitsThenGivesUp() {
        // Each failed load moves on to the next unit, settings 1 then 2 then 3. After the third
        // failure no further load is queued.
        QuoteReaderActivity activity = launch();
        for (int unit : new int[] {R.string.admob_settings_1, R.string.admob_settings_2, R.string.admob_settings_3}) {
            assertEquals(activity.getString(unit), InterstitialAd.pending.get(0).adUnitId);
            InterstitialAd.pending.get(0).answer(new LoadAdError(3));
        }
        assertTrue(InterstitialAd.pending.isEmpty());
    }

    @Test
    public void interstitialShowsAfterAMinuteThenAtMostEveryFiveMinutes() {
        QuoteReaderActivity activity = launch();
        InterstitialAd first = InterstitialAd.pending.get(0);
        first.answer(null);
        activity.showInterstitialAd();
        assertFalse(first.isShowing());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        activity.showInterstitialAd();
        assertTrue(first.isShowing());

        first.dismiss();
        InterstitialAd second = InterstitialAd.pending.get(0);
        assertEquals(activity.getString(R.string.admob_settings_1), second.adUnitId);
        second.answer(null);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        activity.showInterstitialAd();
        assertFalse(second.isShowing());
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
        activity.showInterstitialAd();
        assertTrue(second.isShowing());
    }

    @Test
    public void bannerFollowsTheActivityLifecycle() {
        ActivityController<QuoteReaderActivity> controller = Robolectric.buildActivity(QuoteReaderActivity.class).setup();
        LinearLayout container = controller.get().findViewById(R.id.admobBannerView);
        AdView banner = (AdView) container.getChildAt(0);
        assertEquals(controller.get().getString(R.string.admob_banner), banner.getAdUnitId());
        assertEquals("resumed", banner.getState());
        controller.pause();
        assertEquals("paused", banner.getState());
        controller.resume();
        assertEquals("resumed", banner.getState());
        controller.pause().stop().destroy();
        assertEquals("destroyed", banner.getState());
    }
}
