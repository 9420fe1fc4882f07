package komplexe.Zahlen;

import formatiereDatenausgabe.DatenZuString;

/**
 * Komplexe Zahl re + i·im mit double-Komponenten.
 * <p>
 * Real- und Imaginärteil sind über die Setter änderbar; die Rechenoperationen
 * lassen this unverändert und liefern stets ein neues Objekt.
 */
public class Komplex0 {

	/** Absolute Schranke, unterhalb derer ein Teil als Null gilt. */
	static final double EPS = 1.0e-14;

	/** Die Zahl 0 (gemeinsam genutzt, nicht verändern). */
	public static final Komplex0 kpl0NULL = new Komplex0(0.0, 0.0);
	/** Die Zahl 1 (gemeinsam genutzt, nicht verändern). */
	public static final Komplex0 kpl0EINS = new Komplex0(1.0, 0.0);
	/** Die Zahl 2 (gemeinsam genutzt, nicht verändern). */
	public static final Komplex0 kpl0ZWEI = new Komplex0(2.0, 0.0);

	private double re;
	private double im;

	/** Konstruktor für die Zahl 0. */
	public Komplex0() {
		this(0.0, 0.0);
	}

	/** Konstruktor für re + i·im. */
	public Komplex0(double re, double im) {
		this.re = re;
		this.im = im;
	}

	public double getRe() {
		return re;
	}

	public void setRe(double re) {
		this.re = re;
	}

	public double getIm() {
		return im;
	}

	public void setIm(double im) {
		this.im = im;
	}

	/** Liefert r·e^(i·phi) aus Betrag r und Winkel phi (im Bogenmaß). */
	public static Komplex0 kplPolar(double r, double phi) {
		return new Komplex0(r * Math.cos(phi), r * Math.sin(phi));
	}

	/** Liefert die Summe von this und b. */
	public Komplex0 kplAdd(Komplex0 b) {
		return new Komplex0(re + b.re, im + b.im);
	}

	/** Liefert die Differenz this - b. */
	public Komplex0 kplSub(Komplex0 b) {
		return new Komplex0(re - b.re, im - b.im);
	}

	/** Liefert das Produkt von this und b. */
	public Komplex0 kplMul(Komplex0 b) {
		return new Komplex0(re * b.re - im * b.im, re * b.im + im * b.re);
	}

	/** Liefert den Quotienten this / b. */
	public Komplex0 kplDiv(Komplex0 b) {
		double nenner = b.re * b.re + b.im * b.im;
		return new Komplex0((re * b.re + im * b.im) / nenner, (im * b.re - re * b.im) / nenner);
	}

	/** Liefert die Summe von this und der reellen Zahl d. */
	public Komplex0 kplAddDouble(double d) {
		return new Komplex0(re + d, im);
	}

	/** Liefert das Produkt von this und der reellen Zahl d. */
	public Komplex0 kplMulDouble(double d) {
		return new Komplex0(re * d, im * d);
	}

	/** Liefert den Quotienten d / this der reellen Zahl d durch this. */
	public Komplex0 kplDivDoubleKehrwert(double d) {
		return new Komplex0(d, 0.0).kplDiv(this);
	}

	/** Liefert den Betrag |this|. */
	public double kplBetrag() {
		return Math.hypot(re, im);
	}

	/** Liefert die konjugiert komplexe Zahl re - i·im. */
	public Komplex0 kplKonj() {
		return new Komplex0(re, -im);
	}

	/** Liefert eine Kopie von this. */
	public Komplex0 kplKopie() {
		return new Komplex0(re, im);
	}

	/**
	 * Liefert beide Quadratwurzeln: [0] den Hauptwert (Realteil &gt;= 0, bei
	 * Realteil 0 Imaginärteil &gt;= 0), [1] die negative Wurzel.
	 */
	public Komplex0[] kplSqrt() {
		double betrag = kplBetrag();
		Komplex0 w;
		if (betrag == 0.0) {
			w = new Komplex0(0.0, 0.0);
		} else {
			// t = sqrt((|re| + |z|)/2) vermeidet Auslöschung
			double t = Math.sqrt((Math.abs(re) + betrag) / 2.0);
			if (re >= 0.0)
				w = new Komplex0(t, im / (2.0 * t));
			else
				w = new Komplex0(Math.abs(im) / (2.0 * t), im >= 0.0 ? t : -t);
		}
		return new Komplex0[] { w, new Komplex0(-w.re, -w.im) };
	}

	/** Ob Real- und Imaginärteil betragsmäßig kleiner als {@link #EPS} sind. */
	public boolean kplIstNull() {
		return Math.abs(re) < EPS && Math.abs(im) < EPS;
	}

	/** Ob this und b exakt gleiche Real- und Imaginärteile haben. */
	public boolean kplIstGleich(Komplex0 b) {
		return re == b.re && im == b.im;
	}

	/** Ob der Realteil von this kleiner oder gleich dem Realteil von b ist. */
	public boolean kplReIstKleinerGleich(Komplex0 b) {
		return re <= b.re;
	}

	/** Liefert die Zahl als "re + im·i" bzw. "re - |im|·i" mit nk Nachkommastellen. */
	public String komplexZuString(int nk) {
		String vz = (im < 0.0) ? " - " : " + ";
		return DatenZuString.formatStr(re, nk) + vz + DatenZuString.formatStr(Math.abs(im), nk) + "\u00b7i";
	}
}
