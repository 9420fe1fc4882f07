/*
 * Declares an empty public class with no fields or methods.
 */
package dorriZo;

public class DorriZo {

}
