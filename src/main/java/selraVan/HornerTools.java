package selraVan;

import bigBruch.BigBruch;

import komplexe.Zahlen.Komplex0;

/**
 * Polynom-Werkzeuge auf Basis des Horner-Schemas
 * ----------------------------------------------
 * Die Koeffizienten der Polynome sind
 * von x^0 bis x^n gespeichert
 */
public class HornerTools {
    /**
     * - Funktion liefert Wert von f(x) mit Hilfe
     * des Horner-Schemas <P>
     */
    public static double polyPx(double[] poly, double x) {
        // An empty array has no index n and throws ArrayIndexOutOfBoundsException. A single entry
        // is returned as the constant value.
        int n = poly.length - 1;
        // Koeff a[n] des hoechsten Summanden
        double erg = poly[n];
        // Each step multiplies by x and adds the next lower coefficient. For {1, 2, 3} (1+2x+3x^2)
        // at x = 2: 3, then 3*2+2 = 8, then 8*2+1 = 17.
        for (int i = n - 1; i >= 0; i--) {
            erg = erg * x + poly[i];
        }
        return erg;
    }

    /** -----------------------------------------
     * - Doppel-Horner f(x) und f'(x) bestimmen <P>
     *-----------------------------------------*/
    public static double[] polyPxDPx(double[] poly, double x0) {
        // Doppel-Horner, der f(x) und auch die Ableitung
        // f'(x) = df/dx(x) fuer einen Wert x0 bestimmt
        // die Koeffizienten bestimmen dabei den Polynomverlauf
        // f(x) = poly[n]*x^n + poly[n-1]*x^(n-1) + ... poly[0]
        int n = poly.length - 1;
        double p = poly[n];
        double dp = 0;
        for (int j = n - 1; j >= 0; j--) {
            // dp has to be updated before p, because it needs p from the previous step. For {1, 2,
            // 3} at x0 = 2 the loop ends with p = 17 and dp = 14 = 2+6*2.
            dp = dp * x0 + p;
            p = p * x0 + poly[j];
        }
        // Index 0 holds f(x0) and index 1 holds f'(x0).
        return new double[]{p, dp};
    }

    /** ---------------------------------------------------------
     * - String sErg als Horner-Term des Polynoms bestimmen <P>
     * ---------------------------------------------------------*/
    public static String sKoeffZuHornerterm(double[] koeff) {
        // wandelt die double-Koeffizienten in einen String im
        // Horner-Schema um
        int n = koeff.length - 1;
        // The string starts with the leading koeff[n], and each lower entry is appended after
        // "*x". So {1, -2, 3} (1-2x+3x^2) becomes "(3.0*x-2.0)*x+1.0".
        String sErg = Double.toString(koeff[n]);
        for (int i = 0; i < n; i++) {
            // Negative values already carry their minus sign from Double.toString, so only
            // non-negative ones get an explicit "+".
            if (koeff[n - 1 - i] >= 0) {
                sErg += "*x+" + Double.toString(koeff[n - 1 - i]);
            }
            else {
                sErg += "*x" + Double.toString(koeff[n - 1 - i]);
            }
            // Every level except the last is wrapped in parentheses, so the next "*x" multiplies
            // the whole term built so far.
            if (i < n - 1) {
                sErg = "(" + sErg + ")";
            }
        }
        return sErg;
    }

    /**
     * - Funktion mit Hilfe des Horner-Schemas <P>
     *    z.B. darstellbar als in der Horner-Form als
     *    f(x) = (...((an(x-x0)+a_(n-1))*(x-x0)+a_(n-2))*
     *        (x-x0)+...)*(x-x0)+a0
     * - x, x0 = Argumente von f
     */
    public static double polyPxminusx0 (double a[], double x,
                                        double x0) {
        // Horner-Schema zur Bestimmung des Wertes eines Polynoms
        // pn(x)=a[n]*x^n+a[n-1]*x^(n-1)+..+a[2]*x^2+a[1]*x+a[0]
        // fuer ein Argument x-x0
        int n = a.length - 1;
        double erg = a[n];
        // This is the same scheme as polyPx with x-x0 as the argument, using coefficients relative
        // to (x-x0) as hornerKomplett returns them. For {1, 2} with x = 5 and x0 = 3 the result is
        // 2*2+1 = 5.
        for (int i = n - 1; i >= 0; i--) {
            erg = erg * (x - x0) + a[i];
        }
        return erg;
    }

