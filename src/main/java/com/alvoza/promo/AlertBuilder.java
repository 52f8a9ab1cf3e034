/*
 * Abstract fluent builder for alert dialogs. Subclasses implement the String, Drawable and
 * listener setters plus show and dismiss. The int overloads here resolve resource ids through the
 * stored Context and forward to those abstract setters. Every setter returns an AlertBuilder, so
 * calls can be chained before show().
 */
package com.alvoza.promo;

import android.content.Context;
import android.graphics.drawable.Drawable;

public abstract class AlertBuilder {

    public enum AlertType {
        WARNING_TYPE,
        DANGER_TYPE,
        DEFAULT_TYPE,
        CUSTOM_IMAGE_TYPE,
        SUCCESS_TYPE,
        PROGRESS_TYPE,
        ERROR_TYPE
    }

    public AlertBuilder(Context context) {
        this.context = context;
    }

    public interface ShowListener {
        void onShow(AlertBuilder alert);
    }

    public interface CancelListener {
        void onCancel(AlertBuilder alert);
    }


    public AlertBuilder setTitle(int text) {
        return setTitle(context.getString(text));
    }

    public AlertBuilder setCancelText(int text) {
        return setCancelText(context.getString(text));
    }

    public AlertBuilder setMessage(int text) {
        return setMessage(context.getString(text));
    }

    public AlertBuilder setConfirmText(int text){
        return setConfirmText(context.getString(text));
    }

    /**
     * Context.getDrawable(int) requires API level 21 or higher.
     */
    public AlertBuilder setIcon(int id){
        return setIcon(context.getDrawable(id));
    }


    public abstract AlertBuilder setTitle(String title);

    public abstract AlertBuilder setMessage(String message);

    public abstract AlertBuilder setIcon(Drawable icon);

    public abstract AlertBuilder setCancelText(String cancel);

    public abstract AlertBuilder setShowListener(ShowListener listener);

    public abstract AlertBuilder setCancelListener(CancelListener listener);

    public abstract AlertBuilder setConfirmText(String text);

    public abstract AlertBuilder setCancelable(boolean cancelable);

    public abstract void show();

    public abstract void dismiss();

    /**
     * Set only by the constructor and read only by the resource-id overloads.
     */
    private Context context;
}
