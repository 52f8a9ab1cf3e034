package com.alvoza.promo;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * AlertBuilder on the SweetAlertDialog library. The cancel button runs the ShowListener given to
 * setCancelListener, the confirm button the CancelListener given to setConfirmListener.
 */
public class SweetAlertBuilder extends AlertBuilder {
    private final Context context;
    private final SweetAlertDialog dialog;

    public SweetAlertBuilder(Context context) {
        super(context);
        this.context = context;
        this.dialog = new SweetAlertDialog(context);
    }

    public SweetAlertBuilder setAlertType(AlertType type) {
        switch (type) {
            case WARNING_TYPE: dialog.changeAlertType(SweetAlertDialog.WARNING_TYPE); break;
            case DANGER_TYPE:
            case ERROR_TYPE: dialog.changeAlertType(SweetAlertDialog.ERROR_TYPE); break;
            case CUSTOM_IMAGE_TYPE: dialog.changeAlertType(SweetAlertDialog.CUSTOM_IMAGE_TYPE); break;
            case SUCCESS_TYPE: dialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE); break;
            case PROGRESS_TYPE: dialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE); break;
            default: dialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE); break;
        }
        return this;
    }

    @Override
    public SweetAlertBuilder setTitle(int text) {
        super.setTitle(text);
        return this;
    }

    @Override
    public SweetAlertBuilder setCancelText(int text) {
        super.setCancelText(text);
        return this;
    }

    @Override
    public SweetAlertBuilder setConfirmText(int text) {
        super.setConfirmText(text);
        return this;
    }

    public SweetAlertBuilder setContent(int text) {
        setMessage(context.getString(text));
        return this;
    }

    public SweetAlertBuilder showCancelButton(boolean show) {
        dialog.showCancelButton(show);
        return this;
    }

    public SweetAlertBuilder setCancelListener(final ShowListener listener) {
        final AlertBuilder alert = this;
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                listener.onShow(alert);
            }
        });
        return this;
    }

    public SweetAlertBuilder setConfirmListener(final CancelListener listener) {
        final AlertBuilder alert = this;
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                listener.onCancel(alert);
            }
        });
        return this;
    }

    @Override
    public AlertBuilder setTitle(String title) {
        dialog.setTitleText(title);
        return this;
    }

    @Override
    public AlertBuilder setMessage(String message) {
        dialog.setContentText(message);
        return this;
    }

    @Override
    public AlertBuilder setIcon(Drawable icon) {
        dialog.setCustomImage(icon);
        return this;
    }

    @Override
    public AlertBuilder setCancelText(String cancel) {
        dialog.setCancelText(cancel);
        return this;
    }

    @Override
    public AlertBuilder setShowListener(final ShowListener listener) {
        final AlertBuilder alert = this;
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                listener.onShow(alert);
            }
        });
        return this;
    }

    @Override
    public AlertBuilder setCancelListener(final CancelListener listener) {
        final AlertBuilder alert = this;
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                listener.onCancel(alert);
            }
        });
        return this;
    }

    @Override
    public AlertBuilder setConfirmText(String text) {
        dialog.setConfirmText(text);
        return this;
    }

    @Override
    public AlertBuilder setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    @Override
    public void show() {
        dialog.show();
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }
}