    /**---------------------------------------------------------
     * reelles Ableiten eines Polynoms<P>
     * ---------------------------------------------------------
     * @param poly: Feld mit steigender Folge der Polynomkoeff.
     *              (beginnend mit const-coeff. poly[0],
     *              endend mit leading-coeff. poly[deg(p)])
     * @return Koeffizienten der 1. Ableitung
     */
    public static double[] hornerPolyPStrich(double poly[]) {
        // Berechnung der Koeff. fuer das abgeleitete Restpolynom
        if (1 >= poly.length) {
            // Empty or constant input has the zero polynomial {0} as its derivative.
            return new double[]{0};
        }
        int n = poly.length - 1;
        double polyFs[] = new double[n];
        for (int k = n; k > 0; k--) {
            // The x^k coefficient becomes k*poly[k] at index k-1, and poly[0] drops out, so {1, 2,
            // 3} gives {2, 6}. The input array is not written to.
            polyFs[k - 1] = k * poly[k];
        }
        return polyFs;
    }

    /**---------------------------------------------------------
     * - reelle i-fache Ableitung eines Polynoms <P>
     * ---------------------------------------------------------
     * @param poly: Feld mit steigender Folge der Polynomkoeff.
     *              (beginnend mit const-coeff. poly[0],
     *              endend mit leading-coeff. poly[deg(p)])
     * @param i: Ableitungsordnung
     * @return Koeffizienten der i-ten Ableitung
     */
    public static double[] hornerPolyPiStrich(double poly[], int i) {
        // A derivative order of at least the array length leaves only the zero polynomial.
        if (i >= poly.length) {
            return new double[]{0};
        }
        // n-fache Ableitung des Restpolynoms
        double polyFis[] = poly.clone();  // Ordnung 0: Kopie des Polynoms
        for (int j = 0; j < i; j++) {
            int n = poly.length - 1;
            polyFis = new double[n];
            for (int k = n; k > 0; k--) {
                polyFis[k - 1] = k * poly[k];
            }
            // Only the local parameter is rebound to the latest derivative, so each pass
            // differentiates the previous result and the caller's array stays unchanged. {1, 2, 3}
            // with i = 2 gives {6}.
            poly = polyFis;
        }
        return polyFis;
    }

    /**---------------------------------------------------------
     * - Bestimmung der reellen Koeffizienten des Polynoms
     * im vollstaendigen Horner-Schema <P>
     * ---------------------------------------------------------
     * @param poly: Feld mit steigender Folge der Polynomkoeff.
     *              (beginnend mit const-coeff. poly[0],
     *              endend mit leading-coeff. poly[deg(p)]),
     *              wird ueberschrieben
     * @param x0 Entwicklungspunkt
     * @return Koeffizienten bezueglich (x-x0)
     */
    public static double[] hornerKomplett(double poly[],
                                          double x0) {
        // Bestimmung der Koeffizienten des Polynoms im
        // Horner-Schema mit dem Entwicklungspunkt x0
        // p(x)=a[n]*x^n+a[n-1]*x^(n-1)+..+a[2]*x^2+a[1]*x+a[0]
        // x0 = Entwicklungspunkt
        int n = poly.length - 1;
        // This works in place and overwrites the caller's array. After pass j, poly[j] is the
        // coefficient of (x-x0)^j, and later passes only touch higher indices. {1, 2, 3} with x0 =
        // 1 becomes {6, 8, 3}, i.e. 6+8(x-1)+3(x-1)^2.
        for (int j = 0; j <= n; j++) {
            for (int i = n - 1; i >= j; i--) {
                poly[i] = poly[i + 1] * x0 + poly[i];
            }
            // falls "null" (Rundungsfehler), null dann setzen
            if (PolyTools.istNull(poly[j])) {
                // Values that PolyTools.istNull treats as zero are stored as exactly 0.
                poly[j] = 0;
            }
        }
        return poly;
    }

