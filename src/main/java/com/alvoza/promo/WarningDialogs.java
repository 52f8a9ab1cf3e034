package com.alvoza.promo;

import android.app.Activity;

/**
 * Chains warning dialogs. Declining any of them finishes the activity that was passed in.
 */
public class WarningDialogs {

    private static boolean warningShown = false;

    /**
     * Entry point. It always starts with the first warning.
     */
    public static void showWarning(final Activity activity) {
        showFirstWarning(activity);
    }

    private static void showFirstWarning(final Activity activity) {
        // Set as soon as the first warning is built, before the user answers it.
        warningShown = true;
        new SweetAlertBuilder(activity)
                .setAlertType(AlertBuilder.AlertType.WARNING_TYPE)
                .setTitle(R.string.warn1_title)
                .setCancelText(R.string.warn_no)
                .setConfirmText(R.string.warn_yes)
                .showCancelButton(true)
                .setCancelListener(new AlertBuilder.ShowListener() {
                    @Override
                    public void onShow(AlertBuilder alertDialog) {
                        // Dismiss before finishing so the dialog does not outlive its activity.
                        alertDialog.dismiss();
                        activity.finish();
                    }
                })
                .setConfirmListener(new AlertBuilder.CancelListener() {
                    @Override
                    public void onCancel(AlertBuilder alertDialog) {
                        alertDialog.dismiss();
                        // Accepting the first warning leads to the second one, not to the store.
                        showSecondWarning(activity);
                    }
                })
                .show();
    }
    
    /**
     * One-dialog variant. Accepting marks the app rated, opens the store page, then calls the
     * callback. Declining finishes the activity without calling it.
     */
    public static void showWarningThen(final Activity activity, final WarningCallback callback) {
       new SweetAlertBuilder(activity)
        .setAlertType(AlertBuilder.AlertType.WARNING_TYPE)
        .setTitle(R.string.quiker_warn1_alt1_title)
        .setContent(R.string.quiker_warn1_alt1_content)
        .setCancelText(R.string.quiker_warn1_alt1_cancel)
        .setConfirmText(R.string.quiker_warn1_alt1_confirm)
        .showCancelButton(true)
        .setCancelListener(new AlertBuilder.ShowListener() {
            @Override
            public void onShow(AlertBuilder alertDialog) {
                alertDialog.dismiss();
                activity.finish();
            }
        })
        .setConfirmListener(new AlertBuilder.CancelListener() {
            @Override
            public void onCancel(AlertBuilder alertDialog) {
            	RatingPrefs.setRated(activity);
                StoreLauncher.openStorePage(activity);
                alertDialog.dismiss();
                // Runs after the dialog is dismissed, so the callback can show its own UI.
                callback.onAccept();
            }
        })
        .show();
    }

    /**
     * Last warning. Accepting marks the app rated and opens the store page but leaves the activity
     * running.
     */
    private static void showSecondWarning(final Activity activity) {
        new SweetAlertBuilder(activity)
                .setAlertType(AlertBuilder.AlertType.WARNING_TYPE)
                .setTitle(R.string.warn2_title)
                .setContent(R.string.warn2_content)
                .setCancelText(R.string.warn2_cancel)
                .setConfirmText(R.string.warn2_confirm)
                .showCancelButton(true)
                .setCancelListener(new AlertBuilder.ShowListener() {
                    @Override
                    public void onShow(AlertBuilder alertDialog) {
                        alertDialog.dismiss();
                        activity.finish();
                    }
                })
                .setConfirmListener(new AlertBuilder.CancelListener() {
                    @Override
                    public void onCancel(AlertBuilder alertDialog) {
                    	RatingPrefs.setRated(activity);
                        StoreLauncher.openStorePage(activity);
                        alertDialog.dismiss();
                    }
                })
                .show();
    }
	   
	 public interface WarningCallback {
			public void onAccept();
		 }
}
