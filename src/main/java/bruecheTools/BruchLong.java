package bruecheTools;

/**
 * Bruch aus zwei long-Zahlen, Vorzeichen im Zähler, Nenner > 0.
 */
public class BruchLong {

	private long zaehler;
	private long nenner;

	private BruchLong(long zaehler, long nenner) {
		this.zaehler = zaehler;
		this.nenner = nenner;
	}

	public long getZaehler() {
		return zaehler;
	}

	public long getNenner() {
		return nenner;
	}

	/**
	 * Liefert einen Bruch, der höchstens eps von z abweicht, über die Kettenbruchentwicklung
	 * von z: 0.3333333333333333 gibt 1/3.
	 */
	public static BruchLong dezZahlZuApproxBruch(double z, double eps) {
		double x = Math.abs(z);
		// Näherungsbrüche h/k mit h(-1)=1, h(-2)=0, k(-1)=0, k(-2)=1
		long h = 1, hAlt = 0, k = 0, kAlt = 1;
		double rest = x;
		do {
			long a = (long) Math.floor(rest);
			long hNeu = a * h + hAlt;
			long kNeu = a * k + kAlt;
			hAlt = h;
			kAlt = k;
			h = hNeu;
			k = kNeu;
			rest = rest - a;
			if (rest == 0)
				break;
			rest = 1 / rest;
		} while (Math.abs((double) h / k - x) > eps);
		return new BruchLong((z < 0) ? -h : h, k);
	}
}
