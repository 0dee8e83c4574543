/*
 * Each test builds its own plug-in context through HostExample.newContext, pointing at one server
 * that listens on a local port for the whole class. It then drives the plug-in's factories, wizard
 * pages, connection and activation in the order the host does. Checks that the test names call
 * direct or through the agent run with "onPremise" set to false and true. Wizard choices are
 * written into the context and its model builder, which the assertions then read back. No test
 * reuses another's context, so values chosen on the pages never leak between tests.
 */
package oracle.cloud.adapter.jms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import example.HostExample;
import oracle.cloud.adapter.jms.pages.JmsCloudAdapterProvider;
import oracle.cloud.adapter.jms.plugin.JmsCloudApplicationAdapterFactory;
import oracle.cloud.adapter.jms.plugin.WLSJmsCloudAdapter;
import oracle.cloud.adapter.jms.plugin.WLSJmsCloudApplicationAdapterFactory;
import oracle.cloud.adapter.jms.plugin.WLSJmsCloudConnection;
import oracle.cloud.common.jms.l10n.JmsCloudText;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterFilter;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.common.jms.destbrowser.common.JMSDestinationType;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapter;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterException;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.TransformationModelBuilder;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import wls.StandInServer;

/**
 * The jobs of the plug-in, joined as the host joins them, against the stand-in WLS server.
 */
public class JmsEndpointTest {

