/*
 * Working replacement for the common JMS library: the configure page, where the user picks a queue or
 * topic ("JmsComponent") and then one of its destinations ("DestinationName").
 */
package oracle.cloud.common.jms.pages;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import oracle.cloud.common.jms.util.JmsUIConstants;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;

public abstract class JmsConfigPage extends JmsPage {

    public JmsConfigPage(AdapterPluginContext adapterPluginContext) {
        super(adapterPluginContext);
    }

    protected LinkedList<EditField> populateFields(List<String> destinations, LinkedList<EditField> fields) {
        fields.add(field("JmsComponent", Arrays.asList(JmsUIConstants.JMS_COMPONENTS)));
        fields.add(field("DestinationName", destinations));
        return fields;
    }
}
