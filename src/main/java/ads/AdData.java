package ads;

import android.app.Activity;
import android.content.Context;

/**
 * An ad that is given the activity it shows in.
 */
public abstract class AdData extends AdView {
    public AdData(Context context) {
        super(context);
    }

    public abstract void onActivityAttached(Activity activity);
}
