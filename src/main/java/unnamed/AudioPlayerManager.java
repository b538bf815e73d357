package unnamed;

import android.media.MediaPlayer;

import com.obraren.tool.utils.LogUtils2;
import com.obraren.step_obraren.StringCipher;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AudioPlayerManager {

    private static final Map<String, MediaPlayer> players = new HashMap<>();

    public static void play(String resource, boolean releaseOnComplete) {
        playInternal(resource, releaseOnComplete, false);
    }

    private static void playInternal(String resource, boolean releaseOnComplete, boolean play) {
        if (isCached(resource)) {
            return;
        }

        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            if (!play) {
                players.put(resource, mediaPlayer);
            }
            mediaPlayer.setDataSource(resource);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    LogUtils2.log(StringCipher.decode(""), StringCipher.decode(""));
                    LogUtils2.log(StringCipher.decode(""), StringCipher.decode("") + mediaPlayer.getDuration() / 1000);
                    if (play) {
                        mediaPlayer.start();
                    }
                }
            });

            mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
                    LogUtils2.log(StringCipher.decode(""), StringCipher.decode("") + i + StringCipher.decode(""));
                    LogUtils2.log(StringCipher.decode(""), StringCipher.decode("") + mediaPlayer.getDuration() / 1000);
                }
            });

            mediaPlayer.setOnCompletionListener(mp -> {
                if (releaseOnComplete) {
                    players.remove(resource);
                    mediaPlayer.release();
                }
            });

        } catch (IOException e) {
            players.remove(resource);
            mediaPlayer.release();
        }
    }

    public static void playCached(String resource) {
        if (isCached(resource)) {
            MediaPlayer mediaPlayer = players.get(resource);
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        } else {
            playInternal(resource, true, true);
        }
    }


    private static boolean isCached(String resource) {
        return players.containsKey(resource);
    }
}