    /**---------------------------------------------------------
     * - Berechnung der Koeff. fuer das Restpolynom <P>
     *---------------------------------------------------------*/
    public static double[] polGradReduktion (double poly[]) {
        // Bestimmung der Koeff. einer
        // polynomom. Funktion, bei der der Grad um 1 reduziert ist
        // p(x)=a[n]*x^n+a[n-1]*x^(n-1)+..+a[2]*x^2+a[1]*x+a[0]
        int n = poly.length - 1;
        int nNeu = n-1;
        // Berechnung der Koeff. fuer den Quotienten-Polynom
        double polyNeu[] = new double[nNeu+1];
        for (int i = nNeu; i >= 0; i--) {
            // Each coefficient moves one index down and poly[0] is dropped, which gives
            // (p(x)-poly[0])/x. For example {0, 2, 3} gives {2, 3}, and a one-element array gives
            // an empty result.
            polyNeu[i]=poly[i+1];
        }
        return polyNeu;
    }

    /**
     *  --------------------------------------------------------------------
     * - (lineare) Deflation eines Polynoms mit Rest an einer
     *   bekannten Nullstelle x0 <P>
     * - EXPERIMENTELL!!!
     * --------------------------------------------------------------------
     * <P>
     * Zerlegung in der Form p(x) = (x-x0)*q(x)+r
     * @return Feld {Quotienten-Polynom q, Rest r}
     */
    public static double[][] deflationLinMitRest(double poly[], double x0) {
        // lineare Deflation eines Polynoms  an einer bekannten Nullstelle.
        // p(x) = (x-x0)*q(x)+r(x)
        // x0 -->  Nullstelle
        int n = poly.length - 1;            // Grad des ursprueglichen
        // Polynoms
        double zerlegPoly[] = new double[n + 1];
        // This is synthetic division: zerlegPoly[i] = poly[i] + zerlegPoly[i+1]*x0. Each rounded
        // value is the one the next step uses.
        zerlegPoly[n] = poly[n];
        for (int i = n - 1; i >= 0; i--) {
            zerlegPoly[i] = PolyTools.rundeGanzzahlig(poly[i] + zerlegPoly[i + 1] * x0);
        }
        double quotPoly[] = new double[n];
        // Quotienten-Polynom-Vektor
        for (int k = 0; k < n; k++) {
            // Indices 1..n hold the quotient of degree n-1, and index 0 holds the remainder p(x0).
            // Before rounding, {-6, 1, 1} with x0 = 2 gives quotient {3, 1} and remainder {0}.
            quotPoly[k] = zerlegPoly[k + 1];
        }
        double[] restPoly = new double[]{zerlegPoly[0]};
        // Rest
        return new double[][]{quotPoly, restPoly};
    }

