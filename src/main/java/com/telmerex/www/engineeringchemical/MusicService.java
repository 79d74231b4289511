package com.telmerex.www.engineeringchemical;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.widget.MediaController;

import java.util.ArrayList;
import java.util.Random;

/*
	Plays the game page's stations and files; MainActivity stops it when the app closes.
	It is bound by the game page, which reads its state every second, and started so that playback
	goes on while the page is away.
  */
public class MusicService extends Service implements MediaController.MediaPlayerControl,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    // State codes read by the game page: 0 idle, 1 playing, 2 paused, 3 stopped or failed,
    // 4 connecting, 5 ended.
    private static final int STATE_IDLE = 0, STATE_PLAYING = 1, STATE_PAUSED = 2, STATE_STOPPED = 3,
            STATE_CONNECTING = 4, STATE_ENDED = 5;

    private final IBinder musicBind = new MusicBinder();
    private MediaPlayer player;
    private int state = STATE_IDLE;
    private boolean prepared = false;
    private boolean videoPlaying = false;
    private int bufferPercent = 0;
    private String source = "";
    private String title = "";
    private String statusMessage = "Idle";
    private ArrayList<String> playlist = new ArrayList<>();
    private int position = 0;
    private Boolean continuousPlay = false;
    private Boolean randomPlay = false;
    private DatabaseHelper database;

    public class MusicBinder extends Binder {
        MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return musicBind;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Started with startForegroundService from API 26, so the service shows its notification
        // at once.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel("music", "Music", NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
            Notification notification = new Notification.Builder(this, "music")
                    .setSmallIcon(android.R.drawable.ic_media_play)
                    .setContentTitle("Engineering Chemistry music")
                    .build();
            startForeground(1, notification);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (database != null) {
            database.close();
        }
        super.onDestroy();
    }

    /**
     * Plays a stream address or a file path. Returns false when the source cannot be opened; the
     * status message then says why.
     */
    public boolean playStream(String stationSource) {
        try {
            if (player == null) {
                player = new MediaPlayer();
                player.setAudioAttributes(new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
                player.setOnPreparedListener(this);
                player.setOnCompletionListener(this);
                player.setOnErrorListener(this);
                player.setOnBufferingUpdateListener((mp, percent) -> bufferPercent = percent);
            }
            player.reset();
            prepared = false;
            videoPlaying = false;
            bufferPercent = 0;
            source = stationSource;
            title = findTitle(stationSource);
            player.setDataSource(stationSource);
            state = STATE_CONNECTING;
            statusMessage = "Connecting " + title;
            player.prepareAsync();
            return true;
        } catch (Exception e) {
            state = STATE_STOPPED;
            statusMessage = "Error! can't open " + stationSource;
            return false;
        }
    }

    // One database helper for the service's lookups, closed with the service.
    private DatabaseHelper tracks() {
        if (database == null) {
            database = new DatabaseHelper(this);
        }
        return database;
    }

    // The station or file name stored with the source, or the source itself.
    private String findTitle(String stationSource) {
        String name = stationSource;
        try (Cursor cursor = tracks().getReadableDatabase().rawQuery(
                "select location from tbl_radio where station = ?", new String[]{stationSource})) {
            if (cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
        }
        return name;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        videoPlaying = mp.getVideoHeight() > 0;
        mp.start();
        state = STATE_PLAYING;
        statusMessage = "Playing " + title;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        state = STATE_ENDED;
        statusMessage = "Ended " + title;
        if (continuousPlay) {
            for (int tries = 0; tries < playlist.size() && !playNext(); tries++) { }
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        prepared = false;
        state = STATE_STOPPED;
        statusMessage = "Error! playing " + title + " (" + what + ")";
        if (continuousPlay) {
            for (int tries = 0; tries < playlist.size() && !playNext(); tries++) { }
        }
        return true;
    }

    /**
     * The list the page shows, in the same order, and the entry now playing. continuousPlay moves
     * on when an entry ends; randomPlay picks the next entry at random.
     */
    public void setPlaylist(ArrayList<String> queue, int itemPosition, Boolean continuous, Boolean random) {
        playlist = new ArrayList<>(queue);
        position = itemPosition;
        continuousPlay = continuous;
        randomPlay = random;
    }

    public Boolean playNext() {
        if (playlist.isEmpty()) {
            return false;
        }
        if (randomPlay) {
            position = new Random().nextInt(playlist.size());
        } else {
            position = (position + 1) % playlist.size();
        }
        return playStream(playlist.get(position));
    }

    public Boolean playPrevious() {
        if (playlist.isEmpty()) {
            return false;
        }
        position = (position - 1 + playlist.size()) % playlist.size();
        return playStream(playlist.get(position));
    }

    /**
     * Stops what is playing or connecting. Returns false when nothing was.
     */
    public Boolean stopPlayback() {
        if (player == null || state == STATE_IDLE || state == STATE_STOPPED) {
            return false;
        }
        player.reset();
        prepared = false;
        state = STATE_STOPPED;
        statusMessage = "Stopped " + title;
        return true;
    }

    // Whether the last source played had a picture; it stays set after a stop.
    public boolean isVideoPlaying() {
        return videoPlaying;
    }

    public MediaPlayer getMediaPlayer() {
        return player;
    }

    public String getCurrentTitle() {
        return title;
    }

    public int getPlaybackStatus() {
        return state;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    /**
     * The tbl_radio row of the source now playing, its columns joined by "|": row id first, then
     * the stream address, the album in column 8.
     */
    public String getTrackInfo() {
        StringBuilder info = new StringBuilder();
        try (Cursor cursor = tracks().getReadableDatabase().rawQuery(
                "select iautoid, station, device, country, category, location, year, duration, album, artist "
                        + "from tbl_radio where station = ?", new String[]{source})) {
            if (cursor.moveToFirst()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    info.append(cursor.getString(i)).append("|");
                }
            }
        } catch (Exception e) {
        }
        return info.toString();
    }

    // Holds or awaits a source without playing it (paused, or still connecting): the page's play
    // button then leaves the player as it is; from any other state it plays or stops.
    public boolean isIdle() {
        return state == STATE_PAUSED || state == STATE_CONNECTING;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isReady() {
        return prepared && player != null;
    }

    @Override
    public void start() {
        if (prepared) {
            player.start();
            state = STATE_PLAYING;
        }
    }

    @Override
    public void pause() {
        if (prepared && player.isPlaying()) {
            player.pause();
            state = STATE_PAUSED;
        }
    }

    @Override
    public int getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    @Override
    public int getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int pos) {
        if (prepared) {
            player.seekTo(pos);
        }
    }

    @Override
    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return bufferPercent;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return getDuration() > 0;
    }

    @Override
    public boolean canSeekForward() {
        return getDuration() > 0;
    }

    @Override
    public int getAudioSessionId() {
        return player != null ? player.getAudioSessionId() : 0;
    }
}
