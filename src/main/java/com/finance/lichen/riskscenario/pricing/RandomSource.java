package com.finance.lichen.riskscenario.pricing;

import java.util.Random;

/**
 * A random number generator to generate random numbers.
 *
 */
public final class RandomSource {

    /**
     * Seeded from the clock once per class load, so sequences differ between runs. All callers
     * share this one generator.
     */
    private static long seed = System.currentTimeMillis();
    private static Random random = new Random(seed);

    /**
     * 产生一个在[0,1)内均匀分布的double值变量
     */
    public static double nextUniform() {
        // 产生大于等于0，小于1的浮点数
        return random.nextDouble();
    }

    /**
     * 产生一个在[min, max)内均勻分布的double值
     * @param min
     * @param max
     * @return 产生的数
     */
    public static double uniformBetween(double min, double max) {
        // Written as !(min < max) so that a NaN bound is rejected too.
        if (!(min < max)) {
            throw new IllegalArgumentException("Invalid range");
        }
        return min + (max - min) * nextUniform();
    }

    /**
     * 生成高斯分布的随机数
     *
     * @return 高斯分布的随机变量
     */
    public static double nextGaussian() {
        // 定义取值范围在[min, max)内的随机变量x和y
        double min = -1;
        double max = 1;
        double x, y;
        // s取值范围是(0, 1)
        double s;
        // 排除s>=1和s=0的情况，避免出现log(0)
        do {
            // Pairs outside the unit circle are redrawn; about 1 - pi/4, or 21%, are rejected.
            // Only the x-based variate is returned.
            x = uniformBetween(min, max);
            y = uniformBetween(min, max);
            s = x * x + y * y;
        } while (s >= 1 || s == 0);

        /**
         * X[i + 1] = sqrt(-2*ln(s)/s)*x;
         * Y[i + 1] = sqrt(-2*ln(s)/s)*y
         */
        return x * Math.sqrt(-2 * Math.log(s) / s);
    }

}
