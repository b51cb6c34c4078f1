package com.finance.lichen.riskscenario.util;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

/**
 * Shows a reusable toast and dismisses it after a given time.
 */
public class ToastHelper {

    /** The last toast shown.
     *
     */
    static Toast toast;

    /** The handler that schedules dismissing the toast.
     *
     */
    private static Handler handler = new Handler();

    /**
     * A runnable function used to dismiss the toast.
     *
     * @see ToastDismisser
     */
    private static Runnable dismissTask = new ToastDismisser();

    /**
     * Show a toast with given message and show time.
     *
     * @param context used for creating the Toast
     * @param msg toast message
     * @param showLength toast showing time in milli seconds
     */
    public static void showToast(
            Context context,
            String msg,
            int showLength ){

        // The previous dismissal is cancelled first so an older timer cannot hide this message
        // early.
        handler.removeCallbacks(dismissTask); // Cancel dismissing last toast.
        // One Toast is reused. Later calls only replace its text, and their context is ignored.
        if( toast != null ){
            toast.setText( msg );
        }else{
            // LENGTH_SHORT caps how long the system shows the toast, so a showLength longer than
            // that short duration does not keep it up longer.
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        }

        // toast is already non-null here, which ToastDismisser relies on when this fires
        // showLength ms later.
        handler.postDelayed(dismissTask, showLength);
        toast.show();
    }
}
