/*
 * Connection exposing its hosting client; the test implements it with lambdas.
 */
package norterex;

interface HostingConnection
{
	HostingClient getClient();
}
