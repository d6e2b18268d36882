/*
 * Demo entry point that drives BitbucketProvider against the in-memory BitbucketServerStub and
 * prints lines tagged J1 to J8. It builds a model, a UI context that prints the editor and always
 * answers "Ship it", and seeds comments and two pull requests. After loading an index it prints
 * the provider's answers, the threads per commit, the collected refs, the links, the added
 * comments and the created objects. Two path-filter results come last.
 */
package norterex;

import java.net.URI;
import java.util.*;

class Example
{
	public static void main(String[] args) {
		ApplicationSettings settings = new ApplicationSettings(new Identity("Ada"));
		RepositoryModel model = new RepositoryModel("https://bitbucket.org/acme/widgets.git", settings);
		// The fixed answer becomes the body of any comment added through the dialog.
		UiContext ui = (title, editor) -> {
			System.out.println("J5 " + editor);
			return "Ship it";
		};
		BitbucketProvider provider = new BitbucketProvider(model, new BaseProvider(), new ApplicationContext(ui), settings);
		WebUrl base = new WebUrl(URI.create("https://bitbucket.org/"));
		BitbucketClient client = new BitbucketClient(base, base.resolve("acme/widgets/"));
		BitbucketServerStub server = new BitbucketServerStub(client);
		BitbucketKey key = BitbucketProvider.createKey(server, model);
		CommitId a = new CommitId("a1");
		CommitId b = new CommitId("b2");
		server.add(key, a, null, 2, "Fine", null);
		// Times 2 then 1 are added out of order; the matching test expects the loaded commit
		// comments sorted by time, First before Fine.
		server.add(key, a, null, 1, "First", null);
		BitbucketComment root = server.add(key, a, null, 3, "Rename", "Main.java");
		// The inner add creates the reply Done under root and returns it, so Thanks becomes a
		// reply to a reply.
		server.add(key, a, server.add(key, a, root, 4, "Done", "Main.java"), 5, "Thanks", "Main.java");
		server.add(key, b, null, 6, "Typo", "README.md");
		// Pull request 1 points at a with branch feature; pull request 2 points at b with a second
		// branch.
		server.pullRequests.put(key, Map.of(1, new PullRequest(a, new RefName("refs/pulls/1"), new RefName("refs/heads/feature")), 2, new PullRequest(b, new RefName("refs/pulls/2"), new RefName("refs/heads/fix"))));
		// The handle knows only a1 and b2; the test shows that a comment on another commit makes
		// loading throw.
		RepositoryHandle handle = new RepositoryHandle(client, Map.of("a1", "Add parser", "b2", "Fix typo"));

		System.out.println("J1 " + Arrays.asList(provider.getCapabilities().features()) + " " + provider.getHostDefinition().getName() + " " + provider.getRepositoryName(handle) + " " + key
			+ " " + provider.accepts(client) + provider.isSupported(handle) + provider.acceptsRef(root) + provider.isBranchRef(root) + provider.accepts(() -> base) + BitbucketProvider.createKey(server, new RepositoryModel("https://example.com/a/b.git", settings)));
		RepositorySnapshot snapshot = new RepositorySnapshot(new HashMap<>());
		CommentIndex index = provider.load(handle, key, server, snapshot, null, null);
		for (CommitId id : List.of(a, b)) {
			BitbucketThread thread = (BitbucketThread) CommentIndex.findThread(id, index);
			System.out.println("J2 " + id.getHash() + " " + provider.hasThread(handle, id) + " " + thread.comments() + " " + thread.files());
		}
		RefCollector collector = new RefCollector();
		provider.addRefs(snapshot, collector);
		Set used = new HashSet<>(List.of(new RefName("refs/pulls/1"), new RefName("refs/heads/feature")));
		// used starts with refs/pulls/1 and refs/heads/feature; the test expects collectStateRefs
		// to remove only the pull request ref.
		System.out.println("J3 " + collector.refs + " " + provider.collectStateRefs(index, index.getPullRequests(), used, null, null).size() + " " + used);
		BitbucketThread thread = (BitbucketThread) CommentIndex.findThread(a, index);
		System.out.println("J4 " + provider.getCommitUrl(() -> client, a).url().asString() + " " + provider.getWebUrl(handle, (CommentTreeNode) thread.comments().get(0)));
		// Commit a has a thread and c3 has none, so per the test this gives true then false, and
		// only the first call opens the dialog.
		System.out.println("J5 " + provider.addCommentNode(handle, a, index) + provider.addCommentNode(handle, new CommitId("c3"), index));
		// Loading again shows the comment the dialog just added.
		System.out.println("J5 " + ((BitbucketThread) CommentIndex.findThread(a, provider.load(handle, key, server, snapshot, null, null))).comments());
		// Per the test, wrapAll drops the lambda thread, so get(0) is the wrapped BitbucketThread.
		for (Object made : List.of(provider.createStateView(index, false, null, null, null, model, ui), provider.createNodeBrowser(thread, server),
			provider.wrapAll(Set.of(thread, (CommentThread) () -> null), null).get(0), provider.createFactory(), provider.createRepository(null, model, null))) {
			System.out.println("J6 " + made.getClass().getSimpleName());
		}
		TreeNode tree = new TreeNode(List.of("app/src/A.java", "app/src/B.txt", "app/test/C.java", "lib/D.java"));
		PathSpec spec = new PathSpec("**.java");
		// Per the test, this keeps app/src/A.java and app/test/C.java with scope INDEX and option
		// index.
		System.out.println("J7 " + new IndexSource(null, "app", spec, null).resolve(tree, null, null, null, null, FilterOption.wt));
		// WorkTreeSource turns the backslashed include into app/src, leaving only app/src/A.java.
		System.out.println("J8 " + new WorkTreeSource(null, "app", spec, null).resolve(tree, new PathRef("\\app\\src\\"), Scope.INDEX, null, null, FilterOption.index));
	}
}