    /** --------------------------------------------------------------------
     * - (quadratische) Deflation eines Polynoms mit Rest an einem
     *   bekannten Quadratfaktor <P>
     * - EXPERIMENTELL!!!
     * --------------------------------------------------------------------
     * Zerlegung in der Form
     * p(x) = q(x)*(x^2+p*x+q)+(r1*x+r0)
     * @return Feld {Quotienten-Polynom, {r1, r0}}
     */
    public static double[][] deflationQuadrMitRest(double poly[], double p, double q) {
        // Deflation eines Polynoms  an einem bekannten Quadratfaktor
        // x^2+p*x+q
        int n = poly.length - 1;           // Grad des ursprueglichen
        // Polynoms
        double[] zerlegPol = new double[n + 1];
        // Schritt 0---------------------------------------
        // für zerlegPol[n-0] und zerlegPol[n-1]  (Exponenten i = n und n-1)
        zerlegPol[n] = poly[n];    // Koeffizient von x^n
        // The top two entries have no q term because there is no zerlegPol[n+1]. The degree must
        // be at least 2, since the constant step reads zerlegPol[2].
        zerlegPol[n-1] = PolyTools.rundeGanzzahlig(poly[n-1]-p*zerlegPol[n]);
        // Schritt 1---------------------------------------
        for (int i = n-2; i > 0; i--) {
            /*
             * quadratisch, fuer (i > 0)
             *  xi  +  p*xi-1+q*x(i-2)
             */
            zerlegPol[i] = PolyTools.rundeGanzzahlig(
                    poly[i]-p*zerlegPol[i+1]-q*zerlegPol[i+2]);
        }
        // Schritt 2---------------------------------------
        // Konstante (i = 0)
        zerlegPol[0] = PolyTools.rundeGanzzahlig(poly[0]-q*zerlegPol[2]);
        // The constant remainder r0 has no p term, because r(x) = r1*x + r0. For {2, 3, 3, 1} =
        // (x^2+x+1)(x+2) with p = q = 1, the quotient is {2, 1} and the remainder is {0, 0}.
        double quotPoly[] = new double[n-1];
        // Quotienten-Polynom-Vektor
        for (int k = n-2; k >= 0; k--) {
            quotPoly[k] = zerlegPol[k+2];
        }
        // The remainder is ordered {r1, r0}, highest power first, unlike the coefficient arrays.
        double[] restPoly = new double[]{zerlegPol[1], zerlegPol[0]};
        // Rest-Polynom
        return new double[][]{quotPoly, restPoly};
    }

    /** --------------------------------------------------------------------
     * - (kubische) Deflation eines Polynoms mit Rest an einem
     *   bekannten kubischen Faktor <P>
     * EXPERIMENTELL!!!<p>
     * --------------------------------------------------------------------
     * Zerlegung in der Form
     * p(x) = q(x)*(x^3+b*x^2+c*x+d)+(r2*x^2+r1*x+r0)
     * @return Feld {Quotienten-Polynom, {r2, r1, r0}}
     */
    public static double[][] deflationKubMitRest(double poly[], double b, double c, double d) {
        // Deflation eines Polynoms  an einem bekannten Faktor
        // x^3+b*x^2+c*x+d
        int n = poly.length - 1;           // Grad des ursprueglichen
        // Polynoms
        double[] zerlegPol = new double[n+1];
        // This divides by x^3+b*x^2+c*x+d. Entries zerlegPol[k+3] are the quotient coefficients,
        // and indices 2, 1, 0 hold the remainder. zerlegPol[4] is read below, so the degree must
        // be at least 4.
        zerlegPol[n] = poly[n];
        // Schritt 1)Koeff. für Quotienten-Polynom-qi(x) und deren Summen
        // (immer diejenigen addieren, bei denen die Exponenten von x alle
        // gleich sind)
        zerlegPol[n-1] = PolyTools.rundeGanzzahlig(poly[n-1]-b*zerlegPol[n]);
        // The top entries lack the d term, and the first one also lacks c, because no higher
        // indices exist.
        zerlegPol[n-2] = PolyTools.rundeGanzzahlig(poly[n-2]-b*zerlegPol[n-1]-c*zerlegPol[n]);
        // ---------------------------------------
        for (int i = n-3; i > 1; i--) {
            /*
             * kubisch, fuer (i > 1)
             *  xi  +  b*xi-1+c*x(i-2)+d*x(i-3)
             */
            zerlegPol[i] = PolyTools.rundeGanzzahlig(
                    poly[i]-b*zerlegPol[i+1]-c*zerlegPol[i+2]-d*zerlegPol[i+3]);
        }
        // Schritt 2---------------------------------------
        // (i = 1) Berechnung von zerlegPol[1]
        zerlegPol[1] = PolyTools.rundeGanzzahlig(poly[1]-c*zerlegPol[3]-d*zerlegPol[4]);
        // Konstante (i = 0)
        zerlegPol[0] = PolyTools.rundeGanzzahlig(poly[0]-d*zerlegPol[3]);
        // For {1, 2, 2, 2, 1} = (x^3+x^2+x+1)(x+1) with b = c = d = 1, the quotient is {1, 1} and
        // the remainder is {0, 0, 0}.
        double quotPoly[] = new double[n-2];
        // Quotienten-Polynom-Vektor
        for (int k = n-3; k >= 0; k--) {
            quotPoly[k] = zerlegPol[k+3];
        }
        // The remainder is ordered {r2, r1, r0}, highest power first.
        double restPoly[] = new double[]{zerlegPol[2], zerlegPol[1], zerlegPol[0]};
        // Rest-Polynom
        return new double[][]{quotPoly, restPoly};
    }

