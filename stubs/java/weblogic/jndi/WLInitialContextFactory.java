/*
 * Stand-in for the WLS client's JNDI factory: for a t3://host:port provider URL it checks the
 * principal and credentials against the stand-in WLS server (wls.StandInServer).
 */
package weblogic.jndi;

import java.io.IOException;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import wls.StandInServer;

public class WLInitialContextFactory implements InitialContextFactory {

    @Override
    public Context getInitialContext(Hashtable<?, ?> environment) throws NamingException {
        String url = (String) environment.get(Context.PROVIDER_URL);
        String address = url.substring(url.indexOf("://") + 3);
        int colon = address.lastIndexOf(':');
        try {
            StandInServer.fetch(address.substring(0, colon), address.substring(colon + 1),
                (String) environment.get(Context.SECURITY_PRINCIPAL), (String) environment.get(Context.SECURITY_CREDENTIALS));
        } catch (IOException | RuntimeException e) {
            NamingException failure = new NamingException(e.toString());
            failure.setRootCause(e);
            throw failure;
        }
        // the connected context; the stand-in server has nothing to look up
        return new InitialContext(true) {
        };
    }
}
