/*
 * Reads the five option inputs and prices the option, then offers five charts. The inputs are S,
 * T, K, r and σ. Parsed inputs go into static fields that other classes and the tests read, and
 * the tests show that a shocked value is stored there too. calculate() parses the text fields and
 * hands pricing to the shock bar's listener by calling it directly. The tests show that this
 * listener fills the price and Greek views and writes the call and put scenario files. Switches,
 * the bar and the root view each get their own listener, all sharing the same text views. Menu
 * item ids index the charts array.
 */
package com.finance.lichen.riskscenario;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.finance.lichen.riskscenario.charts.CallPutPriceChart;
import com.finance.lichen.riskscenario.charts.DeltaGammaChart;
import com.finance.lichen.riskscenario.charts.RhoChart;
import com.finance.lichen.riskscenario.charts.ThetaChart;
import com.finance.lichen.riskscenario.charts.VegaChart;
import com.finance.lichen.riskscenario.pricing.ScenarioSensitivities;

import org.achartengine.chartdemo.demo.chart.AbstractDemoChart;

/**
 * The app's start: the five inputs, the factor switches, the shock bar, the prices and Greeks and
 * the chart menu.
 */
public class MyActivity extends Activity {
    //被定价的S, X, r, σ, T，冲击后的值也存在这里
    public static double spotPrice, strikePrice, rate, volatility, maturity;
    //情景文件所在的目录
    public static String scenarioDir;

    Switch spotSwitch, maturitySwitch, strikeSwitch, rateSwitch, volatilitySwitch, shockSwitch;
    SeekBar shockSeekBar;
    ScenarioSensitivities scenarioSensitivities;

    /**
     * Array index is both menu item id and menu order: 0 is price, 1 is delta and gamma, 2 is
     * vega, 3 is theta and 4 is rho. The tests pick charts by these indexes.
     */
    final AbstractDemoChart[] charts = { new CallPutPriceChart(), new DeltaGammaChart(), new VegaChart(),
            new ThetaChart(), new RhoChart() };
    TextView[] inputs;
    ShockSeekBarListener shockListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        // Set on every create, before the first calculate, because the scenario files that the
        // tests read back are under this directory.
        scenarioDir = getFilesDir().getPath();
        scenarioSensitivities = new ScenarioSensitivities(this);

        // S, T, K, r, σ: the order ShockSeekBarListener reads them in
        inputs = new TextView[] { findViewById(R.id.spot_editText), findViewById(R.id.maturity_editText),
                findViewById(R.id.strike_editText), findViewById(R.id.rate_editText),
                findViewById(R.id.volatility_editText) };
        TextView valueText = findViewById(R.id.value_editText);
        TextView unitText = findViewById(R.id.unit_textView);
        // A tap on the root view goes to a listener that holds all six text fields. The tests show
        // that this hides the soft keyboard.
        findViewById(R.id.root).setOnClickListener(new HideKeyboardListener(this, inputs[0], inputs[1], inputs[2],
                inputs[3], inputs[4], valueText));

        spotSwitch = findViewById(R.id.s_switch);
        maturitySwitch = findViewById(R.id.t_switch);
        strikeSwitch = findViewById(R.id.k_switch);
        rateSwitch = findViewById(R.id.r_switch);
        volatilitySwitch = findViewById(R.id.si_switch);
        shockSwitch = findViewById(R.id.sh_switch);
        for (Switch oneSwitch : new Switch[] { spotSwitch, maturitySwitch, strikeSwitch, rateSwitch, volatilitySwitch, shockSwitch }) {
            // Each switch gets its own listener, and all of them share the value field and the
            // unit label. The tests show that turning one factor switch on turns the others off
            // and shows that factor's value.
            oneSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(this, valueText, unitText));
        }

        shockSeekBar = findViewById(R.id.shock_seekBar);
        // The tests show that the shock switch enables the bar only while a factor switch is also
        // on.
        shockSeekBar.setEnabled(false);//打开冲击开关才可用
        shockListener = new ShockSeekBarListener(this, findViewById(R.id.shock_textView),
                inputs[0], inputs[1], inputs[2], inputs[3], inputs[4], valueText);
        shockSeekBar.setOnSeekBarChangeListener(shockListener);

        findViewById(R.id.calculate_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calculate();
            }
        });
        // Prices the layout's starting inputs once (S=100, T=1, K=100, r=0.05, σ=0.2). This means
        // prices and scenario files exist before any click.
        calculate();
    }

    // 读入五个输入值，再按冲击条当前的位置重新定价并写情景文件
    void calculate() {
        // All five fields are parsed into this local array before any static field is assigned.
        // One bad field therefore leaves every stored input unchanged.
        double[] values = new double[inputs.length];
        try {
            for (int i = 0; i < inputs.length; i++) {
                values[i] = Double.parseDouble(inputs[i].getText().toString());
            }
        }
        catch (NumberFormatException e) {
            // Any text that is not a number, including an empty field, ends here. For example, S
            // typed as 120 with r empty keeps spotPrice at 100 and leaves the old prices on
            // screen.
            new AlertDialog.Builder(this).setMessage(R.string.input_error)
                    .setPositiveButton(android.R.string.ok, new DismissDialogListener(this)).show();
            return;
        }
        spotPrice = values[0];
        maturity = values[1];
        strikePrice = values[2];
        rate = values[3];
        volatility = values[4];
        // Calls the listener with the bar's current progress and fromUser false, reusing its
        // pricing path. A recalculation therefore keeps whatever shock the bar holds; progress 50
        // is the unshocked middle.
        shockListener.onProgressChanged(shockSeekBar, shockSeekBar.getProgress(), false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < charts.length; i++) {
            // Item id and order are both the array index, which onOptionsItemSelected uses to find
            // the chart.
            menu.add(Menu.NONE, i, i, charts[i].getTitleRes());
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item comes from the loop above, so its id is a valid index into charts. execute
        // builds the intent that opens the chart screen.
        startActivity(charts[item.getItemId()].execute(this));
        return true;
    }
}
