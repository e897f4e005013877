package com.kt.djringtones;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.ringtones.ResourceIdLists;

/**
 * Shows the face and name of the row that was tapped and plays its sound.
 */
public class QuoteDetail extends Activity {

    MediaPlayer player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quote_detail);
        // So the volume keys adjust the music stream while this screen shows.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Same lists as the row that was tapped, so the face and name match it.
        int position = getIntent().getIntExtra("position", 0);
        // A missing "position" extra falls back to row 0; an index past the lists throws.
        ResourceIdLists quotes = new ResourceIdLists();
        ((ImageView) findViewById(R.id.face)).setImageResource(quotes.getFaceIds().get(position));
        ((TextView) findViewById(R.id.name)).setText(quotes.getSoundIds().get(position));

        // MediaPlayer.create returns null when the sound cannot be opened.
        player = MediaPlayer.create(this, getIntent().getIntExtra("sound", R.raw.sound1));
        if (player != null) {
            player.start();
        }

        QuoteReaderActivity.getInstance().showInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        // player stays null when the sound failed to open, so guard here too.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}