    /** --------------------------------------------------------------------
     * - Deflation an einer bekannten komplexen Nullstelle z0 <P>
     * --------------------------------------------------------------------
     * Abdivision des Linearfaktors (z-z0), der Rest wird verworfen;
     * Real- und Imaginaerteile der Quotientenkoeffizienten werden
     * mit PolyTools.rundeGanzzahlig gerundet
     * @param aCpl Vektor der Polynomkoeffizienten
     * @param z0Cpl komplexes Argument z0, an dem die Abdivision vorgenommen wird
     * @return Quotientenpolynom; bei Grad kleiner 2 ein Feld mit NaN
     */
    public static Komplex0[] deflationCpl(Komplex0[] aCpl, Komplex0 z0Cpl) {
        int n = aCpl.length - 1;
        // A degree below 2 gives a one-element array holding NaN + 0i instead of a quotient.
        if (n < 2) {
            Komplex0[] exitCpl = new Komplex0[1];
            exitCpl[0] = new Komplex0(Double.NaN, 0);
            return exitCpl;
        }
        // Only the n quotient coefficients are built. The loop stops before index 0, so aCpl[0] is
        // never read and no remainder is formed. {-1, 0, 1} (z^2-1) with z0 = 1 gives {1, 1}, i.e.
        // z+1.
        Komplex0[] zerlegPolyCpl = new Komplex0[n];
        zerlegPolyCpl[n - 1] = aCpl[n].kplKopie();    // Leitkoeffizient
        for (int i = n - 1; i > 0; i--) {
            zerlegPolyCpl[i - 1] = zerlegPolyCpl[i].kplMul(z0Cpl).
                    kplAdd(aCpl[i]);
        }
        for (int k = n - 1; k > 0; k--) {
            zerlegPolyCpl[k].setRe(PolyTools.rundeGanzzahlig(zerlegPolyCpl[k].getRe()));
            zerlegPolyCpl[k].setIm(PolyTools.rundeGanzzahlig(zerlegPolyCpl[k].getIm()));
        }
        return zerlegPolyCpl;
    }

    /** --------------------------------------------------------------------
     * - Deflation an einer bekannten komplexen Nullstelle z0 <P>
     * mit Rest<P>
     * --------------------------------------------------------------------
     *  -----> aCpl(z) = (z-z0)*Quotientenpolynom + Rest
     * @param aCpl Vektor der Polynomkoeffizienten
     * @param z0Cpl komplexes Argument z0, an dem die Abdivision vorgenommen wird
     * @return Feld {Quotientenpolynom, {Rest}}
     */
    public static Komplex0[][] deflationCplMitRest(Komplex0[] aCpl, Komplex0 z0Cpl) {
        // abdividieren eines Linearfaktors bei bekannter Nullst. z0
        int n = aCpl.length - 1;
        Komplex0[] zerlegPolyCpl = new Komplex0[n + 1];
        // Leitkoeffizient
        zerlegPolyCpl[n] = aCpl[n].kplKopie();
        // Running the loop down to i = 0 leaves the remainder p(z0) at index 0.
        for (int i = n - 1; i >= 0; i--) {
            zerlegPolyCpl[i] = zerlegPolyCpl[i + 1].kplMul(z0Cpl).
                    kplAdd(aCpl[i]);
        }
        // Index 0 (the remainder) and index n (the leading coefficient) are not passed through the
        // rounding.
        for (int k = n - 1; k > 0; k--) {
            zerlegPolyCpl[k].setRe(PolyTools.rundeGanzzahlig(zerlegPolyCpl[k].getRe()));
            zerlegPolyCpl[k].setIm(PolyTools.rundeGanzzahlig(zerlegPolyCpl[k].getIm()));
        }
        // Quotienten Polynom - und Restpolynom-Vektoren -----------
        Komplex0[] quotPoly = new Komplex0[n];
        for (int k = 0; k < n; k++) {
            // The quotient array holds the same objects as zerlegPolyCpl, shifted down by one
            // index.
            quotPoly[k] = zerlegPolyCpl[k + 1];
        }
        Komplex0[] restPoly = new Komplex0[]{zerlegPolyCpl[0]};
        return new Komplex0[][]{quotPoly, restPoly};
    }

