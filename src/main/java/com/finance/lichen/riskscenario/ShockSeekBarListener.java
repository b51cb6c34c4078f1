/*
 * Turns seek bar movement into a percentage shock on one pricing input and reprices a call and a
 * put. On each progress change it picks the input from the activity's switches and scales that
 * field's typed value. It writes the result into the activity's shared static inputs, passes those
 * inputs to the scenario sensitivities for both option types, and fills the call and put price and
 * Greek views. Progress 50 is the unshocked point. The touch start and stop callbacks only update
 * the label or show a toast.
 */
package com.finance.lichen.riskscenario;

import android.widget.SeekBar;
import android.widget.TextView;

import com.finance.lichen.riskscenario.pricing.OptionGreeksCalculator;
import com.finance.lichen.riskscenario.util.ToastHelper;

class ShockSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final MyActivity activity;
    final TextView shockLabel;

    final TextView spotInput;
    final TextView maturityInput;
    final TextView strikeInput;
    final TextView rateInput;
    final TextView volatilityInput;

    final TextView valueText;


    /**
     * Records the latest progress; pricing and the label read seekBar.getProgress() instead, so
     * this field does not drive the result.
     */
    int shockProgress;

    //存入期权的价格与希腊字母值
    double[] greeks;

    /**
     * Selects call or put for the calculator; after each change it is left set to false by the put
     * pass.
     */
    boolean isCall;

    //一般的构造函数
    ShockSeekBarListener(MyActivity activity, TextView shockLabel,
                         TextView spotInput, TextView maturityInput, TextView strikeInput, TextView rateInput,
                         TextView volatilityInput, TextView valueText) {
        this.activity = activity;
        this.shockLabel = shockLabel;
        this.spotInput = spotInput;
        this.maturityInput = maturityInput;
        this.strikeInput = strikeInput;
        this.rateInput = rateInput;
        this.volatilityInput = volatilityInput;
        this.valueText = valueText;
        shockProgress = 0;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        shockProgress = progress;
        // The label shows progress minus 50 as a percentage: progress 50 reads 0% and progress 20
        // reads -30%.
        shockLabel.setText(activity.getString(R.string.shock_value) + (" " + (seekBar.getProgress() - 50) + "%"));

        int shockLevel = seekBar.getProgress();
        double shockedValue;
        try {
            // Only the first checked switch in the order spot, maturity, strike, rate, volatility
            // is shocked; with none checked, spot is the default.
            if (activity.spotSwitch.isChecked()) {
                // The factor is (progress + 50) / 100. Progress 60 gives 1.10, so a spot price of 100
                // becomes 110. An empty or non-numeric field leaves the prices as they are.
                shockedValue = ((shockLevel - 50.0 + 100.0) / 100)*Double.valueOf(spotInput.getText().toString());
                // The field's text is never changed here, so each change scales the typed value
                // afresh rather than compounding earlier shocks.
                MyActivity.spotPrice = shockedValue;
            }
            else if (activity.maturitySwitch.isChecked()) {
                // Progress 30 gives factor 0.80, so a maturity of 1.0 becomes 0.8.
                shockedValue = ((shockLevel - 50.0 + 100.0) / 100)*Double.valueOf(maturityInput.getText().toString());
                MyActivity.maturity = shockedValue;
            }
            else if (activity.strikeSwitch.isChecked()) {
                shockedValue = ((shockLevel - 50.0 + 100.0) / 100)*Double.valueOf(strikeInput.getText().toString());
                MyActivity.strikePrice = shockedValue;
            }
            else if (activity.rateSwitch.isChecked()) {
                shockedValue = ((shockLevel - 50.0 + 100.0) / 100)*Double.valueOf(rateInput.getText().toString());
                MyActivity.rate = shockedValue;
            }
            else if (activity.volatilitySwitch.isChecked()) {
                shockedValue = ((shockLevel - 50.0 + 100.0) / 100)*Double.valueOf(volatilityInput.getText().toString());
                MyActivity.volatility = shockedValue;
            }
            else {//缺省的设置为正股价格
                shockedValue = ((shockLevel - 50.0 + 100.0) / 100)*Double.valueOf(spotInput.getText().toString());
                MyActivity.spotPrice = shockedValue;
            }
        }
        catch (NumberFormatException e) {
            // The label was already updated above, so it shows the new percentage even though
            // nothing is repriced.
            return;//输入框为空或不是数字时不重新定价，按计算键会提示
        }
        // Rounds to three decimals: 102.34567 times 1000 rounds to 102346, and dividing by 1000
        // gives 102.346.
        valueText.setText(""+(double)Math.round(shockedValue*1000)/1000);
        // These take the shared inputs in the order spot, strike, rate, volatility, maturity,
        // while the calculator below takes maturity before volatility.
        activity.scenarioSensitivities.updateCallScenario(MyActivity.spotPrice,MyActivity.strikePrice,MyActivity.rate,MyActivity.volatility,MyActivity.maturity);
        activity.scenarioSensitivities.updatePutScenario(MyActivity.spotPrice,MyActivity.strikePrice,MyActivity.rate,MyActivity.volatility,MyActivity.maturity);
        //在显示框显示call的价格与希腊字母值

        isCall = true;//标记期权的类别call or put
        // Index 0 goes to the price view, and indexes 1 to 5 go to the delta, gamma, vega, theta
        // and rho views in that order.
        greeks = OptionGreeksCalculator.calculate(
                isCall, MyActivity.spotPrice, MyActivity.strikePrice, MyActivity.rate, MyActivity.maturity, MyActivity.volatility);
        TextView price = activity.findViewById(R.id.callValue_textView);
        // Views are looked up by ID on every change, and each value uses the same three-decimal
        // rounding as the shocked input.
        price.setText("" + ((double) Math.round(greeks[0] * 1000) / 1000));
        TextView delta = activity.findViewById(R.id.callDelta_textView);
        delta.setText("" + ((double) Math.round(greeks[1] * 1000) / 1000));
        TextView gamma = activity.findViewById(R.id.callGamma_textView);
        gamma.setText("" + ((double) Math.round(greeks[2] * 1000) / 1000));
        TextView vega = activity.findViewById(R.id.callVega_textView);
        vega.setText("" + ((double) Math.round(greeks[3] * 1000) / 1000));
        TextView theta = activity.findViewById(R.id.callTheta_textView);
        theta.setText("" + ((double) Math.round(greeks[4] * 1000) / 1000));
        TextView rho = activity.findViewById(R.id.callRho_textView);
        rho.setText("" + ((double) Math.round(greeks[5] * 1000) / 1000));

        //在显示框显示Put的价格与希腊字母值
        isCall = false;//标记期权的类别call or put
        // The same shared inputs are priced as a put, and the result replaces the call array held
        // in greeks.
        greeks = OptionGreeksCalculator.calculate(
                isCall, MyActivity.spotPrice, MyActivity.strikePrice, MyActivity.rate, MyActivity.maturity, MyActivity.volatility);
        TextView price2 = activity.findViewById(R.id.putValue_textView);
        price2.setText("" + ((double) Math.round(greeks[0] * 1000) / 1000));
        TextView delta2 = activity.findViewById(R.id.putDelta_textView);
        delta2.setText("" + ((double) Math.round(greeks[1] * 1000) / 1000));
        TextView gamma2 = activity.findViewById(R.id.putGamma_textView);
        gamma2.setText("" + ((double) Math.round(greeks[2] * 1000) / 1000));
        TextView vega2 = activity.findViewById(R.id.putVega_textView);
        vega2.setText("" + ((double) Math.round(greeks[3] * 1000) / 1000));
        TextView theta2 = activity.findViewById(R.id.putTheta_textView);
        theta2.setText("" + ((double) Math.round(greeks[4] * 1000) / 1000));
        TextView rho2 = activity.findViewById(R.id.putRho_textView);
        rho2.setText("" + ((double) Math.round(greeks[5] * 1000) / 1000));

        // A toast is shown on every progress change, including changes made in code such
        // as the reset to 50.
        ToastHelper.showToast(activity.getApplicationContext(), activity.getString(R.string.scenario_track), 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Uses a fixed English prefix, unlike the string resource used when progress changes.
        shockLabel.setText("Shock " + (seekBar.getProgress() - 50) + "%");
        ToastHelper.showToast(activity.getApplicationContext(), activity.getString(R.string.scenario_track), 0);
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Shows a toast only; repricing has already happened on each progress change while
        // dragging.
        ToastHelper.showToast(activity.getApplicationContext(), activity.getString(R.string.scenario_stop), 0);
    }
}
