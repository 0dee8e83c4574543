/*
 * Stand-in for the host tool's adapter SDK: what the host asks a plug-in for its wizard.
 */
package oracle.tip.tools.adapters.cloud.api;

import java.util.Locale;

public abstract class CloudAdapterUIProvider {

    public abstract ICloudAdapterUIBinding getCloudAdapterUIBinding(CloudAdapterFilter cloudAdapterFilter, Locale locale) throws CloudAdapterException;

    public abstract String getLocalizedAdapterType(Locale locale);
}