    /** -----------------------------------------
     * - Polynom mit den reellen Koeffizienten a[0]*x^0 bis a[n]*x^n
     *   an einer komplexen Stelle auswerten <P>
     *-----------------------------------------*/
    public static Komplex0 fPolynom(double a[], Komplex0 z0Cpl) {
        // Funktion liefert mit Horner f(z0) eines
        // univariaten Polynoms mit reellen Koeffizienten
        // fuer das komplexe Argument z0
        int n = a.length - 1;
        // Real coefficients enter as a[i]+0i. For {1, 0, 1} at z0 = i the steps give i, then i*i+1
        // = 0.
        Komplex0 ergCpl = new Komplex0(a[n], 0);
        for (int i = n - 1; i >= 0; i--) {
            ergCpl = ergCpl.kplMul(z0Cpl).kplAddDouble(a[i]);
        }
        return ergCpl;
    }

    /** -----------------------------------------
     * - komplexes Polynom mit den Koeffizienten a[0]*x^0 bis a[n]*x^n
     *   berechnen <P>
     *-----------------------------------------*/
    public static Komplex0 fPolynomCpl(Komplex0[] aCpl, Komplex0 z0Cpl) {
        // Funktion liefert mit Horner f(z0) eines komplexen,
        // univariaten Polynoms mit dem komplexen Argument z0
        int n = aCpl.length - 1;
        Komplex0 ergKpl = aCpl[n].kplKopie();
        for (int i = n - 1; i >= 0; i--) {
            ergKpl = ergKpl.kplMul(z0Cpl).kplAdd(aCpl[i]);
        }
        return ergKpl;
    }

    /** ------------------------------------------
     * - Berechnung/Reduktion der Koeff. fuer die 1. Ableitung des Komplex  <P>
     * Polynoms
     * ------------------------------------------
     * @param polyCpl Vektor, der die Koeffizienten des Polynoms enthaelt
     * @return 1. Ableitung
     */
    public static Komplex0[] hornerPolyFStrichCpl(Komplex0[] polyCpl) {
        if (1 >= polyCpl.length) {
            // The shared Komplex0.kpl0NULL field itself is returned, not a new object.
            return new Komplex0[]{Komplex0.kpl0NULL};
        }
        int n = polyCpl.length - 1;
        // Berechnung der Koeff. die 1. Ableitung (p'(x) bzw. f'(z))
        Komplex0[] polyFsCpl = new Komplex0[n];
        for (int k = n; k > 0; k--) {
            // This uses the same index rule as hornerPolyPStrich: k*polyCpl[k] goes to index k-1.
            polyFsCpl[k - 1] = polyCpl[k].kplMulDouble(k);
        }
        return polyFsCpl;
    }

