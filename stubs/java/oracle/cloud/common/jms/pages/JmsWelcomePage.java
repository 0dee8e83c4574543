/*
 * Working replacement for the common JMS library: the welcome page, which asks nothing.
 */
package oracle.cloud.common.jms.pages;

import java.util.LinkedList;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;

public class JmsWelcomePage extends JmsPage {

    public JmsWelcomePage(AdapterPluginContext adapterPluginContext) {
        super(adapterPluginContext);
    }

    @Override
    public LinkedList<EditField> getPageEditFields() {
        return new LinkedList<EditField>();
    }
}
