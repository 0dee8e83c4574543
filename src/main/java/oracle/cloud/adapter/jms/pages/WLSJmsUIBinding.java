/*
 * Binds the JMS adapter's pages to the UI framework. The constructor lets the parent set up the
 * shared context and reloads earlier choices when the wizard is reopened for editing. When the
 * filter carries no application instance id, it creates a WLSJmsCloudAdapter, stores it in the
 * context and lets the parent initialise from it. getEditPages lists the pages in display order.
 */
package oracle.cloud.adapter.jms.pages;

import java.util.LinkedHashMap;
import java.util.Locale;

import oracle.cloud.adapter.jms.plugin.WLSJmsCloudAdapter;
import oracle.cloud.common.jms.pages.JmsSummaryPage;
import oracle.cloud.common.jms.pages.JmsUIBinding;
import oracle.cloud.common.jms.pages.JmsWelcomePage;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterFilter;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;
import oracle.tip.tools.ide.adapters.cloud.impl.plugin.AbstractCloudApplicationAdapter;

/**
 * Class implementing the ICloudAdapterUIBinding for the JMS adapter
 */
public class WLSJmsUIBinding extends JmsUIBinding {

    /**
     * Field initialisers run after the parent constructor, so context is already set here; a
     * missing UIIsInbound entry counts as outbound.
     */
    private boolean inbound = context.getContextObject("UIIsInbound") != null ? (Boolean)context.getContextObject("UIIsInbound") : false;
    private LoggerService logger;

    public WLSJmsUIBinding(CloudAdapterFilter cloudAdapterFilter, Locale locale, String adapterDisplayName) throws CloudAdapterException {
    	super(cloudAdapterFilter, locale, adapterDisplayName);

        Object editMode = context.getContextObject("UIReEntrantMode");
        if (editMode != null && ((Boolean) editMode).booleanValue()) {
            // In edit mode, so we have to initialize the collections from
            // the edit object
            initializeFromEditContext();
        }

        try {
        	//Initialise the application adapter and the metadata browser.
        	if(cloudAdapterFilter.getApplicationInstanceId() == null){
        		AbstractCloudApplicationAdapter jmsApplicationAdapter = new WLSJmsCloudAdapter(context);
                context.setContextObject("applicationAdapter",jmsApplicationAdapter);
                super.useApplicationAdapterToInitialise(jmsApplicationAdapter);
            }
        }
        catch (Exception e){
            // Only the message is kept; the original exception and its stack trace are not carried
            // into the CloudAdapterException.
            throw new CloudAdapterException(e.getMessage());
        }
    }

    @Override
    public LinkedHashMap <String, ICloudAdapterPage> getEditPages(Object editObject) {
        // A LinkedHashMap keeps insertion order, so the pages appear as welcome, configure,
        // headers, summary; each call builds new page objects over the same context.
        LinkedHashMap <String, ICloudAdapterPage> editPages = new LinkedHashMap <String, ICloudAdapterPage>();
        
        editPages.put("welcome", new JmsWelcomePage(context));
        editPages.put("JmsConfigurePageId", new WLSJmsConfigPage(context));
        editPages.put("JmsHeadersPageId", new WLSJmsHeadersPage(context));
        editPages.put("summary", new JmsSummaryPage(context));
        
        return editPages;
    }

}
