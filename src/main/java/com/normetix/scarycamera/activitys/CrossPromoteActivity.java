/*
 * Shows a grid of promoted apps with a continue button leading to MainActivity, gated by the
 * isCrossPromoteEnabled boolean resource. onCreate builds the screen through the ScreenHelper it
 * receives. setupCrossPromoteGrid attaches a CrosspromoteGridView that reports back to this
 * activity through its listener methods.
 */
package com.normetix.scarycamera.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.crosspromote.model.App;
import com.android.crosspromote.view.grid.CrosspromoteGridView;
import com.alvoza.promo.AppAdListener;
import com.alvoza.promo.BaseActivity;
import com.alvoza.promo.MainActivity;
import com.alvoza.promo.ScreenHelper;
import com.normetix.scarycamera.R;

public class CrossPromoteActivity extends BaseActivity implements AppAdListener, View.OnClickListener {

	private Button continueButton;

	@Override
	public void onCreate(Bundle savedInstanceState, ScreenHelper screenHelper) {
		// When promotion is disabled, MainActivity is started but no layout or button is set up
		// here; this activity stays open until onResume finishes it.
		if(!getResources().getBoolean(R.bool.isCrossPromoteEnabled)) {
			startActivity(new Intent(this, MainActivity.class));
		} else {
			setContentView(R.layout.activity_cross_promote);
			// The helper is enabled, initialised, bound to the action bar view and refreshed in
			// this order, before the grid is added.
			screenHelper.setEnabled(true);
			screenHelper.init();
			screenHelper.bind(this,  R.id.activity_cross_promote_action_bar);
			screenHelper.refresh();

			setupCrossPromoteGrid();

			continueButton = (Button) findViewById(R.id.cross_promote_continue_button);
			continueButton.setOnClickListener(this);
		}
	}

	@Override
	public void onAdLoaded() {
		// Nothing to do here yet
	}

	@Override
	public void onClick(View v) {
		// Calling finish removes this screen, so pressing Back in MainActivity does not return to
		// the promotion grid.
		if(v.getId() == continueButton.getId()) {
			Intent mainActivityIntent = new Intent(CrossPromoteActivity.this, MainActivity.class);
			startActivity(mainActivityIntent);
			finish();
		}
	}

	@Override
	// Close this screen once cross promotion is disabled
	protected void onResume() {
		super.onResume();
		if(!getResources().getBoolean(R.bool.isCrossPromoteEnabled)) {
			finish();
		}
	}

	private void setupCrossPromoteGrid() {
		RelativeLayout crossPromoteContainer = (RelativeLayout) findViewById(R.id.crosspromotegrid_container);
		CrosspromoteGridView gridView = new CrosspromoteGridView(this);
		gridView.setCrossPromoteListener(this);
		// Two different containers are used: the grid goes into cross_promote_grid_container at
		// full height, while crosspromotegrid_container is only hidden when promotion is off.
		if(getResources().getBoolean(R.bool.isCrossPromoteEnabled)) {
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gridView.getLayoutParams();
			layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
			RelativeLayout container = (RelativeLayout) findViewById(R.id.cross_promote_grid_container);
			container.addView(gridView);
		} else {
			crossPromoteContainer.setVisibility(View.GONE);
		}
	}

	@Override
	public void onAppClicked(App app) {
		// Nothing to do here yet
	}

}
