/*
 * Supplies localized message texts to Java's ResourceBundle lookup, which picks this class for the
 * iw locale by its name suffix. ResourceBundle calls getContents once to build its key-to-text
 * table, and callers then fetch a text using one of the public key constants.
 */
package oracle.adf.model.dvt.binding.resource;

import java.util.ListResourceBundle;

public class DataBindingsBundle_iw extends ListResourceBundle {
    /**
     * Each key appears exactly once in contents; a lookup with any other key passes to the parent
     * bundle, if set, else throws MissingResourceException.
     */
    public static final String NO_KEY_ATTRIBUTE = "noKeyAttribute";
    public static final String NONNUMERIC_ATTRIBUTE_MAPPING = "nonnumericAttributeMapping";
    public static final String DEFAULT_MEASURE_LABEL = "defMeasLabel";
    public static final String DEFAULT_VALUE_LABEL = "valueLabel";
    public static final String DRILL_TOTAL_LABEL = "totalLabel";
    public static final String SET_NOT_SUPPORTED = "setDataNotSupported";

    
    /**
     * {@inheritDoc}
     */
    @Override
    public Object[][] getContents() {
      // Hands back the shared static array itself, not a copy.
      return contents;  
    }

    /**
     * Each row pairs a key with its text; the {0} and {1} placeholders in the nonnumeric-mapping
     * text are filled positionally by whatever formatter the caller applies.
     */
    static final Object[][] contents = new Object[][] {
          {NO_KEY_ATTRIBUTE, "\u05DC\u05D0 \u05E6\u05D5\u05D9\u05E0\u05D4 \u05EA\u05DB\u05D5\u05E0\u05EA \u05DE\u05E4\u05EA\u05D7. \u05DE\u05E0\u05E1\u05D4 \u05DC\u05D4\u05E9\u05EA\u05DE\u05E9 \u05D1\u05D0\u05D9\u05E0\u05D3\u05E7\u05E1 \u05E9\u05D5\u05E8\u05D5\u05EA."},          
          {NONNUMERIC_ATTRIBUTE_MAPPING, "\u05EA\u05DB\u05D5\u05E0\u05D4 {0} \u05D4\u05D9\u05D0 \u05DE\u05E1\u05D5\u05D2 <{1}>. \u05D3\u05E8\u05D5\u05E9 \u05E1\u05D5\u05D2 \u05DE\u05E1\u05E4\u05E8\u05D9."}, 
          {DEFAULT_MEASURE_LABEL, "\u05DE\u05D9\u05D3\u05D4"}, 
          {DEFAULT_VALUE_LABEL, "\u05E2\u05E8\u05DA"}, 
          {DRILL_TOTAL_LABEL, "\u05E1\u05DA \u05D4\u05DB\u05DC"},
          {SET_NOT_SUPPORTED, "\u05D4\u05D2\u05D3\u05E8\u05EA \u05D4\u05E0\u05EA\u05D5\u05E0\u05D9\u05DD \u05DC\u05D0 \u05E0\u05EA\u05DE\u05DB\u05EA."}
      };
}
