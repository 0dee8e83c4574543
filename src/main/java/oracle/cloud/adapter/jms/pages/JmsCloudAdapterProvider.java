/*
 * Hands the UI framework a JMS UI binding for the given filter and locale, shown under the display
 * name JMS.
 */
package oracle.cloud.adapter.jms.pages;

import java.util.Locale;

import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterFilter;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterUIProvider;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterUIBinding;

/**
 * Provides the pages with which to configure the Jms adapter
 */
public class JmsCloudAdapterProvider extends CloudAdapterUIProvider {
    @Override
    public ICloudAdapterUIBinding getCloudAdapterUIBinding(CloudAdapterFilter cloudAdapterFilter, Locale locale) throws CloudAdapterException {
        return new WLSJmsUIBinding(cloudAdapterFilter, locale, "JMS");
    }

    @Override
    public String getLocalizedAdapterType(Locale locale) {
        // The locale is not consulted, so every locale gets this same label.
        return "Jms Endpoint";
    }

}
