/*
 * Serves a WebLogic JMS connection, handling connection tests and browsing of queues, topics and
 * connection factories, either directly against the WebLogic server or by forwarding commands to
 * an on-premises agent. When isOnPremise and isCloudContext both hold, ping, getJMSDestinations
 * and getJMSDestinationTargetUrl send a "ping" or "browseMetadata" command through
 * sendCommandToAgent, and the agent side answers in remoteCall by running the same direct fetch
 * methods. Destination lists travel between the two sides as a header line followed by
 * pipe-separated lines; loadWLSJMSData writes them and getWLSDestinationsData reads them. Both
 * paths end in a map with "Queues", "Topics" and "ConnectionFactories" lists. Every direct call
 * reads Host and Port from the connection properties and credentials from the authenticationScheme
 * field, which getAuthenticationScheme must have created first.
 */
package oracle.cloud.adapter.jms.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import oracle.cloud.adapter.jms.util.WLSJmsAdapterUtil;
import oracle.tip.tools.adapters.cloud.common.jms.bean.DestinationType;
import oracle.tip.tools.adapters.cloud.common.jms.destbrowser.JMSDestCloudObject;
import oracle.tip.tools.adapters.cloud.common.jms.destbrowser.JMSDestObject;
import oracle.tip.tools.adapters.cloud.common.jms.destbrowser.JMSParentObject;
import oracle.tip.tools.adapters.cloud.common.jms.destbrowser.common.JMSDestinationType;
import oracle.tip.tools.adapters.cloud.jms.wls.destbrowser.WLSJMSDataAccessUtil;
import oracle.tip.tools.ide.adapters.cloud.api.connection.AbstractOnPremisesConnection;
import oracle.tip.tools.ide.adapters.cloud.api.connection.AuthenticationScheme;
import oracle.tip.tools.ide.adapters.cloud.api.connection.PingStatus;
import oracle.tip.tools.ide.adapters.cloud.api.connection.UsernamePasswordScheme;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;

public class WLSJmsCloudConnection extends AbstractOnPremisesConnection {

	private AdapterPluginContext pluginContext;
	/**
	 * Created lazily by getAuthenticationScheme; invokePing and the fetch methods read this field
	 * directly, so it must already be set when they run.
	 */
	private UsernamePasswordScheme authenticationScheme;
	/**
	 * Looked up once from the plugin context's service registry in the constructor and used by
	 * every method for logging.
	 */
	private LoggerService logger;

	// header line of the serialized destination data
	private static final String HEADER_DATA = "COMPONENT:NAME:JNDINAME:MODULENAME\n";

	/**
	 * Creates the connection for the given plugin context.
	 * 
	 * @param context <code>AdapterPluginContext</code>
	 */
	public WLSJmsCloudConnection(AdapterPluginContext context) {
		super(context.getReferenceBindingName());
		pluginContext = context;
		logger = (LoggerService) pluginContext.getServiceRegistry()
				.getService(LoggerService.class);
	}

	/**
	 * Returns a mandatory set of property names for the connection type.
	 * 
	 * @return Set<String> the property names
	 */
	@Override
	public Set<String> getPersistentPropertyNames() {
		// A new set is built on each call, so a caller changing it does not affect later calls.
		Set<String> persistent = new HashSet<String>();
		persistent.add("ConnectionFactoryLocation");
        persistent.add("FactoryProperties");
        persistent.add("IcsFactoryProperties");
        persistent.add("AcknowledgeMode");
        persistent.add("IsTransacted");
        persistent.add("IsTopic");
		return persistent;
	}

