/*
 * Stand-in for the host tool's adapter SDK: the host's services, as the context hands them out.
 */
package oracle.tip.tools.ide.adapters.cloud.api.service;

public class ServiceRegistry {

    private final LoggerService logger = new LoggerService();

    public Object getService(Class<?> serviceClass) {
        return serviceClass == LoggerService.class ? logger : null;
    }
}
