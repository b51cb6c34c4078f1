package com.finance.lichen.riskscenario.util;

/**
 * ToastDismisser a runnable used to dismiss the toast.
 */
final class ToastDismisser implements Runnable {

    /**
     * dismiss the toast.
     */
    @Override
    public void run() {
        // Runs only as scheduled by showToast, after toast has been assigned.
        ToastHelper.toast.cancel();
    }
}
