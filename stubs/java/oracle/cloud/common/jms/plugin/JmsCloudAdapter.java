/*
 * Working replacement for the common JMS library: a JMS adapter, with one metadata browser.
 */
package oracle.cloud.common.jms.plugin;

import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataBrowser;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.impl.plugin.AbstractCloudApplicationAdapter;

public abstract class JmsCloudAdapter extends AbstractCloudApplicationAdapter {

    private JmsMetadataBrowser metadataBrowser;

    public JmsCloudAdapter(AdapterPluginContext pluginContext) {
        super(pluginContext);
    }

    @Override
    public CloudMetadataBrowser getMetadataBrowser() {
        if (metadataBrowser == null) {
            metadataBrowser = new JmsMetadataBrowser(getPluginContext());
        }
        return metadataBrowser;
    }
}
