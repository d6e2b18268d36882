package norterex;

record BitbucketClient(WebUrl baseUrl, BitbucketKey key) implements HostingClient
{
	public WebUrl getBaseUrl() {
		return baseUrl;
	}

	WebUrl getRepositoryUrl() {
		return baseUrl.resolve(key.owner() + "/" + key.repository() + "/");
	}
}
