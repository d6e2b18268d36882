/*
 * Per-repository store of comment threads keyed by commit, filled from a hosting session. load
 * fetches the comments and pull requests, lets subclasses group the commit comments and build the
 * inline trees, then makes one BitbucketThread per commit id found in either result. refs holds
 * provider refs by name for AbstractCommentProvider.getRefNodes.
 */
package norterex;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

abstract class CommentIndex
{
	final HostingKey key;
	final HostingSession session;
	final LoadMode loadMode;
	final Map threads = new HashMap<>();
	final Map refs = new HashMap<>();
	Map pullRequests;

	CommentIndex(HostingKey key, HostingSession session, LoadMode loadMode) {
		this.key = key;
		this.session = session;
		this.loadMode = loadMode;
	}

	protected abstract Map groupComments(Collection comments, Map commitBySha, LoadMode loadMode);

	protected abstract CommentThreads buildThreads(Collection comments, Map commitBySha, RepositoryHandle handle, ViewSettings settings, LoadMode loadMode);

	void load(RepositoryHandle handle, ViewSettings settings) {
		Collection comments = session.getComments(key);
		pullRequests = session.getPullRequests(key);
		Map commitComments = groupComments(comments, handle.commitBySha(), loadMode);
		Map files = buildThreads(comments, handle.commitBySha(), handle, settings, loadMode).roots;
		Set ids = new HashSet<>(commitComments.keySet());
		ids.addAll(files.keySet());
		// Taking the union means a commit with only inline comments gets an empty comment list,
		// and a commit with only commit comments gets an empty file map.
		for (Object id : ids) {
			threads.put(id, new BitbucketThread(this, (List) commitComments.getOrDefault(id, List.of()), (Map) files.getOrDefault(id, Map.of())));
		}
	}

	static CommentThread findThread(CommitId commitId, CommentIndex index) {
		return (CommentThread) index.threads.get(commitId);
	}

	HostingKey getKey() {
		return key;
	}

	HostingSession getSession() {
		return session;
	}

	Map getPullRequests() {
		return pullRequests;
	}

	/**
	 * Keyed by the ref's name, so a second ref with the same name replaces the first.
	 */
	void addRef(CommitId id, ProviderRef ref) {
		refs.put(ref.getName(), ref);
	}
}
