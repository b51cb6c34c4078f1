/*
 * Wires the factor switches and the shock switch to the value box, its label and the shock seek
 * bar. The switch that fired is told apart by substrings of its toString text. The blocks below
 * are tested independently, so every block whose substring matches runs. A change on any non-shock
 * switch first sets all six switches off. Turning a factor on then checks it again and shows its
 * shared value; turning it off empties the value box and returns the seek bar to 50. The shock
 * switch enables the seek bar only while some factor switch is checked.
 */
package com.finance.lichen.riskscenario;

import android.widget.CompoundButton;
import android.widget.TextView;

/**
 *实现Checked的状态变化
 */
class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final MyActivity activity;
    final TextView valueText;
    final TextView unitText;

    //一般的构造函数
    SwitchCheckedListener(MyActivity activity, TextView valueText, TextView unitText) {
        this.activity = activity;
        this.valueText = valueText;
        this.unitText = unitText;
    }
    @Override

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The branches below go by substring matches on the button's toString text.
        String switchTag = button.toString();
        //一次只冲击一个因子：点了某一个非shock的switch，其他的都先变为OFF
        if (!switchTag.contains("sh_switch")) {
            // Clearing happens before the branches below, so the chosen factor is checked again
            // inside its own block; the shock switch is turned off too.
            activity.spotSwitch.setChecked(false);
            activity.maturitySwitch.setChecked(false);
            activity.rateSwitch.setChecked(false);
            activity.strikeSwitch.setChecked(false);
            activity.volatilitySwitch.setChecked(false);
            activity.shockSwitch.setChecked(false);
        }

        // When on, this shows the shared spot price and tags the label with S. When off, it
        // empties and disables the value box and moves the seek bar to 50, the no-shock factor of
        // 1.00.
        if (switchTag.contains("s_switch")) {
            if (isChecked) {
                activity.spotSwitch.setChecked(true);//选中了就视为有shock
                valueText.setText("" + MyActivity.spotPrice);
                unitText.setText(activity.getString(R.string.shock_value)+" (S)");
            }
            else  {
                valueText.setText("");
                valueText.setEnabled(false);
                activity.shockSeekBar.setProgress(50);
                unitText.setText(activity.getString(R.string.shock_value));
            }
        }

        // Same pattern for maturity, tagged T.
        if (switchTag.contains("t_switch")) {
            if (isChecked) {
                activity.maturitySwitch.setChecked(true);//选中了就视为有shock
                valueText.setText("" + MyActivity.maturity);
                unitText.setText(activity.getString(R.string.shock_value)+" (T)");
            }
            else  {
                valueText.setText("");
                valueText.setEnabled(false);
                activity.shockSeekBar.setProgress(50);
                unitText.setText(activity.getString(R.string.shock_value));
            }
        }
        // Same pattern for rate, tagged R.
        if (switchTag.contains("r_switch")) {
            if (isChecked) {
                activity.rateSwitch.setChecked(true);//选中了就视为有shock
                valueText.setText("" + MyActivity.rate);
                unitText.setText(activity.getString(R.string.shock_value)+" (R)");
            }
            else  {
                valueText.setText("");
                valueText.setEnabled(false);
                activity.shockSeekBar.setProgress(50);
                unitText.setText(activity.getString(R.string.shock_value));
            }
        }
        // Same pattern for strike, tagged K.
        if (switchTag.contains("k_switch")) {
            if (isChecked) {
                activity.strikeSwitch.setChecked(true);//选中了就视为有shock
                valueText.setText("" + MyActivity.strikePrice);
                unitText.setText(activity.getString(R.string.shock_value)+"(K)");


            }
            else {
                valueText.setText("");
                valueText.setEnabled(false);
                activity.shockSeekBar.setProgress(50);
                unitText.setText(activity.getString(R.string.shock_value));
            }
        }
        // Same pattern for volatility, tagged σ.
        if (switchTag.contains("si_switch")) {
            if (isChecked) {
                activity.volatilitySwitch.setChecked(true);//选中了就视为有shock
                valueText.setText("" + MyActivity.volatility);
                unitText.setText(activity.getString(R.string.shock_value)+" (σ)");
            }
            else {
                valueText.setText("");
                valueText.setEnabled(false);
                activity.shockSeekBar.setProgress(50);
                unitText.setText(activity.getString(R.string.shock_value));

            }
        }

        if (switchTag.contains("sh_switch")) {
            if (isChecked) {
                // With no factor checked, the shock switch is left as the user set it and the seek
                // bar keeps its enabled state.
                if (activity.spotSwitch.isChecked() || activity.maturitySwitch.isChecked() || activity.rateSwitch.isChecked()
                        || activity.strikeSwitch.isChecked() || activity.volatilitySwitch.isChecked() ) {
                    activity.shockSwitch.setChecked(true);
                    activity.shockSeekBar.setEnabled(true);
                }
            }
        }

        // Turning shock off disables the seek bar but leaves its progress, and the shared inputs
        // it set, where they were.
        if (switchTag.contains("sh_switch") && !isChecked) {
            activity.shockSwitch.setChecked(false);
            activity.shockSeekBar.setEnabled(false);
        }
    }
}
