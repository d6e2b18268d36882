/*
 * Base for a comment-hosting provider: subclasses supply the hosting-specific hooks through the
 * abstract methods, and this class keeps the load mode, ref category, one comment index per
 * repository handle and a cache map. load is the entry point that builds, fills and stores an
 * index. getRefNodes, getIndex and the comment dialog helper then work from the stored indexes.
 */
package norterex;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

abstract class AbstractCommentProvider
{
	final LoadMode loadMode;
	final String refCategory;
	/**
	 * One index per repository handle; load replaces the entry, and getIndex gives null for a
	 * handle that was never loaded.
	 */
	final Map<RepositoryHandle, CommentIndex> indexes = new HashMap<>();
	/**
	 * Returned as-is by getCache, so a caller that changes the map changes this provider's copy.
	 */
	final Map cache = new HashMap<>();

	AbstractCommentProvider(HostingType type, String name, LoadMode loadMode, HostDefinition host, BaseProvider baseProvider, RepositoryModel repository, ApplicationContext context, ApplicationSettings settings, boolean enabled, String refCategory) {
		this.loadMode = loadMode;
		this.refCategory = refCategory;
	}

	abstract HostDefinition getHostDefinition();

	abstract ProviderCapabilities getCapabilities();

	abstract void addRefs(RepositorySnapshot snapshot, RefCollector collector);

	abstract boolean accepts(HostingClient client);

	abstract List wrapAll(Set allNodes, LoadMode loadMode);

	abstract boolean hasThread(RepositoryHandle client, CommitId commitId);

	abstract String getWebUrl(RepositoryHandle client, CommentTreeNode node);

	abstract HostedRepository createRepository(NativeRepository nativeRepository, RepositoryModel repository, MainWindow mainWindow);

	abstract boolean acceptsRef(HostingComment ref);

	abstract boolean acceptsNode(CommentThread node);

	abstract CommitLink getCommitUrl(HostingConnection connection, CommitId commitId);

	abstract String getRepositoryName(RepositoryHandle client);

	abstract boolean isSupported(RepositoryHandle client);

	abstract boolean isBranchRef(HostingComment ref);

	abstract ActionFactory createFactory();

	abstract ThreadBrowser createNodeBrowser(CommentThread node, HostingSession session);

	abstract boolean addCommentNode(RepositoryHandle client, CommitId commitId, CommentIndex index);

	abstract CommentIndex createState(HostingKey key, HostingSession session, LoadMode loadMode, CommentIndex other);

	abstract CommentPanel createStateView(CommentIndex index, boolean localChanges, Set changedCommits, ViewSettings settings, CommentView view, RepositoryModel repository, UiContext ui);

	abstract void addStateComments(CommentIndex index, RepositorySnapshot snapshot, UpdateContext update);

	abstract List collectStateRefs(CommentIndex index, Map views, Set usedBranches, Map branchesByName, ProgressListener progress);

	/**
	 * Order matters: createState receives the index last stored for this handle (null on the first
	 * load), and the new index is filled from the session before addStateComments sees it. Only
	 * after that does it replace the old entry, so a failing load leaves the previous index in
	 * place.
	 */
	public CommentIndex load(RepositoryHandle handle, HostingKey key, HostingSession session, RepositorySnapshot snapshot, ViewSettings settings, UpdateContext update) {
		CommentIndex index = createState(key, session, loadMode, indexes.get(handle));
		index.load(handle, settings);
		addStateComments(index, snapshot, update);
		indexes.put(handle, index);
		return index;
	}

	String getRefCategory() {
		return refCategory;
	}

	/**
	 * Copies refs, then overlays each stored index's refs map; on an equal key the index entry
	 * wins, and between indexes the later one in HashMap iteration order wins.
	 */
	Map getRefNodes(Map refs) {
		Map nodes = new HashMap<>(refs);
		for (CommentIndex index : indexes.values()) {
			nodes.putAll(index.refs);
		}
		return nodes;
	}

	/**
	 * Adds info only the first time its pull request is seen, because Set.add returns false for a
	 * duplicate.
	 */
	void collectRef(PullRequestInfo info, Set viewIds, Map branchesByName, List refs) {
		if (viewIds.add(info.pullRequest())) {
			refs.add(info);
		}
	}

	/**
	 * Casts every element to CommentThread, so a set holding another type throws
	 * ClassCastException; toList gives an unmodifiable list.
	 */
	List filterThreads(Set allNodes) {
		return allNodes.stream().filter(node -> acceptsNode((CommentThread) node)).toList();
	}

	CommentIndex getIndex(RepositoryHandle handle) {
		return indexes.get(handle);
	}

	boolean isApplicable(RepositoryHandle handle) {
		return accepts(handle.hostingClient());
	}

	Map getCache() {
		return cache;
	}

	/**
	 * Shows the dialog first, then hands the text it returns to the action factory and runs the
	 * resulting action at once against the thread's index.
	 */
	void showCommentDialog(Supplier<CommentEditor> editor, BitbucketComment parent, CommentThread node, HostingSession session, String title, CommentActionFactory actions, UiContext ui) {
		actions.create(parent, ui.showCommentDialog(title, editor.get()), session, node.index()).run();
	}
}
