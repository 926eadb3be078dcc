/*
 * Waits 1.5 seconds, then fades out the intro view on the UI thread and hides it once the fade
 * finishes. Because run() sleeps for 1500 ms before posting anything, calling it directly on the
 * UI thread would freeze the screen for that long. Only the animation work goes through
 * runOnUiThread, since views may only be changed on that thread.
 */
package app.stations;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.renbevan.futuretech.userservice.MainActivity;
import com.renbevan.futuretech.userservice.R;

public class IntroDelayRunnable implements Runnable {
    public final MainActivity activity;
    public IntroDelayRunnable(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1500);
        } catch (InterruptedException ie) {
            // An interrupt only prints the trace; the fade still runs, just earlier than planned.
            ie.printStackTrace();
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Animation aniFade = AnimationUtils.loadAnimation(activity.context, R.anim.alpha_animation);
                aniFade.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Setting GONE after the fade ends removes the intro view from layout, so
                        // it cannot catch touches or take space once faded.
                        activity.findViewById(R.id.main_intro_view).setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                activity.findViewById(R.id.main_intro_view).startAnimation(aniFade);
            }
        });
    }
}
