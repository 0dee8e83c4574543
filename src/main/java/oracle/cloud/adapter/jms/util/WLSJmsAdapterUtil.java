package oracle.cloud.adapter.jms.util;

import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import oracle.cloud.adapter.jms.plugin.WLSJmsCloudConnection;
import oracle.cloud.common.jms.plugin.JmsMetadataBrowser;
import oracle.cloud.common.jms.util.JmsUIConstants;
import oracle.tip.tools.adapters.cloud.common.jms.destbrowser.JMSDestCloudObject;
import oracle.tip.tools.adapters.cloud.common.jms.destbrowser.common.JMSDestinationType;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.connection.AbstractCloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.TransformationModelBuilder;

/**
 * Helpers that join the pages and the adapter to the WebLogic JMS connection.
 */
public class WLSJmsAdapterUtil {

    /**
     * Browses all destinations of the wizard's connection ("CA_UI_connection"). Failures pass
     * through to the caller.
     */
    public static Map<String, List<JMSDestCloudObject>> getJMSDestinations(AdapterPluginContext adapterPluginContext) throws Exception {
        WLSJmsCloudConnection connection = (WLSJmsCloudConnection)adapterPluginContext.getContextObject("CA_UI_connection");
        return connection.getJMSDestinations(JMSDestinationType.ALL);
    }

    /**
     * Target URL of the chosen destination ("DestinationName"), looked up as a topic when isTopic
     * is "true" and as a queue otherwise.
     */
    public static String getDestinationTargetUrl(AdapterPluginContext adapterPluginContext, CloudConnection connection,
                                                 String protocol, String isTopic) throws Exception {
        String destinationName = (String)adapterPluginContext.getContextObject("DestinationName");
        JMSDestinationType type = "true".equals(isTopic) ? JMSDestinationType.TOPIC : JMSDestinationType.QUEUE;
        return ((WLSJmsCloudConnection)connection).getJMSDestinationTargetUrl(protocol, destinationName, type);
    }

    /**
     * Stores "IsTopic" on the connection and maps the endpoint's operation to the chosen
     * destination for the generator.
     */
    public static void setOperationMappingsForGenerator(TransformationModelBuilder modelBuilder, AbstractCloudConnection connection,
                                                        AdapterPluginContext adapterPluginContext) {
        String isTopic = String.valueOf(JmsUIConstants.JMS_COMPONENTS[1].equals(adapterPluginContext.getContextObject("JmsComponent")));
        connection.getConnectionProperties().setProperty("IsTopic", isTopic);

        Map<String, String> mapping = new LinkedHashMap<String, String>();
        mapping.put("DestinationName", (String)adapterPluginContext.getContextObject("DestinationName"));
        mapping.put("IsTopic", isTopic);
        JmsMetadataBrowser browser = (JmsMetadataBrowser)CloudAdapterUtils.getMetadataBrowser(adapterPluginContext);
        modelBuilder.addOperationMapping(browser.getOperationNode(), mapping);
    }

    /**
     * Opens and closes a JNDI context on the server over t3. Any failure is thrown.
     */
    public static void ping(String host, String port, String user, String password) throws NamingException {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.WLInitialContextFactory");
        env.put(Context.PROVIDER_URL, "t3://" + host + ":" + port);
        env.put(Context.SECURITY_PRINCIPAL, user);
        env.put(Context.SECURITY_CREDENTIALS, password);
        new InitialContext(env).close();
    }
}