	/**
	 * Handles a command sent to the agent: ping or metadata browsing.
	 * 
	 * @param command String
	 * @param input Object
	 * @return Object
	 */
	@Override
	public Object remoteCall(String command, Object input) {
		// Clears the flag read by isCloudContext, so on this instance the direct-server branches
		// of ping and the browse methods are taken instead of forwarding to the agent again.
		setCloudContext(false);
		Object result = null;
		// Commands match case-insensitively; a command other than ping or browseMetadata returns
		// null.
		if (command.equalsIgnoreCase("ping")) {
			logger.logInfo("*** In remoteCall ***");
			result = invokePing();
		} else if (command.equalsIgnoreCase("browseMetadata")) {
			try {
				// The map is created before the input is read so the catch block can add an
				// "error" entry; an unrecognised param_cmd returns this map empty, which
				// getJMSDestinations reports as an error and getJMSDestinationTargetUrl turns into
				// a null URL.
				result = new HashMap();
				Properties inprops = (Properties) input;
				// Input must be a Properties object; a null input, a wrong type or a missing
				// param_cmd throws inside the try and is reported under "error".
				String cmdName = (String) inprops.get("param_cmd");

				logger.logInfo("*** ICS jmsCmd: " + cmdName);

				String type = null;
				String dest = null;
				String protocol = null;
				if (cmdName.equalsIgnoreCase("getJMSDestinations")) {
					type = (String) inprops.get("param_type");
					((Map) result).put("data", loadWLSJMSData(type));
				} else if (cmdName
						.equalsIgnoreCase("getJMSDestinationTargetUrl")) {
					type = (String) inprops.get("param_type");
					dest = (String) inprops.get("param_dest");
					protocol = (String) inprops.get("param_protocol");
					((Map) result).put(
							"data",
							loadWLSJMSDestinationTargetUrl(protocol, dest, type));
				}
			} catch (Exception e) {
				// Any failure leaves "data" unset and puts the exception message under "error",
				// which the calling side checks for.
				logger.logSevere("Error while fetching data " + e.getMessage());
				((Map) result).put("error", e.getMessage());
			}

		}

		return result;
	}

	/**
	 * Turns the text built by loadWLSJMSData back into objects. For
	 * "HEADER\nDQ1|jms/dq1|Mod1|Queue|true|5", the first line is skipped and the second yields an
	 * object for DQ1 with distributed true and redelivery limit 5; null or empty text gives an
	 * empty list.
	 */
	private List<JMSDestCloudObject> getWLSDestinationsData(
			String destinationData) {

		int i = 0;
		int lineCount = 0;
		String[] lines = null;
		String[] values = null;
		List<JMSDestCloudObject> objList = new ArrayList<JMSDestCloudObject>();

		if (null != destinationData && (!"".equals(destinationData))) {

			// The pattern accepts both "\n" and "\r\n" endings; String.split drops trailing empty
			// strings, so the final newline adds no blank line.
			lines = destinationData
					.split("\\r?\\n");
			lineCount = lines.length;

			for (i = 0; i < lineCount; i++) {
				if (i == 0) {
					logger.logInfo(" **** HEADER ****** ");
					continue;
				} else {
					// The pipe is escaped because split takes a regular expression; each data line
					// needs at least four fields, or reading values[3] throws.
					values = lines[i].split("\\|");
					// Fields are passed in the order loadWLSJMSData writes them: name, JNDI name,
					// module name, type.
					JMSDestCloudObject jmsDestCloudObject = new JMSDestCloudObject(
							values[0], values[1], values[2], values[3]);
					// Only Queue and Topic lines carry a fifth field; Boolean.valueOf gives true
					// only for "true" in any case, false for anything else.
					if (values.length > 4
							&& (("Queue".equals(jmsDestCloudObject.getType())) || (("Topic")
									.equals(jmsDestCloudObject.getType())))
							&& (null != values[4]) && (!"".equals(values[4]))) {
						jmsDestCloudObject.setDistributed(Boolean
								.valueOf(values[4]));
					}
					// Integer.valueOf throws NumberFormatException if the sixth field is not a
					// decimal integer.
					if (values.length > 5
                            && (("Queue".equals(jmsDestCloudObject.getType())) || (("Topic")
                                    .equals(jmsDestCloudObject.getType())))
                            && (null != values[5]) && (!"".equals(values[5]))) {
                        jmsDestCloudObject.setRedeliveryLimit(Integer
                                .valueOf(values[5]));
                    }
					objList.add(jmsDestCloudObject);
				}
			}
		}
		return objList;
	}

