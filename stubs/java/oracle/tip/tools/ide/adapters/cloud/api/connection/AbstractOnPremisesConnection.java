/*
 * Stand-in for the host tool's adapter SDK: a connection that may reach its server through the
 * on-premises agent. No agent can be had here: sendCommandToAgent runs the command on this
 * connection the way the agent would.
 */
package oracle.tip.tools.ide.adapters.cloud.api.connection;

public abstract class AbstractOnPremisesConnection extends AbstractCloudConnection {

    private boolean cloudContext = true;

    protected AbstractOnPremisesConnection(String name) {
        super(name);
    }

    public boolean isCloudContext() {
        return cloudContext;
    }

    public void setCloudContext(boolean cloudContext) {
        this.cloudContext = cloudContext;
    }

    /** Runs on the agent's side. */
    public abstract Object remoteCall(String command, Object input);

    /** The agent's reply, or the exception that the command ended with. */
    public Object sendCommandToAgent(String pluginID, String command, Object input) {
        boolean inCloud = cloudContext;
        try {
            return remoteCall(command, input);
        } catch (RuntimeException e) {
            return e;
        } finally {
            cloudContext = inCloud;
        }
    }
}
