/**
 * Holds one-character strings for the accented lowercase vowels and ñ, written as Unicode escapes.
 */
public class Char
{
    public static final String aaccute = "\u00e1";
    public static final String eaccute = "\u00e9";
    public static final String iaccute = "\u00ed";
    public static final String oaccute = "\u00f3";
    public static final String uaccute = "\u00fa";
    public static final String ntilde = "\u00f1";
}
