/*
 * Named ref to a commit that also records which provider produced it.
 */
package norterex;

record ProviderRef(RefName name, CommitId id, AbstractCommentProvider provider) implements RefNode
{
	RefName getName() {
		return name;
	}

	CommitId getId() {
		return id;
	}

	AbstractCommentProvider getProvider() {
		return provider;
	}
}
