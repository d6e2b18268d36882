/*
 * Client exposing the site's base URL; having one method, it can be a lambda.
 */
package norterex;

interface HostingClient
{
	WebUrl getBaseUrl();
}
