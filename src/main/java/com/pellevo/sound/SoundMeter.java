package com.pellevo.sound;

import android.media.MediaRecorder;

import com.common.utile.FileUtil;

import java.io.File;

/**
 * Records the microphone to an AMR file in the voice cache for a press-and-hold voice message.
 * fileName is the recorded file's path, or "" when recording failed or was too short.
 */
public class SoundMeter {

	public String fileName = "";
	private MediaRecorder recorder;

	public void start(String name) {
		stop();
		fileName = FileUtil.getVoiceCacheFilePath() + File.separator + name + ".amr";
		try {
			recorder = new MediaRecorder();
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(fileName);
			recorder.prepare();
			recorder.start();
		} catch (Exception e) {
			e.printStackTrace();
			release();
			fileName = "";
		}
	}

	/**
	 * Ends the recording; safe to call when none runs. A take too short to hold any sound is
	 * deleted and fileName becomes "".
	 */
	public void stop() {
		if (recorder == null) {
			return;
		}
		try {
			recorder.stop();
		} catch (RuntimeException e) {
			new File(fileName).delete();
			fileName = "";
		}
		release();
		if (fileName.length() > 0 && !new File(fileName).exists()) {
			fileName = "";
		}
	}

	/**
	 * The loudness since the last call, about 0 to 12.
	 */
	public double getAmplitude() {
		if (recorder == null) {
			return 0;
		}
		try {
			return recorder.getMaxAmplitude() / 2700.0;
		} catch (Exception e) {
			return 0;
		}
	}

	private void release() {
		if (recorder != null) {
			recorder.release();
			recorder = null;
		}
	}
}
