/*
 * Example that plays the host tool's part: it loads the plug-in through its adapter factory and UI
 * provider, tests the connection, browses the domain, walks the wizard, activates the endpoint
 * and opens it again in edit mode. Arguments: HOST PORT USER PASSWORD ONPREMISE.
 */
package example;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

import oracle.cloud.adapter.api.activation.HandlesActivation;
import oracle.cloud.adapter.jms.pages.JmsCloudAdapterProvider;
import oracle.cloud.adapter.jms.plugin.WLSJmsCloudApplicationAdapterFactory;
import oracle.cloud.adapter.jms.plugin.WLSJmsCloudConnection;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterFilter;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.common.jms.destbrowser.JMSDestCloudObject;
import oracle.tip.tools.adapters.cloud.common.jms.destbrowser.common.JMSDestinationType;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapter;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.TransformationModelBuilder;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;

public class HostExample {

    public static void main(String[] args) throws Exception {
        Properties properties = new Properties();
        properties.setProperty("Host", args[0]);
        properties.setProperty("Port", args[1]);
        properties.setProperty("username", args[2]);
        properties.setProperty("password", args[3]);
        properties.setProperty("onPremise", args[4]);
        AdapterPluginContext context = newContext(properties);
        TransformationModelBuilder modelBuilder = (TransformationModelBuilder) context.getContextObject("_ui_ModelBuilder");

        CloudApplicationAdapter adapter = new WLSJmsCloudApplicationAdapterFactory().createAdapter(context);
        WLSJmsCloudConnection connection = (WLSJmsCloudConnection) adapter.getConnection();
        connection.setConnectionProperties(properties);
        connection.getAuthenticationScheme();
        System.out.println("adapter " + adapter.getClass().getSimpleName() + ", connection "
            + connection.getClass().getSimpleName() + ", onPremise " + connection.isOnPremise());
        System.out.println("test connection: " + connection.ping());

        Map<String, List<JMSDestCloudObject>> destinations = connection.getJMSDestinations(JMSDestinationType.ALL);
        for (String kind : new String[] {"Queues", "Topics", "ConnectionFactories"}) {
            System.out.println(kind + ": " + destinations.get(kind));
        }
        String queue = destinations.get("Queues").get(0).getJndiName();
        System.out.println("target URL of " + queue + ": " + connection.getJMSDestinationTargetUrl("t3", queue, JMSDestinationType.QUEUE));

        JmsCloudAdapterProvider provider = new JmsCloudAdapterProvider();
        System.out.println(provider.getLocalizedAdapterType(Locale.getDefault()) + " wizard:");
        Map<String, ICloudAdapterPage> pages =
            provider.getCloudAdapterUIBinding(new CloudAdapterFilter(context, null), Locale.getDefault()).getEditPages(null);
        for (Map.Entry<String, ICloudAdapterPage> page : pages.entrySet()) {
            LinkedList<EditField> fields = page.getValue().getPageEditFields();
            if (page.getKey().equals("JmsConfigurePageId")) {
                fields = choose(page.getValue(), fields, "JmsComponent", "Queue");
                fields = choose(page.getValue(), fields, "DestinationName", null);
                System.out.println("destinations to choose from: " + fields.get(1).getChoices());
            } else if (page.getKey().equals("JmsHeadersPageId")) {
                fields = choose(page.getValue(), fields, "JmsHeaders", "JMSCorrelationID,JMSPriority");
            } else {
                page.getValue().updateBackEndModel(fields);
            }
            System.out.println("  page " + page.getKey() + ": " + fields);
        }
        for (Map.Entry<CloudOperationNode, Map<String, String>> mapping : modelBuilder.getOperationMappings().entrySet()) {
            System.out.println("model: operation " + mapping.getKey().getName() + " -> " + mapping.getValue()
                + ", request parameters " + mapping.getKey().getRequestParameters() + ", IsTopic "
                + connection.getConnectionProperties().getProperty("IsTopic"));
        }

        ((HandlesActivation) adapter).handleActivation(context);
        for (String name : new TreeSet<String>(connection.getPersistentPropertyNames())) {
            if (properties.containsKey(name)) {
                System.out.println("saved " + name + " = " + properties.getProperty(name));
            }
        }

        AdapterPluginContext editContext = newContext(properties);
        Map<String, Object> saved = new HashMap<String, Object>();
        for (String name : new String[] {"JmsComponent", "DestinationName", "JmsHeaders"}) {
            saved.put(name, context.getContextObject(name));
        }
        editContext.setContextObject("UIReEntrantMode", Boolean.TRUE);
        editContext.setContextObject("UIEditObject", saved);
        System.out.println("edit mode, configure page: " + provider.getCloudAdapterUIBinding(new CloudAdapterFilter(editContext, null),
            Locale.getDefault()).getEditPages(null).get("JmsConfigurePageId").getPageEditFields());
    }

    /** The context that the host gives the plug-in for one endpoint. */
    public static AdapterPluginContext newContext(Properties connectionProperties) {
        AdapterPluginContext context = new AdapterPluginContext("jms", "JmsEndpoint");
        context.setContextObject("connectionProperties", connectionProperties);
        context.setContextObject("_ui_ModelBuilder", new TransformationModelBuilder());
        return context;
    }

    /** Sets the field's value (null: its first choice), hands the fields back and shows the page again. */
    public static LinkedList<EditField> choose(ICloudAdapterPage page, LinkedList<EditField> fields, String name, String value)
            throws CloudAdapterException {
        for (EditField field : fields) {
            if (field.getName().equals(name)) {
                field.setValue(value != null ? value : field.getChoices().get(0));
            }
        }
        page.updateBackEndModel(fields);
        return page.getPageEditFields();
    }
}
