/*
 * JMS application adapter for a WebLogic domain. getConnection keeps one connection per plugin
 * context by storing it under adapterConnection. On activation it asks WLSJmsAdapterUtil for the
 * provider URL of the destination's target and builds WebLogic JNDI factory properties from that
 * URL. It merges in any ICS factory properties the connection already holds and writes the result
 * back as FactoryProperties; without a URL, activation fails.
 */
package oracle.cloud.adapter.jms.plugin;

import java.util.Locale;
import java.util.Properties;

import oracle.cloud.adapter.api.activation.HandlesActivation;
import oracle.cloud.adapter.jms.util.WLSJmsAdapterUtil;
import oracle.cloud.common.jms.l10n.JmsCloudText;
import oracle.cloud.common.jms.plugin.JmsCloudAdapter;
import oracle.cloud.common.jms.util.JmsAdapterUtil;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterException;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;

/**
 * JmsCloudApplicationAdapter implementation.
 *
 */
public class WLSJmsCloudAdapter extends JmsCloudAdapter implements HandlesActivation {

    private LoggerService logger;

    public WLSJmsCloudAdapter(AdapterPluginContext apCtx) {
        super(apCtx);
        this.logger = (LoggerService)apCtx.getServiceRegistry().getService(LoggerService.class);
    }

    @Override
    public CloudConnection getConnection() {
        AdapterPluginContext ctx = getPluginContext();
        // Reuses a connection that an earlier call left in the context; anything stored there that
        // is not a CloudConnection is replaced.
        Object o = ctx.getContextObject("adapterConnection");
        if (o instanceof CloudConnection)
            return (CloudConnection)o;

        CloudConnection conn = new WLSJmsCloudConnection(ctx);
        ctx.setContextObject("adapterConnection", conn);
        return conn;
    }


    public void handleActivation(AdapterPluginContext adapterPluginContext) throws CloudApplicationAdapterException {

        String isTopic = null;
        String providerUrl = null;
        // Protocol handed to the URL lookup; t3 is WebLogic's native protocol.
        String protocol = "t3";
        Locale locale = CloudAdapterUtils.getLocale(adapterPluginContext);
        Properties connectionProperties = getConnection().getConnectionProperties();

        // isTopic stays null when the property is absent, and only the exact string true adds the
        // topic setting below.
        if (connectionProperties.containsKey("IsTopic")) {
            isTopic = connectionProperties.getProperty("IsTopic");
        }

        try {
            providerUrl = WLSJmsAdapterUtil.getDestinationTargetUrl(adapterPluginContext, getConnection(), protocol, isTopic);
        } catch (Exception e) {
            throw new CloudApplicationAdapterException(JmsCloudText.getString(locale, "config.destination.target.notfound") + e.getMessage());
        }
        
        if (null != providerUrl && !"".equals(providerUrl)) {
            
            String factoryProperties = "java.naming.factory.initial=weblogic.jndi.WLInitialContextFactory;" + 
                                       "java.naming.provider.url=" + providerUrl;
            
            if ("true".equals(isTopic)) {
                factoryProperties = factoryProperties + ";ThirdPartyJMSProvider=false;";
            }
            
            /**
             * Retain the ics factory properties and skip overriding them with urls from weblogic domain.
             */
            String icsFactoryProperties = connectionProperties.getProperty("IcsFactoryProperties");
            // The merged string is stored under FactoryProperties and the properties are set back
            // on the connection, so later getConnection calls on this context see the updated
            // value.
            factoryProperties = JmsAdapterUtil.getUpdatedFactoryProperties(factoryProperties, icsFactoryProperties);
            connectionProperties.put("FactoryProperties",factoryProperties);
            
            getConnection().setConnectionProperties(connectionProperties);
            
        }
        else {
            // A null or empty URL fails activation just as a failed lookup does, but no cause
            // message is appended.
            throw new CloudApplicationAdapterException(JmsCloudText.getString(locale,"config.destination.target.notfound"));
        }
    }
}
