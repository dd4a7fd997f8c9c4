/*
 * Holds one named attribute value with a numeric type code, and toString uses that code to choose
 * which field it prints. Fields a constructor does not set keep Integer.MIN_VALUE, NaN and null.
 * The copy constructor copies every field, so a copy prints the same as its source.
 */
package attrs;

public final class CustomValue {
    public final String name;
    public final int type;
    public int intValue;
    public float floatValue;
    public String stringValue;
    public boolean booleanValue;

    public CustomValue(CustomValue other) {
        this.intValue = Integer.MIN_VALUE;
        this.floatValue = Float.NaN;
        this.stringValue = null;
        this.name = other.name;
        type = other.type;
        this.intValue = other.intValue;
        this.floatValue = other.floatValue;
        this.stringValue = other.stringValue;
        this.booleanValue = other.booleanValue;
    }

    public CustomValue(String name, float value) {
        this.intValue = Integer.MIN_VALUE;
        this.floatValue = Float.NaN;
        this.stringValue = null;
        this.name = name;
        type = 901;
        this.floatValue = value;
    }

    public CustomValue(String name, int value) {
        this.intValue = Integer.MIN_VALUE;
        this.floatValue = Float.NaN;
        this.stringValue = null;
        this.booleanValue = false;
        this.name = name;
        // The int constructor uses code 902, so toString prints the value as colour hex rather
        // than as the plain decimal of code 900; no constructor here sets 900, 903, 904 or 905.
        type = 902;
        this.intValue = value;
    }

    @Override
    public final String toString() {
        String s = this.name + ':';
        switch (this.type) {
            case 900:
                return new StringBuilder(s).append(this.intValue).toString();
            case 901:
                return new StringBuilder(s).append(this.floatValue).toString();
            case 902:
                {
                    // Colour value printed as eight hex digits.
                    StringBuilder builder = new StringBuilder(s);
                    // Eight zeros are prefixed and then the last eight characters kept, which pads
                    // to a fixed width: 255 gives ff, then 000000ff, printed as name:#000000ff; -1
                    // gives ffffffff, which stays unchanged.
                    String s1 = "00000000" + Integer.toHexString(this.intValue);
                    return builder.append("#" + s1.substring(s1.length() - 8)).toString();
                }
            case 903:
                return new StringBuilder(s).append(this.stringValue).toString();
            case 904:
                return new StringBuilder(s).append(Boolean.valueOf(this.booleanValue)).toString();
            case 905:
                return new StringBuilder(s).append(this.floatValue).toString();
            // Any other code prints the name followed by ????.
            default:
                return s + "????";
        }
    }
}
