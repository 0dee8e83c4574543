/*
 * Working replacement for the common JMS library: the wizard of a JMS endpoint on the host's context.
 */
package oracle.cloud.common.jms.pages;

import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import oracle.tip.tools.adapters.cloud.api.CloudAdapterFilter;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterUIBinding;
import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapter;

public abstract class JmsUIBinding implements ICloudAdapterUIBinding {

    protected AdapterPluginContext context;

    public JmsUIBinding(CloudAdapterFilter cloudAdapterFilter, Locale locale, String adapterDisplayName) {
        this.context = cloudAdapterFilter.getAdapterPluginContext();
    }

    /** Puts the saved endpoint's values (context "UIEditObject") back into the context. */
    protected void initializeFromEditContext() {
        Map<?, ?> saved = (Map<?, ?>) context.getContextObject("UIEditObject");
        if (saved != null) {
            for (Map.Entry<?, ?> entry : saved.entrySet()) {
                context.setContextObject((String) entry.getKey(), entry.getValue());
            }
        }
    }

    /** Hands the adapter's connection the context's properties and keeps it for the pages. */
    protected void useApplicationAdapterToInitialise(CloudApplicationAdapter adapter) {
        CloudConnection connection = adapter.getConnection();
        connection.setConnectionProperties((Properties) context.getContextObject("connectionProperties"));
        connection.getAuthenticationScheme();
        context.setContextObject("CA_UI_connection", connection);
    }
}
