package norterex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

abstract class AbstractCommentProvider
{
	final LoadMode heavyweight;
	final String refCategory;
	final Map<RepositoryHandle, CommentIndex> indexes = new HashMap<>();
	final Map cache = new HashMap<>();

	AbstractCommentProvider(HostingType type, String name, LoadMode heavyweight, HostDefinition host, BaseProvider baseProvider, RepositoryModel repository, ApplicationContext context, ApplicationSettings settings, boolean enabled, String refCategory) {
		this.heavyweight = heavyweight;
		this.refCategory = refCategory;
	}

	public abstract HostDefinition getHostDefinition();

	public abstract ProviderCapabilities getCapabilities();

	public abstract void addRefs(RepositorySnapshot configuration, RefCollector task);

	public abstract boolean accepts(HostingClient client);

	protected abstract List wrapAll(Set allNodes, LoadMode heavyweight);

	public abstract boolean hasThread(RepositoryHandle client, CommitId commitId);

	public abstract String getWebUrl(RepositoryHandle client, CommentTreeNode node);

	protected abstract HostedRepository createRepository(NativeRepository nativeRepository, RepositoryModel repository, MainWindow mainWindow);

	protected abstract boolean acceptsRef(HostingComment ref);

	protected abstract boolean acceptsNode(CommentThread node);

	public abstract CommitLink getCommitUrl(HostingConnection client, CommitId commitId);

	public abstract String getRepositoryName(RepositoryHandle client);

	public abstract boolean isSupported(RepositoryHandle client);

	protected abstract boolean isBranchRef(HostingComment ref);

	protected abstract ActionFactory createFactory();

	protected abstract ThreadBrowser createNodeBrowser(CommentThread node, HostingSession session);

	public abstract boolean addCommentNode(RepositoryHandle client, CommitId commitId, CommentIndex index);

	protected abstract CommentIndex createState(HostingKey client, HostingSession session, LoadMode heavyweight, CommentIndex other);

	public abstract CommentPanel createStateView(CommentIndex index, boolean localChanges, Set changedCommits, ViewSettings settings, CommentView view, RepositoryModel repository, UiContext ui);

	protected abstract void addStateComments(CommentIndex index, RepositorySnapshot configuration, UpdateContext task);

	protected abstract List collectStateRefs(CommentIndex index, Map views, Set usedBranches, Map branchesByName, ProgressListener progress);

	public CommentIndex load(RepositoryHandle client, HostingKey key, HostingSession session, RepositorySnapshot refs, ViewSettings settings, UpdateContext task) {
		CommentIndex index = createState(key, session, heavyweight, indexes.get(client));
		index.load(client, settings);
		addStateComments(index, refs, task);
		indexes.put(client, index);
		return index;
	}

	String getRefCategory() {
		return refCategory;
	}

	Map getRefNodes(Map refs) {
		Map nodes = new HashMap<>(refs);
		for (CommentIndex index : indexes.values()) {
			nodes.putAll(index.refs);
		}
		return nodes;
	}

	void collectRef(PullRequestInfo info, Set viewIds, Map branchesByName, List refs) {
		if (viewIds.add(info.pullRequest())) {
			refs.add(info);
		}
	}

	List filterThreads(Set allNodes) {
		List threads = new ArrayList<>(allNodes);
		threads.removeIf(node -> !acceptsNode((CommentThread) node));
		return threads;
	}

	CommentIndex getIndex(RepositoryHandle client) {
		return indexes.get(client);
	}

	boolean isApplicable(RepositoryHandle client) {
		return accepts(client.hostingClient());
	}

	Map getCache() {
		return cache;
	}

	void showCommentDialog(Supplier<CommentEditor> editor, BitbucketComment parent, CommentThread node, HostingSession session, String title, CommentActionFactory actions, UiContext ui) {
		String text = ui.showCommentDialog(title, editor.get());
		if (text != null) {
			actions.create(parent, text, session, node.index()).run();
		}
	}
}