	/**
	 * Tests the connection to the WebLogic server directly.
	 * 
	 * @return Object the resulting PingStatus
	 */
	private Object invokePing() {


		String host = getConnectionProperties().getProperty("Host");
		String port = getConnectionProperties().getProperty("Port");
		String user = authenticationScheme.getUserName();
		String password = authenticationScheme.getPassword();

		PingStatus status;
		try {
			// Success means only that the utility returned without throwing.
			WLSJmsAdapterUtil.ping(host, port, user, password);
			status = new PingStatus(true);
		} catch (Exception e) {

			logger.logSevere(e.getMessage());
			// Failures become a PingStatus carrying an exception whose message adds the original
			// error's text.
			status = new PingStatus(
					new Exception(
							"Test connection failed. Please ensure you are providing correct Weblogic JMS Admin host and port. Error Details : "
									+ e.getMessage()));
		}
		return status;
	}

	/**
	 * A utility method to retrieve the AuthenticationScheme object.
	 * 
	 * @return AuthenticationScheme the object used for authentication
	 */
	@Override
	public AuthenticationScheme getAuthenticationScheme() {

		// Created on first call and reused afterwards, so later reads of the field see the same
		// scheme.
		if (authenticationScheme == null) {
			authenticationScheme = new UsernamePasswordScheme(pluginContext,
					this);
		}
		return authenticationScheme;
	}

	/**
	 * Tests the connection.
	 * 
	 * @return PingStatus the result of the test
	 */
	@Override
	public PingStatus ping() {
		PingStatus status = null;
		// The agent is used only when the connection is marked on-premises and the cloud-context
		// flag is set; otherwise the server is contacted directly.
		if (isOnPremise() && isCloudContext()) {
			logger.logInfo("in ping rc ******************************************************");
			Object returnedStatus = sendCommandToAgent(
					pluginContext.getPluginID(), "ping", null);
			// The agent may hand back an Exception instead of a status; it is wrapped so callers
			// always receive a PingStatus.
			if (returnedStatus instanceof Exception) {
				status = new PingStatus((Throwable) returnedStatus);
			} else {
				status = (PingStatus) returnedStatus;
			}
		} else {
			logger.logInfo("in ping Non rc ******************************************************");
			status = (PingStatus) invokePing();
		}

		return status;
	}

	/**
	 * Loads the queues, topics and connection factories of the server.
	 * 
	 * @param type DestinationType
	 * @return Map<String, List<JMSDestCloudObject>>
	 * @throws java.lang.Exception
	 */
	public Map<String, List<JMSDestCloudObject>> getJMSDestinations(
			DestinationType type) throws Exception {

		Map<String, List<JMSDestCloudObject>> destinationsMap = new HashMap<String, List<JMSDestCloudObject>>();

		// The type must be a JMSDestinationType; its enum name is sent as a string and turned back
		// into the enum by valueOf on the agent side.
		String paramType = ((JMSDestinationType) type).name();

		if (isOnPremise() && isCloudContext()) {
			logger.logInfo("in getJMSDestinations rc ******************************************************");
			Properties inprops = new Properties();
			inprops.put("param_cmd", "getJMSDestinations");
			inprops.put("param_type", paramType);

			Object returnedStatus = sendCommandToAgent(pluginContext.getPluginID(), "browseMetadata", inprops);
			if (returnedStatus instanceof Map) {
				Object data = ((Map) returnedStatus).get("data");
				// A map without "data" means remoteCall failed on the agent; the "error" text, or
				// an empty string if none, goes into the thrown exception.
				if (data == null) {
					
					data = ((Map) returnedStatus).get("error");
					String errorMsg = "";
					if (data!=null) {
						errorMsg = (String) data;
					}
					logger.logWarning("Error while fetching data "
							+ errorMsg);
					throw new Exception("Error while fetching data " + errorMsg);

				}			
				// The data is the pipe-separated text built by loadWLSJMSData on the agent.
				List<JMSDestCloudObject> objList = getWLSDestinationsData((String) data);
				destinationsMap = parseWLSJMSDataRemote(objList);
							
			} else {
				if (returnedStatus instanceof Exception) {
					Exception exception = (Exception) returnedStatus;
					logger.logWarning("Error while fetching data "
							+ exception.getMessage());
					throw new Exception("Error while fetching data "
							+ exception.getMessage(), exception);
				} else {
					// Any other reply, such as null, returns an empty map with none of the three
					// keys.
					logger.logInfo("*** No Data Returned **** ");
				}
			}
		} else {
			logger.logInfo("in getJMSDestinations Non rc ******************************************************");
			// Connection factories are added only when the destination fetch returned a list; a
			// null result becomes an empty list, so the map still gets three empty lists.
			List<JMSParentObject> destList = fetchWLSJMSDestinations(paramType);
			if (null != destList) {
				List<JMSParentObject> cfList = fetchWLSJMSConnectionFactories(null);
				if (null != cfList) {
					destList.addAll(cfList);
				}
			} else {
				destList = new ArrayList<JMSParentObject>();
			}
			destinationsMap = parseWLSJMSDataLocal(destList);
		}
		return destinationsMap;

	}

