/*
 * Plays the video at the address passed in the "url" intent extra. initView sets both listeners
 * before setVideoURI, so playback starts as soon as the video is prepared and an error closes the
 * screen. onDestroy stops playback before the activity goes away.
 */
package com.dravevel.android.emergency.video;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

import butterknife.BindView;

import com.dravevel.android.emergency.R;
import com.example.tomasyb.baselib.base.BaseActivity;
import com.example.tomasyb.baselib.util.ToastUtils;

/**
 * 视频播放：播放 "url"；播放不了时提示并关闭。
 */
public class VideoActivity extends BaseActivity {
    @BindView(R.id.video_view)
    VideoView videoView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void initView() {
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoView.start();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                ToastUtils.showShortCenter("视频播放失败，请稍后重试");
                finish();
                // Returning true marks the error as handled, so VideoView does not show its own
                // error dialog on top of the toast.
                return true;
            }
        });
        // Set last so that both listeners are in place before preparation starts.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onDestroy() {
        videoView.stopPlayback();
        super.onDestroy();
    }
}
