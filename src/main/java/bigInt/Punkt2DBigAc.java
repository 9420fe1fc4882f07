/*
 * Holds a mutable pair of BigInteger coordinates, starting at (0 ; 0) by default, with accessors,
 * a text form, comparison and copying.
 */
package bigInt;

import java.math.BigInteger;
import java.util.Objects;

public class Punkt2DBigAc {

    private BigInteger x, y;

    public Punkt2DBigAc() {
        x = BigInteger.ZERO;
        y = BigInteger.ZERO;
    }

    public Punkt2DBigAc(BigInteger ix, BigInteger iy) {
        x = ix;
        y = iy;
    }

    public BigInteger getX() {
        return x;
    }

    public void setX(BigInteger ix) {
        x = ix;
    }

    public BigInteger getY() {
        return y;
    }

    public void setY(BigInteger iy) {
        y = iy;
    }

    @Override
	public String toString() {
        return "(" + x + " ; " + y + ")";
    }

    /**
     * Overloads rather than overrides equals. Objects.equals lets null coordinates match, but a
     * null argument throws NullPointerException.
     */
    public boolean equals (Punkt2DBigAc p2D) {
		if(Objects.equals(x, p2D.x) && Objects.equals(y, p2D.y)) return  true; 
		else return  false; 
		}

	@Override
	public Punkt2DBigAc clone() {
		   // The copy shares the coordinate references, which suffices because BigInteger is
		   // immutable.
		   return(new Punkt2DBigAc(x, y));
		}

}