    /**
     * Shared by every test; its getLocalPort supplies the "Port" property of context(boolean).
     */
    private static ServerSocket server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 lets the system pick a free port, and the user and password given here are the
        // ones context(boolean) sends; the domain file supplies the queues, topics and factories
        // the browse and target URL tests assert.
        server = StandInServer.start(0, "weblogic", "welcome1", "stubs/domain.txt");
    }

    @AfterClass
    public static void stopServer() throws IOException {
        server.close();
    }

    /**
     * Builds the connection properties the plug-in reads, under "Host", "Port", "username",
     * "password" and "onPremise"; newContext also puts a new TransformationModelBuilder under
     * "_ui_ModelBuilder", so each context gets its own model.
     */
    private static AdapterPluginContext context(int port, String password, boolean onPremise) {
        Properties properties = new Properties();
        properties.setProperty("Host", "localhost");
        properties.setProperty("Port", String.valueOf(port));
        properties.setProperty("username", "weblogic");
        properties.setProperty("password", password);
        properties.setProperty("onPremise", String.valueOf(onPremise));
        return HostExample.newContext(properties);
    }

    private static AdapterPluginContext context(boolean onPremise) {
        return context(server.getLocalPort(), "welcome1", onPremise);
    }

    /**
     * Gives the same connection setup as JmsUIBinding.useApplicationAdapterToInitialise:
     * properties are set before getAuthenticationScheme is called. Unlike the wizard, it does not
     * store the connection as "CA_UI_connection", so it exercises the connection on its own.
     */
    private static WLSJmsCloudConnection connection(AdapterPluginContext context) throws Exception {
        CloudApplicationAdapter adapter = new WLSJmsCloudApplicationAdapterFactory().createAdapter(context);
        WLSJmsCloudConnection connection = (WLSJmsCloudConnection) adapter.getConnection();
        connection.setConnectionProperties((Properties) context.getContextObject("connectionProperties"));
        connection.getAuthenticationScheme();
        return connection;
    }

    /**
     * Returns the pages keyed by id in wizard order, which openWizard asserts as welcome,
     * configure, headers, summary.
     */
    private static Map<String, ICloudAdapterPage> wizard(AdapterPluginContext context) throws CloudAdapterException {
        return new JmsCloudAdapterProvider().getCloudAdapterUIBinding(new CloudAdapterFilter(context, null), Locale.ROOT)
            .getEditPages(null);
    }

    /** Picks the component and destination, then the headers, as the user would. */
    private static LinkedList<EditField> configure(AdapterPluginContext context, String component, String destination)
            throws CloudAdapterException {
        // Each choose call writes the field values into the context and reads the fields again.
        // Choosing "JmsComponent" first is what fills the destination choices before
        // "DestinationName" is picked, and a null destination takes the first choice.
        Map<String, ICloudAdapterPage> pages = wizard(context);
        ICloudAdapterPage config = pages.get("JmsConfigurePageId");
        LinkedList<EditField> fields = HostExample.choose(config, config.getPageEditFields(), "JmsComponent", component);
        fields = HostExample.choose(config, fields, "DestinationName", destination);
        ICloudAdapterPage headers = pages.get("JmsHeadersPageId");
        // The headers page's updateBackEndModel also runs transferUIDataToModel, which writes the
        // operation mapping; its returned fields are not needed.
        HostExample.choose(headers, headers.getPageEditFields(), "JmsHeaders", "JMSCorrelationID,JMSType");
        return fields;
    }

    /**
     * Binds a free port and closes it on return, so a connection to the returned port is refused
     * unless something else has taken it meanwhile.
     */
    private static int closedPort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Test
    public void openWizard() throws Exception {
        assertEquals("Jms Endpoint", new JmsCloudAdapterProvider().getLocalizedAdapterType(Locale.ROOT));
        assertEquals(Arrays.asList("welcome", "JmsConfigurePageId", "JmsHeadersPageId", "summary"),
            new ArrayList<String>(wizard(context(false)).keySet()));
    }

    @Test
    public void reopenSavedEndpointOnlyInEditMode() throws Exception {
        // Null stands for an absent "UIReEntrantMode"; only Boolean.TRUE must restore the saved
        // values.
        for (Boolean editMode : new Boolean[] {true, false, null}) {
            AdapterPluginContext context = context(false);
            context.setContextObject("UIReEntrantMode", editMode);
            context.setContextObject("UIEditObject", Collections.singletonMap("JmsComponent", "Topic"));
            LinkedList<EditField> fields = wizard(context).get("JmsConfigurePageId").getPageEditFields();
            boolean restored = Boolean.TRUE.equals(editMode);
            // With edit mode on, the saved "Topic" comes back and the destination choices are the
            // domain's two topics; otherwise the component stays null and the destination field
            // has no choices.
            assertEquals(restored ? "Topic" : null, fields.get(0).getValue());
            assertEquals(restored ? Arrays.asList("jms/EventTopic", "jms/AlertTopic") : Collections.emptyList(),
                fields.get(1).getChoices());
        }
    }

    @Test
    public void configurePageListsQueuesOrTopics() throws Exception {
        // Queues come back in domain-file order; the topic case uses context(true) so both
        // connection modes feed the configure page.
        assertEquals(Arrays.asList("jms/OrderQueue", "jms/OrderErrorQueue", "jms/AuditQueue"),
            configure(context(false), "Queue", null).get(1).getChoices());
        assertEquals(Arrays.asList("jms/EventTopic", "jms/AlertTopic"),
            configure(context(true), "Topic", null).get(1).getChoices());
    }

    @Test
    public void configurePageFailsWithJMS001WhenServerIsUnreachable() throws Exception {
        try {
            // The configure page browses destinations when its fields are built, so an unreachable
            // port fails here with error code JMS001.
            wizard(context(closedPort(), "welcome1", false)).get("JmsConfigurePageId").getPageEditFields();
            fail();
        } catch (CloudAdapterException e) {
            assertEquals("JMS001", e.getErrorDetail().getCode());
        }
    }

    @Test
    public void headersPageWritesTheModel() throws Exception {
        AdapterPluginContext context = context(false);
        // Topic is JmsUIConstants.JMS_COMPONENTS[1], so setOperationMappingsForGenerator sets
        // IsTopic to "true". Its LinkedHashMap keeps DestinationName before IsTopic, which fixes
        // the toString order asserted below.
        configure(context, "Topic", "jms/AlertTopic");
        Map<CloudOperationNode, Map<String, String>> mappings =
            ((TransformationModelBuilder) context.getContextObject("_ui_ModelBuilder")).getOperationMappings();
        assertEquals(1, mappings.size());
        CloudOperationNode node = mappings.keySet().iterator().next();
        assertEquals("{DestinationName=jms/AlertTopic, IsTopic=true}", mappings.get(node).toString());
        // The comma-separated header choice "JMSCorrelationID,JMSType" ends up as the operation
        // node's two request parameters, in order.
        assertEquals(Arrays.asList("JMSCorrelationID", "JMSType"), node.getRequestParameters());
        assertEquals("true", ((WLSJmsCloudConnection) context.getContextObject("CA_UI_connection"))
            .getConnectionProperties().getProperty("IsTopic"));
    }

    @Test
    public void factoriesCreateAdapterWithOneCachedConnection() throws Exception {
        // The general JMS factory also yields the WebLogic adapter, and assertSame shows the
        // adapter hands back one cached connection, not a new one per call.
        CloudApplicationAdapter adapter = new JmsCloudApplicationAdapterFactory().createAdapter(context(false));
        assertTrue(adapter instanceof WLSJmsCloudAdapter);
        assertTrue(adapter.getConnection() instanceof WLSJmsCloudConnection);
        assertSame(adapter.getConnection(), adapter.getConnection());
        assertTrue(new WLSJmsCloudApplicationAdapterFactory().createAdapter(context(false)) instanceof WLSJmsCloudAdapter);
    }

    @Test
    public void pingDirectAndThroughAgent() throws Exception {
        // ping returns an object whose text is "success" in both modes.
        assertEquals("success", connection(context(false)).ping().toString());
        assertEquals("success", connection(context(true)).ping().toString());
    }

    @Test
    public void pingFailsOnWrongPasswordOrPort() throws Exception {
        // Covers a wrong password direct, a wrong password through the agent and a closed port;
        // each must report failure through ping's result rather than an exception.
        for (AdapterPluginContext context : new AdapterPluginContext[] {context(server.getLocalPort(), "wrong", false),
                context(server.getLocalPort(), "wrong", true), context(closedPort(), "welcome1", false)}) {
            assertTrue(connection(context).ping().toString().startsWith("failed: Test connection failed."));
        }
    }

    @Test
    public void browseIsTheSameDirectAndThroughAgent() throws Exception {
        // Comparing the toString of both maps checks the same keys, entries and order in one
        // assertion.
        Map<?, ?> direct = connection(context(false)).getJMSDestinations(JMSDestinationType.ALL);
        assertEquals(direct.toString(), connection(context(true)).getJMSDestinations(JMSDestinationType.ALL).toString());
        assertTrue(direct.get("Queues").toString().contains("(jms/AuditQueue, Queue, distributed true, redelivery limit 3)"));
        // Connection factories are listed as module/name, and the redelivery limit shows as -1 for
        // them.
        assertEquals("[OrdersModule/OrdersCF (jms/OrdersCF, ConnectionFactory, distributed false, redelivery limit -1), "
            + "EventsModule/EventsCF (jms/EventsCF, ConnectionFactory, distributed false, redelivery limit -1)]",
            direct.get("ConnectionFactories").toString());
    }

    @Test
    public void browseOfAnEmptyDomainGivesEmptyListsDirectAndThroughAgent() throws Exception {
        // An empty temporary file gives a domain with nothing in it; try-with-resources closes
        // this second server after both modes have run.
        try (ServerSocket empty = StandInServer.start(0, "weblogic", "welcome1",
                Files.createTempFile("domain", ".txt").toString())) {
            for (boolean onPremise : new boolean[] {false, true}) {
                Map<?, ?> destinations = connection(context(empty.getLocalPort(), "welcome1", onPremise))
                    .getJMSDestinations(JMSDestinationType.ALL);
                // The lists must exist and be empty; a missing key would show as null inside the
                // brackets instead of [].
                assertEquals("[[], [], []]", Arrays.asList(destinations.get("Queues"), destinations.get("Topics"),
                    destinations.get("ConnectionFactories")).toString());
            }
        }
    }

    @Test
    public void browseThroughAgentReportsTheAgentsError() throws Exception {
        try {
            // Unlike ping, browsing with a wrong password through the agent throws, and the
            // message must start with the agent's own error text.
            connection(context(server.getLocalPort(), "wrong", true)).getJMSDestinations(JMSDestinationType.ALL);
            fail();
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Error while fetching data User weblogic failed"));
        }
    }

    @Test
    public void targetUrlDirectAndThroughAgent() throws Exception {
        for (boolean onPremise : new boolean[] {false, true}) {
            WLSJmsCloudConnection connection = connection(context(onPremise));
            // The URL is the protocol prefix followed by two host:port addresses joined by a
            // comma. Looking the queue up as a topic, or looking up an unknown name, gives null
            // instead of throwing.
            assertEquals("t3://localhost:7003,localhost:7005",
                connection.getJMSDestinationTargetUrl("t3", "jms/AuditQueue", JMSDestinationType.QUEUE));
            assertNull(connection.getJMSDestinationTargetUrl("t3", "jms/AuditQueue", JMSDestinationType.TOPIC));
            assertNull(connection.getJMSDestinationTargetUrl("t3", "jms/Unknown", JMSDestinationType.QUEUE));
        }
    }

    @Test
    public void activationStoresFactoryProperties() throws Exception {
        AdapterPluginContext context = context(false);
        // A null destination picks the first queue, jms/OrderQueue; activation then saves the JNDI
        // settings as semicolon-separated key=value pairs under "FactoryProperties".
        configure(context, "Queue", null);
        ((WLSJmsCloudAdapter) context.getContextObject("applicationAdapter")).handleActivation(context);
        Properties properties = (Properties) context.getContextObject("connectionProperties");
        assertEquals("java.naming.factory.initial=weblogic.jndi.WLInitialContextFactory;"
            + "java.naming.provider.url=t3://localhost:7003", properties.getProperty("FactoryProperties"));
    }

    @Test
    public void activationOfTopicKeepsIcsFactoryProperties() throws Exception {
        // The ICS settings are set before the wizard runs; after activation the result starts with
        // the initial context factory, keeps the ICS provider URL on port 9001, adds
        // ThirdPartyJMSProvider=false and keeps the ICS principal last.
        AdapterPluginContext context = context(true);
        ((Properties) context.getContextObject("connectionProperties")).setProperty("IcsFactoryProperties",
            "java.naming.provider.url=t3://localhost:9001;java.naming.security.principal=ics");
        configure(context, "Topic", "jms/EventTopic");
        ((WLSJmsCloudAdapter) context.getContextObject("applicationAdapter")).handleActivation(context);
        assertEquals("java.naming.factory.initial=weblogic.jndi.WLInitialContextFactory;"
            + "java.naming.provider.url=t3://localhost:9001;ThirdPartyJMSProvider=false;java.naming.security.principal=ics",
            ((Properties) context.getContextObject("connectionProperties")).getProperty("FactoryProperties"));
    }

    @Test
    public void activationFailsWithoutTargetUrl() throws Exception {
        AdapterPluginContext context = context(false);
        configure(context, "Queue", null);
        // Replacing the destination after the wizard makes the target URL lookup give null, as
        // targetUrlDirectAndThroughAgent shows for this name, so activation must fail.
        context.setContextObject("DestinationName", "jms/Unknown");
        try {
            ((WLSJmsCloudAdapter) context.getContextObject("applicationAdapter")).handleActivation(context);
            fail();
        } catch (CloudApplicationAdapterException e) {
            // The expected message is the text JmsCloudText gives for
            // "config.destination.target.notfound" in the default locale.
            assertEquals(JmsCloudText.getString(Locale.getDefault(), "config.destination.target.notfound"), e.getMessage());
        }
    }
}
