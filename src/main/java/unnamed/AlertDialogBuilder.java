/*
 * Wraps the Material dialog builder so that chained setters keep returning this subclass, and lets
 * callers stage an icon, a message or a cancel flag in params instead. Direct setters write
 * straight to the parent builder and clear the matching staged value. create then applies whatever
 * is still staged on top of the parent's settings just before it builds the dialog, so a value
 * staged after a direct setter wins.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Material alert dialog builder whose setters return this type. Values put in params directly
 * are applied when the dialog is created.
 */
public class AlertDialogBuilder extends MaterialAlertDialogBuilder {
    public final AlertParams params = new AlertParams();

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    public AlertDialogBuilder(Context context, int overrideThemeResId) {
        super(context, overrideThemeResId);
    }

    @Override
    public AlertDialogBuilder setTitle(CharSequence title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public AlertDialogBuilder setMessage(CharSequence message) {
        // Clearing the staged message keeps create from overwriting the message passed here.
        params.message = null;
        super.setMessage(message);
        return this;
    }

    @Override
    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        super.setPositiveButton(text, listener);
        return this;
    }

    @Override
    public AlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        super.setNegativeButton(text, listener);
        return this;
    }

    @Override
    public AlertDialogBuilder setCancelable(boolean cancelable) {
        // Same reason as for the message: the direct value must survive create.
        params.cancelable = null;
        super.setCancelable(cancelable);
        return this;
    }

    @Override
    public AlertDialogBuilder setView(View view) {
        super.setView(view);
        return this;
    }

    @Override
    public AlertDialog create() {
        // An icon id of 0 means unset, so no icon is applied.
        if (params.iconId != 0) {
            super.setIcon(params.iconId);
        }
        if (params.message != null) {
            super.setMessage(params.message);
        }
        // The Boolean unboxes here; null leaves the parent's cancel setting as it is.
        if (params.cancelable != null) {
            super.setCancelable(params.cancelable);
        }
        return super.create();
    }
}
