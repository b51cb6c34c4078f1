package com.finance.lichen.riskscenario.pricing;

import android.content.Context;
import android.util.Log;

import com.finance.lichen.riskscenario.util.ScenarioFileReader;

import java.io.IOException;

/**
 * Pricing helpers and the scenario files. Every method takes S, X, r, sigma and T in the same
 * order; all but the two scenario writers are static.
 */
public class ScenarioSensitivities {

    /**
     * Writes the scenario files into the app's private files folder.
     */
    private final ScenarioFileReader fileWriter;

    public ScenarioSensitivities(Context context) {
        this.fileWriter = new ScenarioFileReader(context);
    }

    /**
     * Writes scenarioFile.txt: the call priced at 50% to 150% of S in 1% steps.
     */
    public void updateCallScenario(double S, double X, double r, double sigma, double T) {
        writeScenario(true, "scenarioFile.txt", S, X, r, sigma, T);
    }

    /**
     * Writes scenarioFilePut.txt: the put priced at 50% to 150% of S in 1% steps.
     */
    public void updatePutScenario(double S, double X, double r, double sigma, double T) {
        writeScenario(false, "scenarioFilePut.txt", S, X, r, sigma, T);
    }

    // One tab-separated line per underlying price: the price, then price, delta, gamma, vega,
    // theta and rho of the option.
    private void writeScenario(boolean isCall, String file, double S, double X, double r, double sigma, double T) {
        StringBuilder data = new StringBuilder();
        for (int i = 50; i <= 150; i++) {
            double price = S * i / 100;
            data.append(price);
            for (double value : OptionGreeksCalculator.calculate(isCall, price, X, r, T, sigma)) {
                data.append('\t').append(value);
            }
            data.append('\n');
        }
        try {
            fileWriter.writeText(file, data.toString());
        }
        catch (IOException e) {
            Log.i("AppError: ", e.toString());
        }
    }

    /**
     * Black-Scholes formula for call option pricing.
     *
     * @param S       Current price of the underlying asset
     * @param X       Strike price
     * @param r       Risk-free interest rate
     * @param sigma   Volatility of the underlying asset
     * @param T       Time to Maturity
     * @return Call price
     */
    public static double blackScholesCall(double S, double X, double r, double sigma, double T) {
        // S and X must be positive for the log, and sigma and T must be non-zero, or d1 becomes
        // infinite or NaN.
        double d1 = (Math.log(S / X) + (r + 0.5 * sigma * sigma) * T) / (sigma * Math.sqrt(T));
        double d2 = d1 - sigma * Math.sqrt(T);
        return S * NormalDistribution.cumulative(d1) - X * Math.exp(-r * T) * NormalDistribution.cumulative(d2);
    }

    /**
     * Black-Scholes formula for put option pricing.
     *
     * @param S       Current price of the underlying asset
     * @param X       Strike price
     * @param r       Risk-free interest rate
     * @param sigma   Volatility of the underlying asset
     * @param T       Time to Maturity
     * @return Put price
     */
    public static double blackScholesPut(double S, double X, double r, double sigma, double T) {
        double d1 = (Math.log(S / X) + (r + 0.5 * sigma * sigma) * T) / (sigma * Math.sqrt(T));
        double d2 = d1 - sigma * Math.sqrt(T);
        // The put uses N(-d1) and N(-d2) where the call uses N(d1) and N(d2).
        return -S * NormalDistribution.cumulative(-d1) + X * Math.exp(-r * T) * NormalDistribution.cumulative(-d2);
    }

    /**
     * Monte Carlo simulation for call option pricing.
     *
     * @param S       Current price of the underlying asset
     * @param X       Strike price
     * @param r       Risk-free interest rate
     * @param sigma   Volatility of the underlying asset
     * @param T       Time to Maturity
     * @return Call price
     */
    public static double monteCarloCall(double S, double X, double r, double sigma, double T) {
        final int N = 10_000; // Number of simulations
        double sumCT = 0.0;

        for (int i = 0; i < N; ++i) {
            // The terminal price is drawn in one step from the exact lognormal solution, so each
            // path needs one Gaussian. Results differ between calls because RandomSource is seeded
            // from the clock.
            double ST = S * Math.exp((r - 0.5 * sigma * sigma) * T + sigma * RandomSource.nextGaussian() * Math.sqrt(T));
            double CT = Math.max(0.0, ST - X);
            sumCT += CT;
        }

        return (sumCT / N) * Math.exp(-r * T);
    }

    /**
     * Monte Carlo simulation for call option pricing using a discrete path.
     *
     * @param S       Current price of the underlying asset
     * @param X       Strike price
     * @param r       Risk-free interest rate
     * @param sigma   Volatility of the underlying asset
     * @param T       Time to Maturity
     * @return Call price
     */
    public static double monteCarloPathCall(double S, double X, double r, double sigma, double T) {
        final int N = 10_000; // Number of simulations
        // This means about N * M = 100,000,000 Gaussian draws per call, far more than
        // monteCarloCall.
        final int M = 10_000; // Number of time steps
        double sumCT = 0.0;

        for (int i = 0; i < N; ++i) {
            double St = S;
            double t = 0.0;
            double deltaT = T / M;

            while (t < T - deltaT / 2) { // exactly M steps, ending at maturity
                // Euler step: the price is multiplied by 1 + r*dt + sigma*sqrt(dt)*Z.
                St += St * (r * deltaT + sigma * Math.sqrt(deltaT) * RandomSource.nextGaussian());
                t += deltaT;
            }

            sumCT += Math.max(0.0, St - X);
        }

        return (sumCT / N) * Math.exp(-r * T);
    }
}
