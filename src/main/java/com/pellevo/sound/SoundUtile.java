/*
 * Plays one voice clip at a time through a single shared MediaPlayer and keeps an
 * AnimationDrawable running while it plays. playMusic picks the source (a local recording, a
 * cached download or the remote address) and prepares asynchronously. onPrepared then starts the
 * animation and playback, and onCompletion stops the animation on its first frame. Starting a new
 * clip first resets the previous animation and replaces it, so the callbacks drive the animation
 * of the latest request.
 */
package com.pellevo.sound;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;

import cn.mellezo.ddyshz.R;

import com.common.utile.FileUtil;
import com.common.utile.ToastUtils;
import com.pellevo.appNet.uploading.VoiceUtile;

import java.io.File;
import java.io.FileInputStream;

public class SoundUtile implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener {


    private static MediaPlayer mMediaPlayer;
    private static SoundUtile soundUtile;
    private AnimationDrawable anim;

    /**
     * Lazily creates the player and the single instance together, both keyed on the player being
     * null.
     */
    public static SoundUtile getInstance() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            soundUtile = new SoundUtile();
        }
        return soundUtile;
    }

    public void playMusic(String path, String sdPath, final AnimationDrawable anim) {
        if (null == anim) {//引用空
            return;
        }
        if (TextUtils.isEmpty(path)) {//地址为空
            return;
        }
        try {
            stopMusic(anim);
            //防止操作过快报错
            mMediaPlayer.stop();
            mMediaPlayer.reset();

            // Source order: the sdPath file if it exists; else the address as a stream while
            // VoiceUtile.path contains it; else the cached file; else the stream plus a background
            // download into the cache.
            if (!TextUtils.isEmpty(sdPath) && new File(sdPath).exists()) {
                //本地录制文件,秒播
                FileInputStream mFileInputStream = new FileInputStream(sdPath);
                try {
                    mMediaPlayer.setDataSource(mFileInputStream.getFD());
                } finally {
                    // setDataSource with a descriptor lets the caller close the stream as soon as
                    // the call returns, so the finally block does not cut playback short.
                    mFileInputStream.close();
                }
            } else {
                //加载缓存中的录音
                if (VoiceUtile.path.contains(path)) {//正在下载的录音文件
                    mMediaPlayer.setDataSource(path);
                } else {
                    String name = FileUtil.getVoiceCacheFileName(path);
                    File file = new File(name);
                    if (!file.exists()) {//文件不存在
                        mMediaPlayer.setDataSource(path);
                        VoiceUtile.voiceDownload(path);
                    } else {//播放下载的文件
                        FileInputStream mFileInputStream = new FileInputStream(file);
                        try {
                            mMediaPlayer.setDataSource(mFileInputStream.getFD());
                        } finally {
                            mFileInputStream.close();
                        }
                    }
                }
            }
            mMediaPlayer.prepareAsync();//预加载完成后，播放
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnErrorListener(this);
        } catch (Exception e) {
            stopMusic(anim);
            e.printStackTrace();
        }

    }

    private void stopMusic(AnimationDrawable anim) {
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer.reset();
        }
        // Resets the previous animation to frame 0 before storing the new one, so onPrepared and
        // onCompletion act on the clip now requested.
        if (null != this.anim && this.anim.isRunning()) {
            this.anim.stop();
            this.anim.selectDrawable(0);
        }
        this.anim = anim;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        anim.stop();
        anim.selectDrawable(0);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false makes MediaPlayer call onCompletion as well, which stops the animation;
        // the toast appears only when playback was not running.
        boolean rtn = mp.isPlaying();
        if (!rtn) {
            ToastUtils.showToast(R.string.my_doc_voice_error);
        }
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        anim.start();
        mMediaPlayer.start();
    }

}
