/*
 * Stand-in for the host tool's adapter SDK: a field of a wizard page: its name, its value and, for
 * a choice, the values to choose from.
 */
package oracle.tip.tools.presentation.uiobjects.sdk;

import java.util.List;

public class EditField {

    private final String name;
    private String value;
    private final List<String> choices;

    public EditField(String name, String value, List<String> choices) {
        this.name = name;
        this.value = value;
        this.choices = choices;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<String> getChoices() {
        return choices;
    }

    @Override
    public String toString() {
        return name + "=" + value + (choices == null ? "" : " of " + choices);
    }
}
