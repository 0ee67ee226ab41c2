/*
 * Preloads an array of raw sound resources into a SoundPool and plays them by their position in
 * that array. The volume follows the music stream's current level. destroySounds releases the pool
 * and clears the fields; any later call fails inside its try block and is only logged.
 */
package com.lornera.elementlib.control.manager;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import com.lornera.elementlib.common.LogTool;

import java.util.HashMap;

public class SoundManager {
	private static final String TAG = SoundManager.class.getSimpleName();
	private Context context;
	private SoundPool soundPool;
	private HashMap<Integer, Integer> soundPoolMap;
	private int[] rawResArray;

	public SoundManager(Context context, int[] rawResArray) {
		this.context = context;
		this.rawResArray = rawResArray;
		initSounds();
	}

	private void initSounds() {
		try {
			Log.i(TAG, "initSounds");
			// Up to 4 streams can play at once on the music stream.
			soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
			soundPoolMap = new HashMap<Integer, Integer>();
			for (int i = 0; i < rawResArray.length; i++) {
				// The key is the array index and the value is the sound ID from load, so playSound
				// takes an index, not a resource ID.
				soundPoolMap.put(i, soundPool.load(context, rawResArray[i], 1));
			}
		} catch (Exception e) {
			LogTool.e(TAG, e);
		}
	}

	public void playSound(int sound) {
		try {
			Log.i(TAG, "playSound: " + sound);
			AudioManager mgr = (AudioManager) context
					.getSystemService(Context.AUDIO_SERVICE);
			float streamVolumeCurrent = mgr
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			float streamVolumeMax = mgr
					.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// Ratio of current to maximum volume, for example 5 of 15 gives about 0.33 for both
			// channels.
			float streamVolume = streamVolumeCurrent / streamVolumeMax;
			// An index with no map entry gives null, and unboxing it throws; the exception is
			// caught and logged.
			soundPool.play(soundPoolMap.get(sound), streamVolume, streamVolume,
					1, 0, 1f);
		} catch (Exception e) {
			LogTool.e(TAG, e);
		}
	}

	public void destroySounds() {
		try {
			Log.i(TAG, "destroySounds");
			soundPool.release();
			soundPoolMap.clear();
			soundPool = null;
			soundPoolMap = null;
		} catch (Exception e) {
			LogTool.e(TAG, e);
		}
	}
}
