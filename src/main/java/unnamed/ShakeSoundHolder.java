/*
 * Holds the pieces of the shake sound. ShakeHandler reads the volume from audioManager and plays
 * the soundPool id stored in soundMap under key 1.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public final class ShakeSoundHolder {
    public Context context;
    public SoundPool soundPool;
    public HashMap soundMap;
    public AudioManager audioManager;

    public ShakeSoundHolder() {
        super();
    }
}
