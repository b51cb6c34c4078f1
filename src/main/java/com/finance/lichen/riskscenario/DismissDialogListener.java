/*
 * Dismisses the dialog when any of its buttons is pressed; the which argument is ignored, so every
 * button behaves the same.
 */
package com.finance.lichen.riskscenario;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final MyActivity activity;

    //一般的构造函数
    DismissDialogListener(MyActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
