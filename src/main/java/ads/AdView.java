package ads;

import android.content.Context;

/**
 * An ad shown inside an activity; follows the activity's pause and resume.
 */
public abstract class AdView {
    protected Context context;

    public AdView(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
