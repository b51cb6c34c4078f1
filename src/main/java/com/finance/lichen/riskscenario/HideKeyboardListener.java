/*
 * Hides the soft keyboard on a click by asking the activity's input method service to close it for
 * the window of each of six text fields given at construction. The clicked view is logged first
 * and otherwise plays no part, so one instance can be set on any view that should dismiss the
 * keyboard.
 */
package com.finance.lichen.riskscenario;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class  HideKeyboardListener implements View.OnClickListener {
    final MyActivity activity;
    final TextView firstInput;
    final TextView secondInput;
    final TextView thirdInput;
    final TextView fourthInput;
    final TextView fifthInput;
    final TextView sixthInput;

    //一般的构造函数
    HideKeyboardListener(MyActivity activity,TextView firstInput, TextView secondInput,TextView thirdInput,
                               TextView fourthInput,TextView fifthInput,TextView sixthInput) {
        this.activity=activity;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
    }

    @Override
    public void onClick(View view) {
        // Error-level log of the clicked view's text, for diagnosis only.
        Log.e("TAG", " clicked ID: " + view.toString());

        //实现自动消失软键盘的逻辑：
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 requests hiding with no extra conditions; repeating the call per field covers
        // whichever field's window holds the keyboard.
        imm.hideSoftInputFromWindow(firstInput.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(secondInput.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(thirdInput.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(fourthInput.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(fifthInput.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(sixthInput.getWindowToken(), 0);
    }
}
