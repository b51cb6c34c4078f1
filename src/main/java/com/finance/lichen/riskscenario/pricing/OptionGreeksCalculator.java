package com.finance.lichen.riskscenario.pricing;

/**
 * 没有成员的枚举类型，仅作为静态方法的容器。
 */
public enum  OptionGreeksCalculator {
    /**
     * The empty constant list lets the enum hold only static methods and never be instantiated.
     */
    ;
    //静态方法，内部方法定义全部使用static
    public static double cumulative(double x) {
        return cumulativeFromDensity(x, density(x));
    }

    /**
     * p must equal density(x); taking it as an argument lets calculate reuse a density it already
     * computed.
     */
    public static double cumulativeFromDensity(double x, double p) {
        // A polynomial in t on |x|, mirrored by 1 - y for negative x. At x = 0, t = 1, the sum is
        // about 1.2533, and times the density 0.3989 this gives 0.5.
        double t = 1/(1+0.2316419*Math.abs(x));
        double l1 = 0.31938153 * Math.pow(t,1);
        double l2 = -0.356563782 * Math.pow(t,2);
        double l3 = 1.781477937 * Math.pow(t,3);
        double l4 = -1.821255978 * Math.pow(t,4);
        double l5 = 1.330274429 * Math.pow(t,5);
        double y = 1.0 - (l1+l2+l3+l4+l5) * p;
        if(x < 0.0){
            y = 1.0 - y;
        }
        return y;
    }
    // helper function for compute greeks.
    private static double computeD1(double S, double X, double r, double t, double v) {
        return (Math.log(S/X) + (r+(Math.pow(v,2)/2))* t) / (v* Math.sqrt(t));
    }

    // helper function for compute greeks.
    private static double computeD2(double S, double X, double r, double t, double v) {
        return computeD1(S, X, r, t, v) - (v * Math.sqrt(t));
    }

    // core function of compute greeks.
    // result: [0] price, [1] delta, [2] gamma, [3] vega, [4] theta, [5] rho
    public static double[] calculate(boolean isCall,
                                  double S,
                                  double X,
                                  double r,
                                  double t,
                                  double v) {
        // isCall true prices a call, false a put. t and v must be positive, or d1 and the
        // greeks become infinite or NaN.
        double[] res = new double[6];
        double d1 = computeD1(S, X, r, t, v);
        double d2 = computeD2(S, X, r, t, v);
        double densityD1 = density(d1);
        double cumulativeD1 = cumulativeFromDensity(d1, densityD1);

        // This first term of theta is shared by call and put.
        double common = -(S * densityD1 * v) / (2 * Math.sqrt(t));

        if (isCall){
            // call option.
            double cumulativeD2 = cumulative(d2);
            res[0] = S * cumulativeD1 - Math.exp(-r*t)*X*cumulativeD2;
            res[1] = cumulativeD1;
            res[4] = common - r*X*Math.exp(-r*t)*cumulativeD2;
            res[5] = X* t *Math.exp(-r*t)*cumulativeD2;
        }else{
            //put option.
            double cumulativeD1Neg = cumulative(-d1);
            double cumulativeD2Neg = cumulative(-d2);
            res[0] = X* Math.exp(-r*t)*cumulativeD2Neg - cumulativeD1Neg*S;
            // Put delta is N(d1) - 1, so it lies between -1 and 0.
            res[1] = cumulativeD1 - 1.0;
            res[4] = common + r*X*Math.exp(-r*t)*cumulativeD2Neg;
            res[5] = -X*t*Math.exp(-r*t)*cumulativeD2Neg;
        }

        // Gamma and vega are the same for calls and puts, so they are set after the branch.
        res[2] = densityD1/(S*v*Math.sqrt(t));
        res[3] = S*densityD1*Math.sqrt(t);
        return res;
    }

    /**
     * Normal distribution, norm(0,1) (x)
     *
     * @param x The point on x-axis
     * @return y The point on y-axis
     */
    public static double density(double x) {
        return Math.exp(-0.5 * Math.pow(x, 2)) / Math.sqrt(2 * Math.PI);
    }

}
