package com.alvoza.promo;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class SweetAlertHelper {
	/**
	 * Shows a one-button dialog with the given drawable as its header image. The callback may be
	 * null.
	 */
	public static void showCustomAlert(Context context,
			int drawableId, final ConfirmCallback callback) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout layout = (RelativeLayout) inflater.inflate(
				R.layout.sweet_alert_custom_header, null);
		layout.findViewById(R.id.custom_img);
        
		new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
				.setCustomImage(drawableId)
				.setTitleText(context.getString(R.string.remove_ads_panel_message))
				.setConfirmText(context.getString(R.string.remove_ads_panel_close))
				.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sweetAlertDialog) {
						if(callback != null){
							// The callback runs before the dialog is cancelled.
							callback.onConfirm();
						}
						sweetAlertDialog.cancel();
					}
				}).show();
	}
	
	public static interface ConfirmCallback{
		public void onConfirm();
	}
}