    /**--------------------------------------------------
     * - Berechnung/Reduktion der Koeff. fuer eine Ableitung i-ter Ordnung
     * des Komplex Polynoms <P>
     * --------------------------------------------------
     * @param polyCpl Vektor, der die Koeffizienten des Polynoms enthaelt
     * @param i Ableitungsordnung
     * @return i-te Ableitung des Polynoms
     */
    public static Komplex0[] hornerPolyFiStrichCpl(Komplex0[] polyCpl, int i) {
        // As in hornerPolyPiStrich, a derivative order of at least the length gives the zero
        // polynomial.
        if (i >= polyCpl.length) {
            return new Komplex0[]{Komplex0.kpl0NULL};
        }
        // n-fache Ableitung des Restpolynoms
        Komplex0[] polyFis = polyCpl.clone();  // Ordnung 0: Kopie des Polynoms
        for (int j = 0; j < i; j++) {
            int n = polyCpl.length - 1;
            polyFis = new Komplex0[n];
            for (int k = n; k > 0; k--) {
                polyFis[k - 1] = polyCpl[k].kplMulDouble(k);
            }
            polyCpl = polyFis;
        }
        return polyFis;
    }

    /** ------------------------------------------
     * - Bestimmung der Koeffizienten des Komplex Polynoms
     * in Horner-Darstellung <P>
     * ------------------------------------------
     * @param polyCpl Vektor, der die komplexen Koeffizienten des Polynoms enthaelt
     * @param x0Cpl komplexer Entwicklungspunkt
     * @return Feld mit allen Koeffizienten des Polynoms im Horner-Schema
     */
    public static Komplex0[] hornerKomplettCpl(Komplex0[] polyCpl, Komplex0 x0Cpl) {
        int n = polyCpl.length - 1;
        for (int j = 0; j <= n; j++) {
            for (int i = n - 1; i >= j; i--) {
                // This is the complex form of hornerKomplett, and it overwrites the caller's array
                // in place.
                polyCpl[i] = polyCpl[i + 1].kplMul(x0Cpl).kplAdd(polyCpl[i]);
            }
            // falls "null" (Rundungsfehler), null dann setzen
            if (polyCpl[j].kplIstNull()) {
                // This stores the shared kpl0NULL reference itself in the array.
                polyCpl[j] = Komplex0.kpl0NULL;
            }
        }
        return polyCpl;
    }

    /** --------------------------------------------------------
     * - Initialisierung eines Komplex0-Feldes der Laenge n [....  ] <P>
     * --------------------------------------------------------
     * @param cplFeld FeldObjekt, das mit Komplex0-Instanzen initialisiert
     * werden soll (und zugleich als Resultfeld dient)
     * ----------------------------------------------------------
     * @return gefuelltes Feld [...]
     */
    public static Komplex0[] initKomplexFeld(Komplex0[] cplFeld) {
        // The given array is filled in place with new Komplex0() objects, and that same array is
        // returned.
        for (int i = 0; i < cplFeld.length; i++) {
            cplFeld[i] = new Komplex0();
        }
        return cplFeld;
    }
    /** ----------------------------------------------------------
     * - Sortierung eines Komplex0-Feldes der Laenge m+1 [..... ] <P>
     * mit  m := dim(cplFeld)-1
     * -----------------------------------------------------------
     * Methode erfolgt gemaess des InsertSort-Algorithmus nach dem Realteil;
     * sortiert werden die Eintraege ab Index 1, Index 0 bleibt unberuehrt
     * @param cplFeld zu sortierendes Feld
     * ----------------------------------------------------------
     * @return aufsteigend sortiertes Komplex0-Feld zurueck
     */
    public static Komplex0[] sortKomplexFeld(Komplex0[] cplFeld) {
        int m = cplFeld.length - 1;
        // This is an insertion sort by real part over indices 1..m. Because j starts at 2 and i
        // stops at 1, index 0 is never read or moved.
        for (int j = 2; j < m + 1; j++) {
            Komplex0 xCpl = cplFeld[j];
            // i ab letztem sortierten Eintrag
            int i = j - 1;
            // Only entries with a strictly larger real part are shifted, so entries with equal
            // real parts keep their order.
            while (i >= 1 && !cplFeld[i].kplReIstKleinerGleich(xCpl)) {
                // groesseres Element eine Stelle nach rechts verschieben
                cplFeld[i + 1] = cplFeld[i];
                i--;
            }
            // Einfuegeschritt
            cplFeld[i + 1] = xCpl;
        }
        return cplFeld;
    }

