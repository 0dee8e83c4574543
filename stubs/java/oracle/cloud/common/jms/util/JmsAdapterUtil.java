/*
 * Working replacement for the common JMS library: factory properties, "key=value" entries separated by ";".
 */
package oracle.cloud.common.jms.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JmsAdapterUtil {

    /**
     * The entries of the first with those of the second put over them: an entry of the second
     * replaces the one with the same key, and is added when the first has none.
     */
    public static String getUpdatedFactoryProperties(String factoryProperties, String icsFactoryProperties) {
        if (icsFactoryProperties == null || icsFactoryProperties.trim().isEmpty()) {
            return factoryProperties;
        }
        Map<String, String> entries = new LinkedHashMap<String, String>();
        for (String entry : (factoryProperties + ";" + icsFactoryProperties).split(";")) {
            int eq = entry.indexOf('=');
            if (eq > 0) {
                entries.put(entry.substring(0, eq).trim(), entry.substring(eq + 1).trim());
            }
        }
        List<String> updated = new ArrayList<String>();
        for (Map.Entry<String, String> entry : entries.entrySet()) {
            updated.add(entry.getKey() + "=" + entry.getValue());
        }
        return String.join(";", updated);
    }
}