	private List<JMSParentObject> fetchWLSJMSDestinations(String type)
			throws Exception {

		String host = getConnectionProperties().getProperty("Host");
		String port = getConnectionProperties().getProperty("Port");
		String user = authenticationScheme.getUserName();
		String password = authenticationScheme.getPassword();

		logger.logInfo("*** Connection params - " + host + " **** " + port
				+ " **** " + user + " **** ");

		// valueOf throws IllegalArgumentException if the name is not a constant of
		// JMSDestinationType.
		JMSDestinationType filter = JMSDestinationType.valueOf(type);
		// Browsing always uses the "t3" protocol, unlike the target-URL lookup, which takes the
		// caller's protocol.
		List<JMSParentObject> destinations = WLSJMSDataAccessUtil
				.getJMSDestinations("t3", host, port, user, password, filter,
						logger);

		logger.logInfo("*** Destination details - "
				+ (null != destinations ? destinations.size()
						: "No Data returned"));
		return destinations;
	}

	/**
	 * Objects whose type is not Queue, Topic or ConnectionFactory are dropped; all three keys are
	 * always present, possibly with empty lists.
	 */
	private Map<String, List<JMSDestCloudObject>> parseWLSJMSDataRemote(
			List<JMSDestCloudObject> destinations) {

		Map<String, List<JMSDestCloudObject>> destinationsMap = new HashMap<String, List<JMSDestCloudObject>>();
		List<JMSDestCloudObject> queues = new ArrayList<JMSDestCloudObject>();
		List<JMSDestCloudObject> topics = new ArrayList<JMSDestCloudObject>();
        List<JMSDestCloudObject> connectionFactories = new ArrayList<JMSDestCloudObject>();

		for (JMSDestCloudObject object : destinations) {

			if ("Queue".equals(object.getType())) {
				queues.add(object);
			} else if ("Topic".equals(object.getType())) {
				topics.add(object);
			} else if ("ConnectionFactory".equals(object.getType())) {
                connectionFactories.add(object);
            }
		}

		destinationsMap.put("Queues", queues);
		destinationsMap.put("Topics", topics);
		destinationsMap.put("ConnectionFactories", connectionFactories);

		return destinationsMap;
	}

	/**
	 * Parents with null or empty child lists add nothing; each child's module name is taken from
	 * its parent's name.
	 */
	private Map<String, List<JMSDestCloudObject>> parseWLSJMSDataLocal(
			List<JMSParentObject> allDestinations) {
		Map<String, List<JMSDestCloudObject>> destinationsMap = new HashMap<String, List<JMSDestCloudObject>>();

		List<JMSDestCloudObject> queues = new ArrayList<JMSDestCloudObject>();
		List<JMSDestCloudObject> topics = new ArrayList<JMSDestCloudObject>();
		List<JMSDestCloudObject> connectionFactories = new ArrayList<JMSDestCloudObject>();

		for (JMSParentObject currentObj : allDestinations) {
			if (null != currentObj.getChildren()
					&& currentObj.getChildren().size() > 0) {

				for (JMSDestObject jmsDestObject : currentObj.getChildren()) {

					if (null != jmsDestObject) {
						// Null children are skipped; a child that is neither queue, topic nor
						// connection factory is built but never added.
						JMSDestCloudObject jmsDestCloudObject = new JMSDestCloudObject(
								jmsDestObject.getName(),
								jmsDestObject.getJndiName(),
								currentObj.getName());
						// Only queues and topics carry the distributed flag and the redelivery
						// limit; connection factories keep their defaults.
						if (jmsDestObject.isQueue()) {
							jmsDestCloudObject.setType("Queue");
							jmsDestCloudObject.setDistributed(jmsDestObject
									.isDistributed());
							jmsDestCloudObject.setRedeliveryLimit(jmsDestObject.getRedeliveryLimit());
							queues.add(jmsDestCloudObject);
						} else if (jmsDestObject.isTopic()) {
							jmsDestCloudObject.setType("Topic");
							jmsDestCloudObject.setDistributed(jmsDestObject
									.isDistributed());
							jmsDestCloudObject.setRedeliveryLimit(jmsDestObject.getRedeliveryLimit());
							topics.add(jmsDestCloudObject);
						} else if (jmsDestObject.isConnectionFactory()) {
							jmsDestCloudObject.setType("ConnectionFactory");
							connectionFactories.add(jmsDestCloudObject);
						}
					}
				}
			}
		}

		destinationsMap.put("Queues", queues);
		destinationsMap.put("Topics", topics);
		destinationsMap.put("ConnectionFactories", connectionFactories);

		return destinationsMap;
	}

