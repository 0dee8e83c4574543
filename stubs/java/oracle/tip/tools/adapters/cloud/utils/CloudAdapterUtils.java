/*
 * Stand-in for the host tool's adapter SDK: helpers on the host's context.
 */
package oracle.tip.tools.adapters.cloud.utils;

import java.util.Locale;

import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataBrowser;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapter;

public class CloudAdapterUtils {

    /** The context's "locale", else the default one. */
    public static Locale getLocale(AdapterPluginContext context) {
        Locale locale = (Locale) context.getContextObject("locale");
        return locale != null ? locale : Locale.getDefault();
    }

    /** The metadata browser of the adapter under "applicationAdapter". */
    public static CloudMetadataBrowser getMetadataBrowser(AdapterPluginContext context) {
        return ((CloudApplicationAdapter) context.getContextObject("applicationAdapter")).getMetadataBrowser();
    }
}
