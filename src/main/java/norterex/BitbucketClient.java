/*
 * Hosting client holding the site base URL and the repository URL.
 */
package norterex;

record BitbucketClient(WebUrl baseUrl, WebUrl repositoryUrl) implements HostingClient
{
	public WebUrl getBaseUrl() {
		return baseUrl;
	}

	WebUrl getRepositoryUrl() {
		return repositoryUrl;
	}
}