	/**
	 * Runs the same fetch sequence as the direct branch of getJMSDestinations and writes the
	 * result as text for the agent reply, one line per child, e.g.
	 * "DQ1|jms/dq1|Mod1|Queue|true|5".
	 */
	private String loadWLSJMSData(String type) throws Exception {
		
		List<JMSParentObject> allDestinations = fetchWLSJMSDestinations(type);
		if (null != allDestinations) {
			List<JMSParentObject> cfs = fetchWLSJMSConnectionFactories(null);
			if (null != cfs) {
				allDestinations.addAll(cfs);
			}
		} else {
			allDestinations = new ArrayList<JMSParentObject>();
		}
		
		// The header is written first because getWLSDestinationsData skips the first line unread.
		StringBuffer destinationData = new StringBuffer(HEADER_DATA);
		for (JMSParentObject currentObj : allDestinations) {
			if (null != currentObj.getChildren()
					&& currentObj.getChildren().size() > 0) {
				for (JMSDestObject jmsDestObject : currentObj.getChildren()) {
					if (null != jmsDestObject) {

						if (jmsDestObject.isQueue()) {

							// Queue and topic lines have six fields, matching the parser's length
							// checks for distributed flag and redelivery limit.
							destinationData.append(jmsDestObject.getName()
									+ "|" + jmsDestObject.getJndiName() + "|"
									+ currentObj.getName() + "|Queue|" + jmsDestObject.isDistributed() 
									+ "|" + jmsDestObject.getRedeliveryLimit() + "\n");
						} else if (jmsDestObject.isTopic()) {

							destinationData.append(jmsDestObject.getName()
									+ "|" + jmsDestObject.getJndiName() + "|"
									+ currentObj.getName() + "|Topic|" + jmsDestObject.isDistributed() + "|"
									+ jmsDestObject.getRedeliveryLimit() + "\n");
						} else if (jmsDestObject.isConnectionFactory()) {

							// Connection factory lines stop after the type field, so the parser
							// sets no flag or limit for them.
							destinationData.append(jmsDestObject.getName()
									+ "|" + jmsDestObject.getJndiName() + "|"
									+ currentObj.getName()
									+ "|ConnectionFactory" + "\n");
						}
					}
				}
			}
		}


		return destinationData.toString();

	}

