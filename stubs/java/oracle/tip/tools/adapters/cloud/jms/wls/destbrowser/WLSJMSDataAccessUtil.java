/*
 * Stand-in for the WLS client that reads a domain's JMS resources: it reads them from the
 * stand-in WLS server (wls.StandInServer) and does the filtering, module grouping and URL itself.
 */
package oracle.tip.tools.adapters.cloud.jms.wls.destbrowser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import oracle.tip.tools.adapters.cloud.common.jms.bean.DestinationType;
import oracle.tip.tools.adapters.cloud.common.jms.destbrowser.JMSDestObject;
import oracle.tip.tools.adapters.cloud.common.jms.destbrowser.JMSParentObject;
import oracle.tip.tools.adapters.cloud.common.jms.destbrowser.common.JMSDestinationType;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;
import wls.StandInServer;

public class WLSJMSDataAccessUtil {

    // columns of a domain row
    private static final int MODULE = 0, KIND = 1, NAME = 2, JNDI = 3, DISTRIBUTED = 4, REDELIVERY = 5, TARGETS = 6;

    /** The queues and topics that pass the filter, by module, or null when there are none. */
    public static List<JMSParentObject> getJMSDestinations(String protocol, String host, String port, String user,
            String password, JMSDestinationType filter, LoggerService logger) throws IOException {
        return modules(host, port, user, password, row -> !"ConnectionFactory".equals(row[KIND]) && passes(row, filter));
    }

    /** The connection factories of the module, or of all modules when it is null, by module, or null when there are none. */
    public static List<JMSParentObject> getJMSConnectionFactories(String protocol, String host, String port, String user,
            String password, String moduleName, boolean unused) throws IOException {
        return modules(host, port, user, password,
            row -> "ConnectionFactory".equals(row[KIND]) && (moduleName == null || moduleName.equals(row[MODULE])));
    }

    /** protocol://targets of the destination with that JNDI name and type, or null. */
    public static String getJMSDestinationTargetUrl(String protocol, String host, String port, String user,
            String password, String jndiName, DestinationType filter) throws IOException {
        for (String[] row : StandInServer.fetch(host, port, user, password)) {
            if (row[JNDI].equals(jndiName) && passes(row, (JMSDestinationType) filter)) {
                return protocol + "://" + row[TARGETS];
            }
        }
        return null;
    }

    private static boolean passes(String[] row, JMSDestinationType filter) {
        return filter == JMSDestinationType.ALL || filter.name().equalsIgnoreCase(row[KIND]);
    }

    private static List<JMSParentObject> modules(String host, String port, String user, String password,
            Predicate<String[]> wanted) throws IOException {
        Map<String, JMSParentObject> modules = new LinkedHashMap<String, JMSParentObject>();
        for (String[] row : StandInServer.fetch(host, port, user, password)) {
            if (wanted.test(row)) {
                modules.computeIfAbsent(row[MODULE], JMSParentObject::new).getChildren().add(new JMSDestObject(
                    row[NAME], row[JNDI], row[KIND], Boolean.parseBoolean(row[DISTRIBUTED]), Integer.parseInt(row[REDELIVERY])));
            }
        }
        return modules.isEmpty() ? null : new ArrayList<JMSParentObject>(modules.values());
    }
}
