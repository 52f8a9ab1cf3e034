package com.normetix.scarycamera.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.view.TextureView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvoza.promo.AppStart;
import com.alvoza.promo.MainActivity;
import com.alvoza.promo.PromoService;
import com.alvoza.promo.PromoteLoader;
import com.normetix.scarycamera.R;
import com.normetix.scarycamera.camera.facedetect.FaceOverlayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import store.StoreServer;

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

    /** The cross-promotion screen, counting the apps the grid tells it of. */
    public static class CountingCrossPromoteActivity extends CrossPromoteActivity {
        int loaded;

        @Override
        public void onAdLoaded() {
            loaded++;
        }
    }

    @Test
    public void crossPromoteShowsLoadedAppsAndContinuesToMain() throws Exception {
        StoreServer.start(PromoteLoader.loadApps(RuntimeEnvironment.getApplication()).get(0).getPageUrl());
        try {
            CountingCrossPromoteActivity activity = Robolectric.buildActivity(CountingCrossPromoteActivity.class).setup().get();
            AppStart.awaitAppLoads();

            RelativeLayout container = activity.findViewById(R.id.cross_promote_grid_container);
            GridView grid = (GridView) container.getChildAt(0);
            assertEquals(2, grid.getAdapter().getCount());
            assertEquals(2, activity.loaded);
            TextView cell = (TextView) grid.getAdapter().getView(0, null, grid);
            assertEquals("Ghost Camera", cell.getText().toString());
            assertNotNull(cell.getCompoundDrawables()[1]);
            assertEquals(activity.getTitle(), ((TextView) activity.findViewById(R.id.activity_cross_promote_action_bar)).getText());

            grid.performItemClick(cell, 0, 0);
            ShadowActivity shadow = shadowOf(activity);
            assertEquals(Intent.ACTION_VIEW, shadow.getNextStartedActivity().getAction());
            activity.findViewById(R.id.cross_promote_continue_button).performClick();
            assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        } finally {
            StoreServer.stop();
        }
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
