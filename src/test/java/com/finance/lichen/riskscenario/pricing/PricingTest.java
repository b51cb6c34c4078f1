/*
 * Plain JUnit checks of the pricing code at S=X=100, r=0.05, T=1, σ=0.2. Each calculator result is
 * an array of price, delta, gamma, vega, theta and rho. Black-Scholes and two Monte Carlo prices
 * must agree, and so must two cumulative normals. The random source must refuse an empty or NaN
 * range.
 */
package com.finance.lichen.riskscenario.pricing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class PricingTest {
    static final double S = 100, X = 100, r = 0.05, T = 1, sigma = 0.2;

    @Test
    public void calculateGivesPriceAndGreeksOfCallAndPut() {
        double[] call = OptionGreeksCalculator.calculate(true, S, X, r, T, sigma);
        double[] put = OptionGreeksCalculator.calculate(false, S, X, r, T, sigma);
        assertArrayEquals(new double[] { 10.4506, 0.6368, 0.0188, 37.524, -6.414, 53.232 }, call, 1e-3);
        assertArrayEquals(new double[] { 5.5735, -0.3632, 0.0188, 37.524, -1.658, -41.890 }, put, 1e-3);
        // Gamma is checked more tightly than the other values, and call and put gamma must be
        // exactly equal.
        assertEquals(0.018762, call[2], 1e-6);
        assertEquals(call[2], put[2], 0);
    }

    @Test
    public void blackScholesAndMonteCarloAgree() {
        assertEquals(10.4506, ScenarioSensitivities.blackScholesCall(S, X, r, sigma, T), 1e-4);
        assertEquals(5.5735, ScenarioSensitivities.blackScholesPut(S, X, r, sigma, T), 1e-4);
        // 10,000 paths leave a standard error of about 0.15
        assertEquals(10.4506, ScenarioSensitivities.monteCarloCall(S, X, r, sigma, T), 0.6);
        // A tolerance of 0.6 is about four standard errors of 0.15.
        assertEquals(10.4506, ScenarioSensitivities.monteCarloPathCall(S, X, r, sigma, T), 0.6);
    }

    @Test
    public void bothCumulativeNormalsAgree() {
        for (double x : new double[] { -3, -1.5, -0.2, 0, 0.7, 2.5 }) {
            assertEquals(NormalDistribution.cumulative(x), OptionGreeksCalculator.cumulative(x), 1e-6);
        }
        assertEquals(0.5, NormalDistribution.cumulative(0), 0);
        // Far in the tails, the cumulative normal must give exactly 0 and 1.
        assertEquals(0.0, NormalDistribution.cumulative(-9), 0);
        assertEquals(1.0, NormalDistribution.cumulative(9), 0);
    }

    @Test
    public void uniformBetweenRefusesAnEmptyOrNaNRange() {
        assertThrows(IllegalArgumentException.class, () -> RandomSource.uniformBetween(1, 1));
        assertThrows(IllegalArgumentException.class, () -> RandomSource.uniformBetween(Double.NaN, 1));
        double u = RandomSource.uniformBetween(-1, 1);
        // Delta 1 around 0 means u must lie in [-1, 1].
        assertEquals(0, u, 1);
    }
}
