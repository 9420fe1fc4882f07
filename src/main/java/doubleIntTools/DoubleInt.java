package doubleIntTools;

/**
 * Paar aus einer double- und einer int-Zahl, z.B. Koeffizient und Exponent
 * eines Monoms.
 */
public class DoubleInt {

	private final double d;
	private final int i;

	/** Konstruktor für das Paar (d, i). */
	public DoubleInt(double d, int i) {
		this.d = d;
		this.i = i;
	}

	public double getD() {
		return d;
	}

	public int getI() {
		return i;
	}
}
