/*
 * Working replacement for the common JMS library: the summary page, which shows the chosen values.
 */
package oracle.cloud.common.jms.pages;

import java.util.Arrays;
import java.util.LinkedList;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;

public class JmsSummaryPage extends JmsPage {

    public JmsSummaryPage(AdapterPluginContext adapterPluginContext) {
        super(adapterPluginContext);
    }

    @Override
    public LinkedList<EditField> getPageEditFields() {
        return new LinkedList<EditField>(Arrays.asList(field("JmsComponent", null),
            field("DestinationName", null), field("JmsHeaders", null)));
    }
}