    /** ----------------------------------------------------------
     * - Erzeugung des normierten reellen Polynoms mit den gewuenschten
     *   NULLSTELLEN <P>
     * ----------------------------------------------------------
     *   p(x) = (x-x0)*(x-x1)*...*(x-x(n-1)) <P>
     * --------------------------------------------------------
     * @param nullst Feld doubles mit den NULLSTELLEN
     * @return Feld doubles mit den a[i]--Koeffizienten des Polynoms
     * von a[0] bis a[n] (a[n] = 1)
     */
    public static double[] erzeugePolynom(double nullst[]) {
        int n = nullst.length;
        double poly[] = new double[n+1];
        // Leitkoeffizient 1, restliche Koeffizienten 0
        poly[n] = 1;
        for (int i = 0; i < n; i++) {
            poly[i] = 0;
        }
        // Each pass multiplies by (x - nullst[n-k]) in place, taking roots from index 0 upward.
        // Roots {1, 2} give {2, -3, 1} = x^2-3x+2, and empty input gives {1}.
        for (int k = n; k > 0; k--) {
            for (int i = n; i > 0 ; i--) {
                // i runs downward, so n-i runs upward and poly[n-i+1] still holds its old value
                // when it is read.
                poly[n-i] = poly[n-i] - poly[n-i+1]*nullst[n-k];
            }
        }
        return poly;
    }

    /** ----------------------------------------------------
     * - Erzeugung des normierten Polynoms mit den gewuenschten
     *   Nullstellen in BigBruch-Arithmetik <P>
     * ----------------------------------------------------
     * @param nullst Array mit den Nullstellen
     * ----------------------------------------------------
     * @return Feld BigBruch mit den a[i]--Koeffizienten des Polynoms
     * von a[0] bis a[n] (a[n] = 1)
     */
    public static BigBruch[] erzeugePolynomBigBruch(double nullst[]) {
        int n = nullst.length;
        BigBruch[] nullstBig = new BigBruch[n];
        BigBruch[] polyBig = new  BigBruch[n+1];
        // BigBruch a[n] = 1 (leading-coeff BigBruch.EINS.)
        polyBig[n] = BigBruch.EINS;
        for (int i = 0; i < n; i++) {
            // intiale Instanziierung -----------------------------
            nullstBig[i]= new BigBruch(nullst[i]);
            polyBig[i] = new  BigBruch();
            // --------------------------------------------------
        }
        // This is the same product scheme as erzeugePolynom, in BigBruch arithmetic.
        for (int k = n; k > 0; k--) {
            for (int i = n; i > 0; i--) {
                polyBig[n-i] = polyBig[n-i].brSub(polyBig[n-i+1].
                        brMul(nullstBig[n-k]));
            }
        }
        return polyBig;

    }

    /** ----------------------------------------------------
     * Erzeugung des normierten komplexen Polynoms mit den
     * gewuenschten Nullstellen <P>
     * ----------------------------------------------------
     * @param nullstCpl Feld Komplex-Objekte mit den NULLSTELLEN
     * ----------------------------------------------------
     * @return Feld Komplex-Obj. mit den a[i]--Koeffizienten
     * von a[0] bis a[n] (a[n] = 1)
     */
    public static Komplex0[] erzeugePolynomCpl(Komplex0[] nullstCpl) {
        int n = nullstCpl.length;
        Komplex0[] polyCpl = new Komplex0[n+1];
        polyCpl[n]= Komplex0.kpl0EINS;
        for (int i = 0; i < n; i++) {
            // intiale Instanziierung -----------------------------
            polyCpl[i]= new Komplex0();
            // --------------------------------------------------
        }
        // This is the same product scheme as erzeugePolynom, with complex roots.
        for (int k = n; k > 0; k--) {
            for (int i = n; i > 0; i--) {
                polyCpl[n-i] = polyCpl[n-i].kplSub(polyCpl[n-i+1].
                        kplMul(nullstCpl[n-k]));
            }
        }
        return polyCpl;
    }
}
