/*
 * Factory the plugin framework calls to obtain the JMS application adapter; each createAdapter
 * call returns a new WLSJmsCloudAdapter bound to the given plugin context, with no caching or
 * checks.
 */
package oracle.cloud.adapter.jms.plugin;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapter;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterException;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterFactory;

/**
 * Entry point for JMS application adapter implementation.
 *
 */
public class JmsCloudApplicationAdapterFactory implements CloudApplicationAdapterFactory {

    public JmsCloudApplicationAdapterFactory() {
    }

    @Override
    public CloudApplicationAdapter createAdapter(AdapterPluginContext ctx) throws CloudApplicationAdapterException {
        return new WLSJmsCloudAdapter(ctx);
    }
}