	/**
	 * Returns the target URL of a destination.
	 * 
	 * @param protocol String
	 * @param jndiName String
	 * @param type DestinationType
	 * @return String
	 * @throws java.lang.Exception
	 */
	public String getJMSDestinationTargetUrl(String protocol, String jndiName,
			DestinationType type) throws Exception {
		String url = null;
		// The cast requires a JMSDestinationType, as in getJMSDestinations.
		String paramType = ((JMSDestinationType) type).name();
		try {
			// In the agent path an "error" entry is thrown; a map without "data" otherwise returns
			// null.
			if (isOnPremise() && isCloudContext()) {
				logger.logInfo("in getJMSDestinationTargetUrl rc ******************************************************");
				Properties inprops = new Properties();
				inprops.put("param_cmd", "getJMSDestinationTargetUrl");
				inprops.put("param_type", paramType);
				inprops.put("param_dest", jndiName);
				inprops.put("param_protocol", protocol);

				Object returnedStatus = sendCommandToAgent(
						pluginContext.getPluginID(), "browseMetadata", inprops);
				if (returnedStatus instanceof Map) {
					// "data" is read before "error" is checked, so an error entry throws even if
					// data was also present.
					url = (String) ((Map) returnedStatus).get("data");
					if (((Map) returnedStatus).get("error") != null) {
						throw new Exception("Error while fetching data " + ((Map) returnedStatus).get("error"));
					}
				} else {
					if (returnedStatus instanceof Exception) {
						Exception exception = (Exception) returnedStatus;
						logger.logWarning("Error while fetching data "
								+ exception.getMessage());
						throw new Exception("Error while fetching data "
								+ exception.getMessage(), exception);
					} else {
						logger.logInfo("*** No Data Returned **** ");
					}
				}
			} else {
				logger.logInfo("in getJMSDestinationTargetUrl Non rc ******************************************************");
				url = fetchWLSJMSDestinationTargetUrl(protocol, jndiName, type);
			}
			return url;
		} catch (Exception e) {
			logger.logSevere("Error while fetching destination's target details "
					+ e.getMessage());
			// Failures are logged as severe here and rethrown unchanged, including the exceptions
			// thrown in the try block above, which were already logged as warnings.
			throw e;
		}

	}

	/**
	 * Agent-side entry for target URL lookups; the type string from the command is turned back
	 * into the enum before the direct fetch.
	 */
	private String loadWLSJMSDestinationTargetUrl(String protocol,
			String jndiName, String type) throws Exception {

		return fetchWLSJMSDestinationTargetUrl(protocol, jndiName,
				JMSDestinationType.valueOf(type));

	}

	private List<JMSParentObject> fetchWLSJMSConnectionFactories(String moduleName)
			throws Exception {

		String host = getConnectionProperties().getProperty("Host");
		String port = getConnectionProperties().getProperty("Port");
		String user = authenticationScheme.getUserName();
		String password = authenticationScheme.getPassword();

		logger.logInfo("*** Connection params - " + host + " **** " + port
				+ " **** " + user + " **** ");

		// A null module name is passed through unchanged; the result may be null, which callers
		// treat as no factories.
		List<JMSParentObject> cfs = WLSJMSDataAccessUtil.getJMSConnectionFactories(
				"t3", host, port, user, password, moduleName, false);

		logger.logInfo("*** Connection Factories details - "
				+ (null != cfs ? cfs.size() : "No Data returned"));

		return cfs;
	}

	private String fetchWLSJMSDestinationTargetUrl(String protocol,
			String jndiName, DestinationType filter) throws Exception {

		String host = getConnectionProperties().getProperty("Host");
		String port = getConnectionProperties().getProperty("Port");
		String user = authenticationScheme.getUserName();
		String password = authenticationScheme.getPassword();

		logger.logInfo("*** Connection params - " + host + " **** " + port
				+ " **** " + user);

		// The caller's protocol is used here as given, rather than the fixed "t3" used for
		// browsing.
		String url = WLSJMSDataAccessUtil.getJMSDestinationTargetUrl(protocol,
				host, port, user, password, jndiName, filter);

		logger.logInfo("*** Connection Url - "
				+ (null != url ? url : "No Target URL found for JNDI "+jndiName
						));
		return url;
	}

	/**
	 * Reads "onPremise" from the connection properties, falling back to the plugin context's
	 * "connectionProperties" object only when the key is absent there; Boolean.parseBoolean treats
	 * any value other than "true" in any case as false, and the result is false when neither
	 * source has the key.
	 */
	public boolean isOnPremise() {
		boolean flag = false;
		Properties properties = getConnectionProperties();
		if (properties != null
				&& properties.stringPropertyNames().contains("onPremise")) {
			flag = Boolean.parseBoolean(properties.getProperty("onPremise"));
		} else {
			properties = (Properties) pluginContext
					.getContextObject("connectionProperties");
			if (properties != null
					&& properties.stringPropertyNames().contains("onPremise")) {
				flag = Boolean.parseBoolean(properties.getProperty("onPremise"));
			}
		}
		return flag;
	}

}
