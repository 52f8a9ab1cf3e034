package com.normetix.scarycamera.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.view.TextureView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvoza.promo.MainActivity;
import com.alvoza.promo.PromoService;
import com.normetix.scarycamera.R;
import com.normetix.scarycamera.camera.facedetect.FaceOverlayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void launcherShowsCameraScreenAndStartsPromoService() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.camera_preview) instanceof TextureView);
        assertTrue(activity.findViewById(R.id.face_overlay) instanceof FaceOverlayView);
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(PromoService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void crossPromoteListsAppsAndContinuesToMain() {
        CrossPromoteActivity activity = Robolectric.buildActivity(CrossPromoteActivity.class).setup().get();
        RelativeLayout container = activity.findViewById(R.id.cross_promote_grid_container);
        GridView grid = (GridView) container.getChildAt(0);
        assertTrue(grid.getAdapter().getCount() >= 2);
        assertEquals(activity.getTitle(), ((TextView) activity.findViewById(R.id.activity_cross_promote_action_bar)).getText());

        activity.findViewById(R.id.cross_promote_continue_button).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** The cross-promotion screen with R.bool.isCrossPromoteEnabled false. */
    public static class DisabledCrossPromoteActivity extends CrossPromoteActivity {
        @Override
        public Resources getResources() {
            Resources resources = super.getResources();
            return new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration()) {
                @Override
                public boolean getBoolean(int id) {
                    return id != R.bool.isCrossPromoteEnabled && super.getBoolean(id);
                }
            };
        }
    }

    @Test
    public void disabledCrossPromoteGoesStraightToMain() {
        ActivityController<DisabledCrossPromoteActivity> controller = Robolectric.buildActivity(DisabledCrossPromoteActivity.class).setup();
        assertEquals(MainActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }
}
