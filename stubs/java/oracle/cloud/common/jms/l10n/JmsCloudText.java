/*
 * Working replacement for the common JMS library: its texts, from the bundle JmsText beside this class.
 */
package oracle.cloud.common.jms.l10n;

import java.util.Locale;
import java.util.ResourceBundle;

public class JmsCloudText {

    public static String getString(Locale locale, String key) {
        return ResourceBundle.getBundle("oracle.cloud.common.jms.l10n.JmsText", locale).getString(key);
    }
}
