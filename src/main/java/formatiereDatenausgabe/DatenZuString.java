package formatiereDatenausgabe;

import java.util.Locale;

import bigBruch.BigBruch;

/**
 * Formatierung von Zahlen, Punkten, Wertetabellen und Polynomen als Strings
 * (Dezimalpunkt, feste Anzahl Nachkommastellen).
 */
public class DatenZuString {

	/** Multiplikationszeichen zwischen Koeffizient und Potenz. */
	static final String MAL = "\u00b7";

	/**
	 * Liefert x mit nk Nachkommastellen, links mit Leerzeichen auf mindestens vk
	 * Vorkommastellen (einschließlich Vorzeichen) aufgefüllt; vk = 0 füllt nicht auf.
	 */
	public static String doubleZuFormatStr(double x, int vk, int nk) {
		String s = String.format(Locale.ROOT, "%." + nk + "f", x);
		int breite = vk + (nk > 0 ? nk + 1 : 0);
		StringBuilder sb = new StringBuilder();
		for (int i = s.length(); i < breite; i++)
			sb.append(' ');
		return sb.append(s).toString();
	}

	/** Liefert x mit nk Nachkommastellen, ohne Auffüllen. */
	public static String formatStr(double x, int nk) {
		return doubleZuFormatStr(x, 0, nk);
	}

	/**
	 * Liefert das Polynom als "titel = an·(x-x0)^n + ... + a1·(x-x0) + a0".
	 * <p>
	 * koeff[i] ist der Koeffizient der i-ten Potenz (koeff[0] das freie Glied).
	 * Bei x0 = 0 wird die Basis x, bei x0 &lt; 0 die Basis (x+|x0|) geschrieben.
	 * Null-Koeffizienten entfallen, die Koeffizienten ±1 werden vor Potenzen nicht
	 * geschrieben.
	 * 
	 * @param ges Mindestbreite jeder Koeffizientenzahl (0: ohne Auffüllen)
	 * @param nk Nachkommastellen
	 */
	public static String polKoeffZuString(String titel, double[] koeff, double x0, int ges, int nk) {
		String basis = "x";
		if (x0 > 0.0)
			basis = "(x-" + formatStr(x0, nk) + ")";
		else if (x0 < 0.0)
			basis = "(x+" + formatStr(-x0, nk) + ")";

		StringBuilder sb = new StringBuilder();
		for (int i = koeff.length - 1; i >= 0; i--) {
			double a = koeff[i];
			if (a == 0.0)
				continue;
			// Vorzeichen vor den Term, der Betrag folgt
			if (sb.length() == 0) {
				if (a < 0.0)
					sb.append('-');
			} else
				sb.append(a < 0.0 ? " - " : " + ");
			double betrag = Math.abs(a);
			if (i == 0 || betrag != 1.0) {
				String zahl = formatStr(betrag, nk);
				for (int k = zahl.length(); k < ges; k++)
					sb.append(' ');
				sb.append(zahl);
				if (i > 0)
					sb.append(MAL);
			}
			if (i > 0)
				sb.append(basis);
			if (i > 1)
				sb.append('^').append(i);
		}
		if (sb.length() == 0)
			sb.append('0');
		return titel + " = " + sb;
	}

	/** Liefert den Punkt als "titel(p0 ; p1 ; ...)" mit nk Nachkommastellen. */
	public static String punktZuString(String titel, double[] punkt, int nk) {
		StringBuilder sb = new StringBuilder(titel).append('(');
		for (int i = 0; i < punkt.length; i++) {
			if (i > 0)
				sb.append(" ; ");
			sb.append(formatStr(punkt[i], nk));
		}
		return sb.append(')').toString();
	}

	/**
	 * Liefert die Wertepaare (x[i], y[i]) als Tabelle unter dem Titel, eine Zeile
	 * je Paar mit laufender Nummer ab 1; jede Zeile endet mit einem Zeilenumbruch.
	 */
	public static String tabelleXYzuString(String titel, double[] x, double[] y, int nk) {
		int n = x.length;
		String[] sx = new String[n];
		String[] sy = new String[n];
		int bx = 1, by = 1;
		for (int i = 0; i < n; i++) {
			sx[i] = formatStr(x[i], nk);
			sy[i] = formatStr(y[i], nk);
			bx = Math.max(bx, sx[i].length());
			by = Math.max(by, sy[i].length());
		}
		String zeile = "%4s   %" + bx + "s   %" + by + "s\n";
		StringBuilder sb = new StringBuilder(titel).append('\n');
		sb.append(String.format(zeile, "i", "x", "y"));
		for (int i = 0; i < n; i++)
			sb.append(String.format(zeile, i + 1, sx[i], sy[i]));
		return sb.toString();
	}

	/**
	 * Liefert die Dezimalzahl s (auch in Exponentenschreibweise wie "1.0E-5") als
	 * gekürzten Bruch "z/n"; ganze Zahlen ohne Nenner.
	 */
	public static String formatZuBruchStr(String s) {
		return new BigBruch(s.trim()).brZuString();
	}
}
