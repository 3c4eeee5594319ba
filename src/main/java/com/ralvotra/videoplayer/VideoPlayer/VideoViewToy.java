/*
 * Extends VideoView so that, once setVideoSize gives the video's dimensions, measurement shrinks
 * one side to keep the video's aspect ratio within the space offered.
 */
package com.ralvotra.videoplayer.VideoPlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class VideoViewToy extends VideoView {

    private int mVideoWidth;
    private int mVideoHeight;

    public VideoViewToy(Context context) {
        super(context);
    }

    public VideoViewToy(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoViewToy(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setVideoSize(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);

        // Until both sizes are positive, the default measured size is used unchanged. For a
        // 1920x1080 video in a 1000x1000 space, 1920000 exceeds 1080000, so height becomes
        // 1000*1080/1920, which is 562.
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            if (mVideoWidth * height > width * mVideoHeight) {
                height = width * mVideoHeight / mVideoWidth;
            } else if (mVideoWidth * height < width * mVideoHeight) {
                width = height * mVideoWidth / mVideoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }
}
