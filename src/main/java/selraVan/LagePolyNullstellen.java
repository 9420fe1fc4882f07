package selraVan;

public class LagePolyNullstellen {

    /** --------------------------------------------------ß
     * - Bestimmung einer oberen Schranke fuer die Betraege der Nullstellen
     * des Polynoms <P>
     * --------------------------------------------------ß
     * @param a Vektor der Koeffizienten (wird normiert)
     * --------------------------------------------------ß
     * @return obere Grenze
     */
    public static double zeroGrenze(double a[]) {
        int n = a.length - 1;
        // ------------------------------
        for (int i = 0; i < n; i++) {
            // This normalizes the caller's array in place so that a[n] becomes 1. If a[n] is 0,
            // the results are infinite or NaN.
            a[i] /= a[n];
        }
        a[n] = 1;
        // ------------------------------
        double r0 = 1;
        // r0 = max(1, |a[n-k]|^(1/k)). For x^2-4 ({-4, 0, 1}) this gives r0 = 2 and a bound of 4.
        // The result is never below 2.
        for (int k = 1; k <= n; k++) {
            if (a[n-k] != 0) {
                double wurzel = Math.pow(Math.abs(a[n - k]),1.0/k);
                if (wurzel > r0) {
                    r0 = wurzel;
                }
            }
        }
        return 2 * r0;
    }

    /** --------------------------------------------------ß
     * - Binomialkoeffizient (n ueber k) <P>
     * --------------------------------------------------ß
     * @param n oberer Binomialindex
     * @param k unterer Binomialindex
     * --------------------------------------------------ß
     * @return Binomialkoeffizient, 0 falls n < k
     */
    static long C(int n,int k) {
        if(n < k)return 0;
        // Because C(n, k) = C(n, n-k), the loop runs over the smaller index.
        if(n < 2*k) k = n - k;
        if(k == 1)return n;
        if(k == 0)return 1;
        long nMinusk = n - k;
        long bin = n - k + 1;
        for(int i = 2;i <= k;i++)
        {
            // Multiplying before dividing keeps bin = C(n-k+i, i) exact at every step; for C(5, 2)
            // the step is 4*5/2 = 10. The product must fit in a long.
            bin = bin *(nMinusk + i)/ i;
        }
        return bin;
    }

    /** --------------------------------------------------ß
     * - Quadrat einer Zahl
     * --------------------------------------------------ß
     * @param x x-Wert
     * --------------------------------------------------ß
     * @return x^2
     */
    static double sqr(double x) {
        return x*x;
    }

    /** --------------------------------------------------ß
     * - Bestimmung der unteren und oberen Schranke fuer die Betraege
     * der Nullstellen des Polynoms <P>
     * --------------------------------------------------
     * @param a aktueller Koeffizientenvektor
     * --------------------------------------------------
     * @return Feld mit den zwei double-Werten {rmin, rmax}
     */
    public static double[] zeroGrenzen(double a[]) {
        int n = a.length - 1;
        double Bn[] = new double[n + 1];
        double rTest[] = new double[n + 1];
        // A constant polynomial (n = 0) skips both loops and returns {Double.MAX_VALUE, 0}. The
        // array is not modified.
        double rmin = Double.MAX_VALUE;
        for (int k = 1; k <= n; k++) {
            // For n = 1, Bn[1] = 1, so the linear {-3, 1} gives rmin = rmax = 3. A zero a[k] makes
            // that rTest infinite.
            Bn[k] =  k*sqr(C(n,k))/ C(2*n, n) * (n + 1)/ n/(n - k + 1);
            rTest[k] = Math.pow(Bn[k] * Math.abs(a[0]/a[k]), 1.0/k);

            if (rTest[k] < rmin) {
                rmin = rTest[k];
            }
        }

        double rmax = 0;
        for (int k = 1; k <= n; k++) {
            rTest[k] = Math.pow(1.0/Bn[k] * Math.abs(a[n-k]/a[n]), 1.0/k);
            if (rTest[k] > rmax) {
                rmax = rTest[k];
            }
        }

        return new double[]{rmin, rmax};
    }

    /** --------------------------------------------------ß
     * - Bestimmung einer oberen Schranke fuer die Betraege der
     * Nullstellen des Polynoms <P>
     * --------------------------------------------------
     * @param a aktueller Koeffizientenvektor (wird normiert)
     * --------------------------------------------------
     * @return obere Schranke
     */
    public static double zeroGrenzeKrucker(double a[]) {
        int n = a.length - 1;                  // Grad des Polynoms
        for (int i = 0; i < n; i++) {
            // Like zeroGrenze, this normalizes the caller's array in place.
            a[i] /= a[n];
        }
        a[n] = 1;
        double r1 = 1;
        for (int k = 0; k < n - 2; k++) {
            if (r1 < Math.abs(a[k])) {
                r1 = Math.abs(a[k]);
            }
        }
        double r2 = 1;
        for (int i = 0; i < n; i++) {
            if (a[i] != 0) {
                // For x^2-4, r1 stays 1 and r2 = 2, so the result is max(4, 2) = 4.
                double wurzel = Math.pow(Math.abs(a[i]), 1.0/(n - i));
                if (wurzel > r2)
                    r2 = wurzel;
            }
        }
        return Math.max(2*r2, 1 + r1);
    }

}
