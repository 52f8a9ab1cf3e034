package ads;

import android.content.Context;
import android.view.View;

/**
 * An ad that brings its own view.
 */
public abstract class BaseAdView extends AdView {
    public BaseAdView(Context context) {
        super(context);
    }

    public abstract View getView();
}
