/*
 * Holds a mutable triple of BigInteger coordinates with accessors, a text form, value comparison
 * and copying. The no-argument constructor sets z to one, while x and y start at zero.
 */
package bigInt;

import java.math.BigInteger;
import java.util.Objects;

public class Punkt3DBigAc {

    private BigInteger x, y, z;

    public Punkt3DBigAc() {
        x = BigInteger.ZERO;
        y = BigInteger.ZERO;
        z = BigInteger.ONE;
    }

    public Punkt3DBigAc(BigInteger ix, BigInteger iy, BigInteger iz) {
        x = ix;
        y = iy;
        z = iz;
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

       public BigInteger getZ() {
        return z;
    }

    public void setZ(BigInteger iz) {
        z = iz;
    }

    @Override
	public String toString() {
        return "(" + x + " ; " + y + " ; " + z + ")";
    }

    /**
     * Compares all three coordinates with Objects.equals, so null coordinates match each other; a
     * null argument throws NullPointerException.
     */
    public boolean equals (Punkt3DBigAc p3D) {
		if(Objects.equals(x, p3D.x) && Objects.equals(y, p3D.y) && Objects.equals(z, p3D.z)) return  true; 
		else return  false; 
    }

	@Override
	public Punkt3DBigAc clone() {
		   // Shares the immutable BigInteger references instead of copying them.
		   return(new Punkt3DBigAc(x, y, z));
		}

}
