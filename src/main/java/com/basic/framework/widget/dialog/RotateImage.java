/*
 * An ImageView that spins its drawable 30 degrees every 80 ms through a Handler loop that redraws
 * and reposts itself until stopped is set. tick counts pending loop messages, so startRotate never
 * begins a second loop while one is running. If no drawable was given, progress_juhua is used.
 */
package com.basic.framework.widget.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.basic.framework.R;

/**
 * 旋转ImageView
 */
public class RotateImage extends ImageView {
    public int tick = 0;
    public Handler handler;
    public boolean stopped;
    public int angle;

    public RotateImage(Context context) {
        super(context);
        init();
    }

    public RotateImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        if (getDrawable() == null) {
            setImageDrawable(getResources().getDrawable(R.drawable.progress_juhua));
        }
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Each message lowers tick, and posting the next message raises it again, so after
                // a stop the count returns to 0 and a later startRotate can restart the loop.
                tick--;
                if (!stopped) {
                    RotateImage.this.invalidate();
                    // The angle steps 0, 30, …, 330 and wraps to 0, twelve steps per turn.
                    angle = (angle + 30) % 360;
                    sendEmptyMessageDelayed(0, 80);
                    tick++;
                }
            }
        };
    }

    public void startRotate() {
        stopped = false;
        // If a message is still pending after stopRotate, tick is 1; clearing stopped lets that
        // message carry the loop on, so no second message is sent.
        if (tick == 0) {
            handler.sendEmptyMessage(0);
            tick++;
        }
    }

    public void stopRotate() {
        stopped = true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Rotates the canvas about the centre of the clip bounds before the image draws, applying
        // the current angle.
        canvas.rotate(angle, canvas.getClipBounds().width() / 2, canvas.getClipBounds().height() / 2);
        super.onDraw(canvas);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }
}
