/*
 * Computes the standard normal density and its cumulative distribution, the latter as a power
 * series in x scaled by the density.
 */
package com.finance.lichen.riskscenario.pricing;

public class NormalDistribution {
    /**
     * Normal distribution function norm(0,1)
     */
    public static double density(double x) {
        return Math.exp(-x*x/2) / Math.sqrt(2 * Math.PI);
    }

    /**
     * Normal distribution function N(0,1) (x)
     * computed by series expansion
     */
    public static double cumulative(double x) {
        if (x < -8) {
            return 0.0;
        }
        if (x > 8) {
            return 1.0;
        }
        double sum = 0.0;
        double term = x;
        int i = 3;
        // Terms x, x³/3, x⁵/15, … are added until one no longer changes the double sum.
        while (sum + term != sum) {
            sum = sum + term;
            term = term * x*x / i;
            i += 2;
        }
        return 0.5 + sum * density(x);
    }
}
